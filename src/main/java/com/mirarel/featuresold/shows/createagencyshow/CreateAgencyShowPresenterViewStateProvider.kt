/*
 * Gives the MVP framework a new view-state object that records and replays commands for
 * CreateAgencyShowView.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateAgencyShowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateAgencyShowView$$State`()

}
