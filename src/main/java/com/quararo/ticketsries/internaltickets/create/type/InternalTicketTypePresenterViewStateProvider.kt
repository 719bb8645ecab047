/*
 * Supplies Moxy with a fresh InternalTicketTypeView state each time InternalTicketTypePresenter
 * needs a view state object.
 */
package com.quararo.ticketsries.internaltickets.create.type

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InternalTicketTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InternalTicketTypeView$$State`()
    }
}
