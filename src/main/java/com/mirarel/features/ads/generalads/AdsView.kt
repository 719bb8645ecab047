/*
 * Commands from AdsPresenter to the ads screen. The two configure calls use
 * AddToEndSingleStrategy, so only the latest of each is kept and replayed to a reattached view.
 * The settings sheet runs once and is not replayed.
 */
package com.mirarel.features.ads.generalads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.objectsui.ads.AdsMenuItem

interface AdsView : MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun configureMenu(isVisible: Boolean, withSelection: Boolean = true)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun configureActionType(isVisible: Boolean, isSelect: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSettingsSheet(items: List<AdsMenuItem>)
}
