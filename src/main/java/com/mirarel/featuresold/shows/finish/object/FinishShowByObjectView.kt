/*
 * Declares the contract for the by-object finish screen: element lists shown with or without
 * binding, the button's enabled and visibility flags, and an alert.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

interface FinishShowByObjectView : MvpView {
    /**
     * AddToEndSingleStrategy keeps only the newest queued call per tag. A reattached view
     * therefore gets the latest elements, button state and alert rather than every earlier call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithBind(elements: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithoutBind(elements: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(gone: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
