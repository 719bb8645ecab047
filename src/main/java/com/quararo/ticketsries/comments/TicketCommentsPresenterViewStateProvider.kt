/*
 * Supplies Moxy with a new BaseTicketCommentsView state object, which holds view commands for this
 * presenter's views.
 */
package com.quararo.ticketsries.comments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.ticketsries.comments.base.`BaseTicketCommentsView$$State`

class `TicketCommentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BaseTicketCommentsView$$State`()
}
