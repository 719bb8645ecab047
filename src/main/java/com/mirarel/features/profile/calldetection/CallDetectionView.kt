/*
 * Declares the calls the call-detection screen accepts, and the strategy annotations decide
 * replay: showData and showLoader keep only their latest call for views that attach later, while
 * the three permission checks run once.
 */
package com.mirarel.features.profile.calldetection

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CallDetectionView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: CallDetection)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkCallDetectionPermissions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestCallDetectionPermissions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkOverlayPermission()
}
