/*
 * Defines the picker screen contract: one render call whose AddToEndSingle strategy keeps only the
 * latest state for replay to a reattached view.
 */
package com.mirarel.featuresold.estate.picker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface LayoutPickerView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: LayoutPickerPresenter.LayoutPickerState)
}
