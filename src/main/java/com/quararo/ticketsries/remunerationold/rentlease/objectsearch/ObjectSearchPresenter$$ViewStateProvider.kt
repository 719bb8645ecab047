/*
 * Gives Moxy a new ObjectSearchView$$State, which becomes the presenter's viewState and holds
 * commands for attached views.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ObjectSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ObjectSearchView$$State`()
    }
}
