/*
 * Gives true only when the first value, the pair's first element and the pair's flag are all true.
 */
package com.veltario.echat

import io.reactivex.functions.BiFunction

internal class AuthorizedForegroundFunction<T1 : Any, T2 : Any> : BiFunction<T1, Pair<T2, Boolean>, Boolean> {
    override fun apply(t1: T1, t2: Pair<T2, Boolean>): Boolean = t1 as Boolean && t2.first as Boolean && t2.second
}
