/*
 * Gives Moxy the view state object, `CreateBannerOrderTaskView$$State`, that sits between this
 * presenter and its view.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateBannerOrderTaskPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `CreateBannerOrderTaskView$$State`()

}
