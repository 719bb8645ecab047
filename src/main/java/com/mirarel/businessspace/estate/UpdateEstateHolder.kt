/*
 * Keeps the latest UpdateEstateState in a BehaviorRelay that starts at Empty, so each new observer
 * first receives the current state. The two update methods push Content or a status change that
 * carries its reason.
 */
package com.mirarel.businessspace.estate

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class UpdateEstateHolder {

    private val relay = BehaviorRelay.createDefault<UpdateEstateState>(UpdateEstateState.Empty)

    fun observe(): Observable<UpdateEstateState> {
        return relay.hide()
    }

    fun updateContentState() {
        relay.accept(UpdateEstateState.Content)
    }

    fun notifyStatusChange(reason: String) {
        relay.accept(UpdateEstateState.ChangeStatusByPrepared(reason))
    }

}
