/*
 * Queues each screen call from the presenter as a command so that it reaches the screens attached
 * now and any screen that attaches later. Every override builds its matching inner command and
 * lets the command queue apply the command's strategy through beforeApply. It then forwards the
 * call to each attached view and calls afterApply. When no view is attached, forwarding and
 * afterApply are skipped, so the command waits in the queue. The inner commands hold the arguments
 * and pass them to a view again in apply.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostPaymentType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.DiscountType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ExpensesType

/**
 * Implements the view interface itself, so the presenter calls only this object; mViews and
 * mViewCommands come from MvpViewState.
 */
class `ActualCostView$$State` : MvpViewState<ActualCostView>(), ActualCostView {
    /**
     * The command keeps the same list reference the presenter passed; no copy is made here.
     */
    override fun setDataWithoutBind(list: List<ScreenElement>) {
        this@`ActualCostView$$State`
            .SetDataWithoutBindCommand(list)
            .run {
                // beforeApply runs first so the strategy can drop an older command with the same
                // name and queue this one before any view sees it.
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                // With no attached view, the command stays queued for the next attach and
                // afterApply is not called.
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.setDataWithoutBind(list) }
                        // afterApply lets the strategy finish with the command after delivery;
                        // under AddToEndSingleStrategy the command stays queued for later replays.
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * Same flow as setDataWithoutBind but under its own command name, so the latest call of each
     * stays queued side by side.
     */
    override fun setDataWithBind(list: List<ScreenElement>) {
        this@`ActualCostView$$State`
            .SetDataWithBindCommand(list)
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.setDataWithBind(list) }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * The parameter is named key here, while the command exposes the same value as keyForScroll.
     */
    override fun scrollToError(key: ScreenElementKey) {
        this@`ActualCostView$$State`
            .ScrollToErrorCommand(key)
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.scrollToError(key) }
                        // Under OneExecutionStateStrategy this afterApply takes the command out of
                        // the queue, so no later view receives it; if nothing was attached, it
                        // waits and runs once on attach.
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * Only the last visibility value is kept for replay; calls with true and then false replay
     * false alone.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        this@`ActualCostView$$State`
            .ChangeButtonVisibilityCommand(visible)
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.changeButtonVisibility(visible) }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * The selected value, which may be null, and the options travel together, so a view attaching
     * later receives the last pair again.
     */
    override fun showPaymentTypeBottomSheet(
            selected: ActualCostPaymentType?,
            options: List<ActualCostPaymentType>
    ) {
        this@`ActualCostView$$State`
            .ShowPaymentTypeBottomSheetCommand(selected, options)
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView ->
                                view.showPaymentTypeBottomSheet(selected, options)
                            }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * Same flow as the payment sheet, with the expense selection and its options kept as one
     * queued command.
     */
    override fun showExpenseTypeBottomSheet(
            selected: ExpensesType?,
            options: List<ExpensesType>
    ) {
        this@`ActualCostView$$State`
            .ShowExpenseTypeBottomSheetCommand(selected, options)
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.showExpenseTypeBottomSheet(selected, options) }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * isForBuyer travels with the command, but all discount sheet calls share one name, so a buyer
     * call followed by a seller call leaves only the seller call queued.
     */
    override fun showDiscountTypeBottomSheet(
            selected: DiscountType?,
            options: List<DiscountType>,
            isForBuyer: Boolean
    ) {
        this@`ActualCostView$$State`
            .ShowDiscountTypeBottomSheetCommand(selected, options, isForBuyer)
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.showDiscountTypeBottomSheet(selected, options, isForBuyer) }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * showLoader and showContent use separate names, so both stay queued, and replay follows the
     * order of their latest calls.
     */
    override fun showLoader() {
        this@`ActualCostView$$State`
            .ShowLoaderCommand()
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.showLoader() }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * Example: showLoader, showContent, showLoader leaves the queue as showContent then
     * showLoader, so a newly attached view ends on the loader.
     */
    override fun showContent() {
        this@`ActualCostView$$State`
            .ShowContentCommand()
            .run {
                this@`ActualCostView$$State`
                    .mViewCommands
                    .beforeApply(this)
                when {
                    this@`ActualCostView$$State`.mViews.isNullOrEmpty().not() -> {
                        this@`ActualCostView$$State`
                            .mViews
                            .forEach { view: ActualCostView -> view.showContent() }
                        this@`ActualCostView$$State`
                            .mViewCommands
                            .afterApply(this)
                    }
                }
            }
    }

    /**
     * The string passed to ViewCommand is the tag that AddToEndSingleStrategy compares to find the
     * older command to replace.
     */
    inner class SetDataWithoutBindCommand(val list: List<ScreenElement>) :
        ViewCommand<ActualCostView>("setDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.setDataWithoutBind(list)
        }
    }

    /**
     * Its tag differs from setDataWithoutBind, so neither command replaces the other.
     */
    inner class SetDataWithBindCommand(val list: List<ScreenElement>) :
        ViewCommand<ActualCostView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.setDataWithBind(list)
        }
    }

    /**
     * Stores the constructor argument in keyForScroll, the field that apply reads.
     */
    inner class ScrollToErrorCommand(key: ScreenElementKey) :
        ViewCommand<ActualCostView>("scrollToError", OneExecutionStateStrategy::class.java) {
        val keyForScroll: ScreenElementKey = key
        override fun apply(view: ActualCostView) {
            view.scrollToError(keyForScroll)
        }
    }

    /**
     * Replays the single stored flag on each view it is applied to.
     */
    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<ActualCostView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.changeButtonVisibility(visible)
        }
    }

    /**
     * Holds both the nullable selection and the option list, so apply passes them in the same
     * pairing as the original call.
     */
    inner class ShowPaymentTypeBottomSheetCommand(
            val selected: ActualCostPaymentType?,
            val options: List<ActualCostPaymentType>
    ) : ViewCommand<ActualCostView>("showPaymentTypeBottomSheet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.showPaymentTypeBottomSheet(selected, options)
        }
    }

    /**
     * Like the payment command but typed for expense choices, under its own tag.
     */
    inner class ShowExpenseTypeBottomSheetCommand(
            val selected: ExpensesType?,
            val options: List<ExpensesType>
    ) : ViewCommand<ActualCostView>("showExpenseTypeBottomSheet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.showExpenseTypeBottomSheet(selected, options)
        }
    }

    /**
     * All three arguments are stored, so a replay keeps the buyer or seller choice of the call
     * that was queued last.
     */
    inner class ShowDiscountTypeBottomSheetCommand(
            val selected: DiscountType?,
            val options: List<DiscountType>,
            val isForBuyer: Boolean
    ) : ViewCommand<ActualCostView>("showDiscountTypeBottomSheet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.showDiscountTypeBottomSheet(selected, options, isForBuyer)
        }
    }

    /**
     * Holds no arguments; each replay calls showLoader again.
     */
    inner class ShowLoaderCommand :
        ViewCommand<ActualCostView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.showLoader()
        }
    }

    /**
     * Same as the loader command but under its own tag, so the two never replace each other.
     */
    inner class ShowContentCommand :
        ViewCommand<ActualCostView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ActualCostView) {
            view.showContent()
        }
    }

}
