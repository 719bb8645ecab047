/*
 * Declares what a presenter can tell this screen to show: object previews, a not-found state, an
 * error, a loader, or alert content. Every command uses AddToEndSingleStrategy, so the view state
 * keeps only the latest call of each method and replays it when a view is reattached.
 */
package com.mirarel.features.compilations.notsendedcompilation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

interface NotSendedCompilationView : MvpView {
    /**
     * Each method is its own tag, so showData does not remove an earlier showLoader. Both stay
     * queued and replay in order, and the view has to hide the older state itself.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showData(data: List<EstateObjectPreviewRies>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showNotFoundObjects()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
