/*
 * Supplies the presenter's view state, creating a new AdAuctionView$$State instance on every call.
 */
package com.mirarel.features.ads.auction

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdAuctionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdAuctionView$$State`()
    }
}
