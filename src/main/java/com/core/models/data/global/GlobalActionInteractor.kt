/*
 * Contract for queueing app-wide actions, emitting them one at a time and acknowledging each one.
 */
package com.core.models.data.global

import io.reactivex.Observable

interface GlobalActionInteractor {
    fun addUnique(action: GlobalAction)
    fun observe(): Observable<GlobalAction>
    fun onActionProcessed(action: GlobalAction)
}
