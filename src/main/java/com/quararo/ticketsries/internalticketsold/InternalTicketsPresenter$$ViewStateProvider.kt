/*
 * Supplies a new InternalTicketsView$$State each time a view state is requested for this
 * presenter.
 */
package com.quararo.ticketsries.internalticketsold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `InternalTicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InternalTicketsView$$State`()
    }
}
