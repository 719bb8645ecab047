/*
 * Gives the presenter its view state: each getViewState call returns a new
 * CreateBannerInstallationTaskView$$State that records commands for the view.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateBannerInstallationTaskPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateBannerInstallationTaskView$$State`()
    }
}
