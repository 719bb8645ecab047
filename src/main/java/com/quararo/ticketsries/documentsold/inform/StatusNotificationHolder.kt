/*
 * Holds a sending flag that starts as false; subscribers get the latest value at once and then
 * every later change.
 */
package com.quararo.ticketsries.documentsold.inform

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class StatusNotificationHolder {

    private val status = BehaviorRelay.createDefault(false)

    fun setStatusSending(isSending: Boolean) {
        status.accept(isSending)
    }

    fun observeStatusSending(): Observable<Boolean> = status.hide()
}
