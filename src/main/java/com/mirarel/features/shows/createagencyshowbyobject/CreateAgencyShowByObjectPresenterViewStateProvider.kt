/*
 * Gives Moxy the view state that records and replays commands sent to
 * CreateAgencyShowByObjectView.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateAgencyShowByObjectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateAgencyShowByObjectView$$State`()
}
