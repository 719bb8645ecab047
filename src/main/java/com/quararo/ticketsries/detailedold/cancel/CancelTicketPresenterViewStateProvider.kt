/*
 * Supplies the view state the Moxy presenter records view commands into; each getViewState call
 * returns a new CancelTicketView$$State.
 */
package com.quararo.ticketsries.detailedold.cancel

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.ticketsries.detailed.cancel.`CancelTicketView$$State`

open class `CancelTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CancelTicketView$$State`()
}
