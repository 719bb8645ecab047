/*
 * Declares the commands the offers presenter sends to its screen. The strategy annotations tell
 * the view state how each command is kept for views that attach later.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

/**
 * This default covers showDataWithBind and showDataWithoutBind, which carry no annotation of their
 * own.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface CottageVillageOffersView : MvpView {

    @StateStrategyType(value = AddToEndStrategy::class)
    fun showProgress()

    fun showDataWithBind(elements: List<ScreenElement>)

    fun showDataWithoutBind(elements: List<ScreenElement>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun clearFocus()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun showEmpty()
}
