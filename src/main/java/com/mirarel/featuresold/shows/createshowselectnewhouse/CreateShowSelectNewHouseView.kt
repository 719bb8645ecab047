/*
 * Declares the commands the presenter sends to the selection dialog, which Moxy records and
 * replays to an attached view.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface CreateShowSelectNewHouseView : MvpView {

    /**
     * With AddToEndSingleStrategy a new call drops the earlier call of the same method and appends
     * itself, so a recreated view gets at most one call per method, in order of latest use.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<Any>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyStub()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTopBarSubtitle(subtitle: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
