/*
 * Supplies the presenter's view state by returning a new CreateAgencyShowView$$State on each
 * getViewState call.
 */
package com.mirarel.features.shows.createagencyshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateAgencyShowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateAgencyShowView$$State`()
    }
}
