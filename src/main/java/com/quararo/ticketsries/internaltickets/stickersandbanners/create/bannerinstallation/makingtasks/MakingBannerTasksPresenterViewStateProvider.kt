/*
 * Gives Moxy a new MakingBannerTasksView$$State on each call, which records and replays commands
 * for this presenter's views.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MakingBannerTasksPresenter$$ViewStateProvider`: ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `MakingBannerTasksView$$State`()
  }
}
