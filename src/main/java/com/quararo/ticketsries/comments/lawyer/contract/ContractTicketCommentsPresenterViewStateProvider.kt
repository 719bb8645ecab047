/*
 * Supplies the view state for ContractTicketCommentsPresenter, reusing the base comments view
 * state because the presenter adds no view commands of its own.
 */
package com.quararo.ticketsries.comments.lawyer.contract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.ticketsries.comments.base.`BaseTicketCommentsView$$State`

class `ContractTicketCommentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseTicketCommentsView$$State`()
    }
}
