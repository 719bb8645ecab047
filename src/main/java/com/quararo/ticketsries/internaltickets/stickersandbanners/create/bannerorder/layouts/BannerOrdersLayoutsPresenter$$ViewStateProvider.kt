/*
 * Gives Moxy the view state for BannerOrdersLayoutsPresenter; each call returns a new
 * BannerOrdersLayoutsView$$State that records commands for the presenter's views.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BannerOrdersLayoutsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BannerOrdersLayoutsView$$State`()
    }
}
