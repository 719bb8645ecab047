/*
 * Streams pairs, each made of a global action and the executor it is paired with.
 */
package com.core.models.data.global

import io.reactivex.Observable

interface GlobalActionsExecutorsProvider {
    fun observe(): Observable<Pair<GlobalAction, GlobalActionsExecutor>>
}
