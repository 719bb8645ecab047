/*
 * The contract the presenter uses to drive the forbidden-platforms dialog.
 */
package com.mirarel.features.ads.forbiddenplatforms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState

/**
 * Every method carries AddToEndSingleStrategy, so only the latest call of each method is kept for
 * a view that attaches later.
 */
interface ForbiddenPlatformsView : MvpView {

    /**
     * The state class hard-codes the same strategy in each command, so changing an annotation here
     * alone does not change its behaviour.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(platforms: List<CheckCellElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(throwable: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeSelectAllPlatformsState(state: ControlState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
