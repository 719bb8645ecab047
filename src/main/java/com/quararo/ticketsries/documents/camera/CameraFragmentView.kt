/*
 * View contract for the camera dialog. AddToEndSingleStrategy keeps only the latest showStage call
 * to replay to a reattached view.
 */
package com.quararo.ticketsries.documents.camera

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CameraFragmentView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStage(stage: CameraStage)
}
