/*
 * Declares the commands the presenter sends to the select-new-complex screen. Each uses
 * AddToEndSingleStrategy, so the view state keeps only the latest call of each command. It replays
 * that call when a view attaches again, for example after recreation.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.alert.AlertUi

interface CreateShowSelectNewComplexView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<NewComplexPreviewUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonEnabled(enabled: Boolean)
}
