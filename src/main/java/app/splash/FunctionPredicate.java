/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by casting it to BoolFunction,
 * invoking it on the tested object and unboxing the returned Boolean.
 */
package app.splash;

import functions.BoolFunction;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    public final int kind;
    public FunctionPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public final boolean test(Object obj) {
        // A function that is not a BoolFunction fails the cast with ClassCastException, and a null
        // result fails unboxing with NullPointerException.
        switch (kind) {
            case 0:
                Object result = ((BoolFunction) function).invoke(obj);
                return ((Boolean) result);
            default:
                Object result1 = ((BoolFunction) function).invoke(obj);
                return ((Boolean) result1);
        }
    }
}
