/*
 * Commands the presenter sends to the overlay. Under AddToEndSingleStrategy, only the latest call
 * of each method is kept and replayed to a view that attaches later.
 */
package com.veltario.coreandroid.loader

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface LoaderOverlayView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessage(state: LoaderOverlayState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSubmessage(submessage: String)
}
