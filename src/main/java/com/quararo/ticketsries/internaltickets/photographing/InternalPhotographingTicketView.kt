/*
 * Declares what the presenter can tell the screen: render the ticket, show loading or an error, or
 * start a call.
 */
package com.quararo.ticketsries.internaltickets.photographing

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.photographing.PhotographingTicketUi

interface InternalPhotographingTicketView : MvpView {
    fun showContent(data: PhotographingTicketUi)
    fun showLoader()
    fun showError(error: Throwable)
    fun tryToCallOn(phoneNumber: String)
}
