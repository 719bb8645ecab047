/*
 * Declares the color scheme screen's view calls, each with a Moxy strategy for how it is kept and
 * replayed.
 */
package com.mirarel.features.colorscheme

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ColorSchemeView : MvpView {

    /**
     * Only the newest render is kept and replayed to views that attach later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun render(state: ColorSchemeState)

    /**
     * Delivered once and then dropped, so a reattached view does not recreate again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun recreateActivity()
}
