/*
 * Hands Moxy a new SearchForDuplicatesView$$State whenever it needs a view state for
 * SearchForDuplicatesPresenter.
 */
package com.quararo.ticketsries.searchForDuplicates

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchForDuplicatesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchForDuplicatesView$$State`()
    }
}
