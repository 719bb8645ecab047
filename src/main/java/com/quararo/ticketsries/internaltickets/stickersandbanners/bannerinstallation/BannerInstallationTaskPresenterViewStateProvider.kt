/*
 * Supplies Moxy with the view state for BannerInstallationTaskPresenter, returning a new
 * `BannerInstallationTaskView$$State` on every call.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BannerInstallationTaskPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BannerInstallationTaskView$$State`()
}
