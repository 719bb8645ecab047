/*
 * Shares a refresh flag: observeRefresh replays the latest value to each new subscriber, starting
 * with false, then emits every later value from setNeedRefresh, repeats included.
 */
package com.quararo.ticketsries.internaltickets

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class InternalTicketsHolder {

    private val needRefreshRelay:
            BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * hide() keeps subscribers from casting back to the relay and pushing values.
     */
    fun observeRefresh(): Observable<Boolean> = needRefreshRelay.hide()

    fun setNeedRefresh(needRefresh: Boolean = true) {
        needRefreshRelay.accept(needRefresh)
    }

}
