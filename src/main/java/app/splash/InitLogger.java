/*
 * Combines three boolean flags into one: invoke copies its three arguments into a fresh instance
 * that shares the tag, and i logs them under that tag and returns their logical AND.
 */
package app.splash;

import U8.j_2;

import app.log.Logger;

import b9.o_2;

import logs.AppLogs;

import kotlin.Unit;

public final class InitLogger extends j_2 implements o_2 {
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean firstFlag;

    public final String tag;

    public InitLogger(String tag, S8.d_2 completion) {
        super(4, completion);
        this.tag = tag;
    }

    @Override
    public final Object i(Object result) {
        T8.a_2 suspended = T8.a_2.COROUTINE_SUSPENDED;
        j4.c_2.I(result);
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        boolean third = this.thirdFlag;
        Logger logger = AppLogs.logger;
        logger.setTag(tag);
        logger.debug("init: " + first + ", " + second + ", " + third);
        // For flags true, true and false the log line reads "init: true, true, false" and the
        // result is false.
        return first && second && third;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object completion) {
        // Each argument is unboxed, so a null or non-Boolean argument throws before anything is
        // logged.
        boolean firstValue = (Boolean) first;
        boolean secondValue = (Boolean) second;
        boolean thirdValue = (Boolean) third;
        S8.d_2 continuation = (S8.d_2) completion;
        InitLogger next = new InitLogger(this.tag, continuation);
        next.firstFlag = firstValue;
        next.secondFlag = secondValue;
        next.thirdFlag = thirdValue;
        return next.i(Unit.INSTANCE);
    }
}
