// Stand-in for io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable (AppMetrica SDK): the callback interface the glue classes implement, with only the methods they implement.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<I, O> {
    O apply(I input) throws Throwable;
}
