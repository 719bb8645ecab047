/*
 * Hands Moxy a new TicketForSelectView$$State on each getViewState call; that state queues the
 * presenter's view commands.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketForSelectPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TicketForSelectView$$State`()
    }

}
