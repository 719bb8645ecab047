/*
 * Contract for the discount actions screen. For progress, error and list, each call replaces its
 * own earlier queued call and is replayed when a view reattaches. Copying is a one-shot command.
 */
package com.veltario.objectsui.newcomplexold.actions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountPreviewUi

@StateStrategyType(AddToEndSingleStrategy::class)
interface ActionsDiscountView : MvpView {

    fun showProgress()
    fun showError(error: Throwable)
    fun showActionsDiscount(newComplexActionsDiscounts: List<NewComplexActionsDiscountPreviewUi>)

    // Copying is a one-shot command and is not replayed on view reattach
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String)
}
