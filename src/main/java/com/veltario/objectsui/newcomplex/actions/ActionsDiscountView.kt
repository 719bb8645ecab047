/*
 * Declares the three screen states the presenter drives: loading, failure and the loaded list.
 * Each method is marked AddToEndSingleStrategy, so a re-attached view gets the latest call of each
 * method.
 */
package com.veltario.objectsui.newcomplex.actions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountPreviewUi

interface ActionsDiscountView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    /**
     * Receives the actions already mapped to UI models, with any text resources resolved by the
     * presenter.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showActionsDiscount(newComplexActionsDiscounts: List<NewComplexActionsDiscountPreviewUi>)
}
