/*
 * Moxy view contract for this screen: show element list, loader, or error. Each command uses
 * AddToEndSingleStrategy, so the view state keeps only the latest call of that method.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BannerInstallationTaskView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<Any>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

}
