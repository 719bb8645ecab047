package com.mirarel.featuresold.estate.photoviewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * One-shot actions on the photo shown in the old slider; none is replayed to a view that attaches later.
 */
interface EstateEditPhotoSliderView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun downloadPhoto()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun deletePhoto()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAsMainPhoto()
}
