/*
 * Packs two AdLoadResult values and a boolean into an AdStateTuple. invoke casts its first three
 * arguments and copies them into a new instance that carries the same tag and the given
 * continuation, then i logs the values under that tag before building the tuple. The instance that
 * invoke is called on only supplies the tag, and its own fields are not read.
 */
package app.splash;

import state.AdStateTuple;

import U8.j_2;

import app.ads.AdLoadResult;

import app.log.Logger;

import b9.o_2;

import logs.AppLogs;

import kotlin.Unit;

public final class StatePairCollector extends j_2 implements o_2 {
    public AdLoadResult first;
    public AdLoadResult second;
    public boolean flag;
    public final String tag;

    public StatePairCollector(String tag, S8.d_2 completion) {
        super(4, completion);
        this.tag = tag;
    }

    @Override
    public final Object i(Object result) {
        T8.a_2 suspended = T8.a_2.COROUTINE_SUSPENDED;
        j4.c_2.I(result);
        AdLoadResult firstResult = this.first;
        AdLoadResult secondResult = this.second;
        boolean consentCompleted = this.flag;
        Logger logger = AppLogs.logger;
        logger.setTag(tag);
        // String concatenation prints a null result as "null", so the line is still logged when
        // either result is missing.
        logger.debug("" + firstResult + ", " + secondResult + ", " + consentCompleted);
        return new AdStateTuple(firstResult, secondResult, consentCompleted);
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object consentCompleted, Object completion)     {
        AdLoadResult firstResult = (AdLoadResult) firstArg;
        AdLoadResult secondResult = (AdLoadResult) secondArg;
        boolean consentValue = (Boolean) consentCompleted;
        S8.d_2 continuation = (S8.d_2) completion;
        StatePairCollector next = new StatePairCollector(this.tag, continuation);
        next.first = firstResult;
        next.second = secondResult;
        next.flag = consentValue;
        return next.i(Unit.INSTANCE);
    }

}
