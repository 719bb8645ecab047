/*
 * Declares the screen contract a presenter drives. The class-level annotation makes
 * AddToEndSingleStrategy the default for every method that has no annotation of its own.
 */
package com.veltario.objectsui.newcomplex.genplan

import android.graphics.Bitmap
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.placeholder.PlaceholderUi

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface GenplanView : MvpView {
    /**
     * Loading the scheme is a one-time request, so it is not replayed when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun loadScheme(lands: List<NewHouseLand>)

    fun showError(placeholderUi: PlaceholderUi)
    fun showLoader()
    fun showScheme(image: Bitmap, lands: List<NewHouseLand>)
    /**
     * Dropped rather than queued when no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfo(newHouse: NewHouseLand)
    fun hideSelection()
}
