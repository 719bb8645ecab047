/*
 * Declares the single command the presenter sends to the mini flat list screen.
 */
package com.veltario.objectsui.groupflat.minilist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.flat.FlatMiniPreviewUI

interface MiniFlatListView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the latest showFlats, so a view that attaches later gets
     * just the newest list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFlats(flats: List<FlatMiniPreviewUI>)
}
