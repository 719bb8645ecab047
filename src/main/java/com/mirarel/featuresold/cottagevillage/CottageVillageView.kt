/*
 * Declares the calls the cottage village presenter makes on its screen, adding stories, video
 * picking, sharing and scroll control to BaseCottageVillageView. Each call's strategy decides
 * whether it is replayed to a reattached view.
 */
package com.mirarel.featuresold.cottagevillage

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.objectsui.cottagevillageold.BaseCottageVillageView

interface CottageVillageView : BaseCottageVillageView {

    /**
     * AddToEndSingleStrategy keeps only the newest stories state, while the one-execution calls
     * below are delivered once and then dropped.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderStories(state: StoriesState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSingleVideoPicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToShare(sharingText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStoriesTip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun disableScrollListener()
}
