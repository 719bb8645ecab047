/*
 * Gives AdsListPresenter its Moxy view state: each getViewState call returns a new
 * AdsListView$$State for the view commands.
 */
package com.mirarel.features.ads.adslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AdsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdsListView$$State`()
    }
}
