/*
 * Sits between the presenter and its views. Each call becomes a command that is recorded first and
 * then applied to every attached view. All three commands use AddToEndSingleStrategy, so the queue
 * keeps only the latest command of each kind. For example, if showProgress and then
 * showActionsDiscount run with no view attached, both stay queued. A view that attaches later
 * receives progress and then the list, in that order.
 */
package com.veltario.objectsui.newcomplex.actions

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountPreviewUi

open class `ActionsDiscountView$$State` : MvpViewState<ActionsDiscountView>(), ActionsDiscountView {

    /**
     * The tag string and strategy class given to ViewCommand decide how beforeApply places this
     * command in the queue.
     */
    open inner class ShowProgressCommand :
        ViewCommand<ActionsDiscountView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActionsDiscountView) = view.showProgress()
    }

    open inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<ActionsDiscountView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActionsDiscountView) = view.showError(error)
    }

    open inner class ShowActionsDiscountCommand(val newComplexActionsDiscounts: List<NewComplexActionsDiscountPreviewUi>) :
        ViewCommand<ActionsDiscountView>("showActionsDiscount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActionsDiscountView) = view.showActionsDiscount(newComplexActionsDiscounts)
    }

    override fun showProgress(): Unit = ShowProgressCommand().let {
        // The command is recorded before the view check, so it survives even when no view is
        // attached yet.
        mViewCommands.beforeApply(it)

        // With no views, the method returns early and skips afterApply, leaving the recorded
        // command for replay on the next attach.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach {
                view -> view.showProgress()
        }

        // afterApply lets the strategy adjust the queue once the views have been updated.
        mViewCommands.afterApply(it)
    }

    override fun showError(error: Throwable): Unit = ShowErrorCommand(error).let {
        mViewCommands.beforeApply(it)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach {
                view -> view.showError(error)
        }

        mViewCommands.afterApply(it)
    }

    override fun showActionsDiscount(
        newComplexActionsDiscounts: List<NewComplexActionsDiscountPreviewUi>
    ): Unit = ShowActionsDiscountCommand(newComplexActionsDiscounts).let {
        mViewCommands.beforeApply(it)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach {
                view -> view.showActionsDiscount(newComplexActionsDiscounts)
        }

        mViewCommands.afterApply(it)
    }
}
