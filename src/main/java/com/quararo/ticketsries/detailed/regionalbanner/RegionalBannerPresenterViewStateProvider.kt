/*
 * Supplies Moxy with a fresh RegionalBannerView$$State each time it asks for this presenter's view
 * state.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RegionalBannerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegionalBannerView$$State`()
    }
}
