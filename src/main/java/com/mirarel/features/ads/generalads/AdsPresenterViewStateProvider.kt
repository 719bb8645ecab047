/*
 * Gives the presenter a new AdsView$$State for each request; that state queues and replays view
 * commands.
 */
package com.mirarel.features.ads.generalads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdsView$$State`()
    }
}
