/*
 * Supplies Moxy with a new SearchTicketsFilterView$$State, the view state that records commands
 * sent to this presenter's view.
 */
package com.quararo.ticketsries.ticketsfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchTicketsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    
    override fun getViewState(): MvpViewState<out MvpView> = `SearchTicketsFilterView$$State`()
}
