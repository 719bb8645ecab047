/*
 * Declares the contract the presenter drives: a top bar from a ticket id and a type resource, an
 * error, a list of estate object previews with a button flag, a full-screen progress, page loading
 * progress and error toggles, and an alert. Every method uses AddToEndSingleStrategy, so a view
 * that attaches later receives only the latest call of each method, replayed in call order.
 */
package com.mirarel.features.shows.createobjectsshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

interface CreateObjectsShowView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTopBarInfo(ticketId: Long, ticketTypeRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<EstateObjectPreviewRies>, isDisabledButton: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError()

    /**
     * A command separate from showPageLoadingError, so both can stay queued; replay order decides
     * which one wins.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
