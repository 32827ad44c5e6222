/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction; apply passes both arguments to the
 * lambda and returns its result.
 */
package io.reactivex.rxkotlin

import io.reactivex.functions.BiFunction

private class KotlinBiFunction<T1 : Any, T2 : Any, R : Any>(
    private val function: (
        arg1: T1,
        arg2: T2
    ) -> R
) : BiFunction<T1, T2, R> {
    override fun apply(
        t1: T1,
        t2: T2
    ): R {
        return function(t1, t2)
    }
}
