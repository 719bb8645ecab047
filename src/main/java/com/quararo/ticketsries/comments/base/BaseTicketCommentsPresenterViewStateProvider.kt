/*
 * Gives BaseTicketCommentsPresenter its view state: each call makes a new
 * BaseTicketCommentsView$$State.
 */
package com.quararo.ticketsries.comments.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BaseTicketCommentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseTicketCommentsView$$State`()
}
