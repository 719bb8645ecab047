/*
 * Supplies a new BannerOrderTaskView$$State each time Moxy asks for this presenter's view state.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BannerOrderTaskPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BannerOrderTaskView$$State`()
    }
}
