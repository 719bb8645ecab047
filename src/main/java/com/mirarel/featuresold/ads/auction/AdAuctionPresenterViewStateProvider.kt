/*
 * Gives Moxy a new AdAuctionView$$State that keeps view commands for AdAuctionPresenter.
 */
package com.mirarel.featuresold.ads.auction

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `AdAuctionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdAuctionView$$State`()
    }
}
