/*
 * Keeps a boolean sending flag, false at first, which callers set and others observe as a stream.
 */
package com.quararo.ticketsries.documents.inform

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class StatusNotificationHolder {

    private val status = BehaviorRelay.createDefault(false)

    fun setStatusSending(isSending: Boolean) {
        status.accept(isSending)
    }

    /**
     * Subscribers get the current value at once, then each later change.
     */
    fun observeStatusSending(): Observable<Boolean> = status.hide()

}
