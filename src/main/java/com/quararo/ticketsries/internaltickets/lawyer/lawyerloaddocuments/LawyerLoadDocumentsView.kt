/*
 * Declares the commands the screen for loading lawyer documents accepts: an error, a loader, a
 * list of items, an alert and two one-off actions. Each method's strategy decides whether the call
 * is kept and replayed to a view that attaches later.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface LawyerLoadDocumentsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(list: List<Any>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * One-shot commands are not replayed after they have run, so a recreated view will not open
     * the selector or show the snackbar again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectTypeLoadDocument()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackBar(@StringRes messageRes: Int)
}
