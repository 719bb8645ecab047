/*
 * Joins two values into a Pair, keeping the first argument first, for combining Rx streams.
 */
package com.veltario.echat

import io.reactivex.functions.BiFunction

internal class CombineLatestPairFunction<T1 : Any, T2 : Any> : BiFunction<T1, T2, Pair<T1, T2>> {
    override fun apply(t1: T1, t2: T2) = Pair(t1, t2)
}
