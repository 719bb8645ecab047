/*
 * These are the three actions the slider presenter asks of its screen. Each is marked
 * one-execution, so a call is delivered once and is not replayed when a view reattaches.
 */
package com.mirarel.features.estate.photoviewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface EstateEditPhotoSliderView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun downloadPhoto()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun deletePhoto()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editAsMainPhoto()
}
