/*
 * Declares the slider's one command. With the one-execution strategy, each downloadPhoto call
 * reaches a view once and is not replayed on reattach.
 */
package com.veltario.coreandroid.photoslider

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface PhotoSliderView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun downloadPhoto()
}
