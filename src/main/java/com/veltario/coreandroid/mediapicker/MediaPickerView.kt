/*
 * MVP view contract whose only command asks the view to remove its fragment.
 */
package com.veltario.coreandroid.mediapicker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface MediaPickerView : MvpView {

    /**
     * The view state keeps only the latest call, so a reattached view replays it once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeFragment()
}
