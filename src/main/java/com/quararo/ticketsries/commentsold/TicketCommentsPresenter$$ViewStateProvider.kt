/*
 * Supplies a new BaseTicketCommentsView$$State for each getViewState call, which is the Moxy view
 * state that TicketCommentsPresenter's view commands go through.
 */
package com.quararo.ticketsries.commentsold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.ticketsries.comments.base.`BaseTicketCommentsView$$State`

open class `TicketCommentsPresenter$$ViewStateProvider`() : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `BaseTicketCommentsView$$State`()
  }
}
