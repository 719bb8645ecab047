/*
 * Stands between the caller and any attached client info views. Each call is wrapped in a command
 * object, queued in mViewCommands according to that command's strategy, and forwarded to each
 * attached view. Commands left in the queue are replayed when a view attaches, so a recreated
 * screen gets back its content, loader or placeholder, button states, focus and alert. Scrolling,
 * the selector sheet and the date picker use a one-shot strategy instead, so they reach a view
 * once and are not replayed after they have run.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

/**
 * Implements the view interface itself so it can stand in as the view. All eleven methods follow
 * the same steps, which are explained on showDataWithoutBind.
 */
class `OnlineContractClientInfoView$$State` : MvpViewState<OnlineContractClientInfoView>(),
    OnlineContractClientInfoView {

    override fun showDataWithoutBind(content: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(content)
        // beforeApply records the command first, so it is kept even when no view is attached. With
        // AddToEndSingleStrategy any earlier command of the same class is dropped: calling this
        // with list A and then list B leaves only B to replay.
        mViewCommands.beforeApply(command)
        // With no attached view the call ends here and afterApply is skipped, so the stored
        // command waits in the queue for the next view that attaches.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showDataWithoutBind(content) }
        // afterApply lets the strategy settle the queue after delivery; for this strategy it
        // changes nothing, while one-shot commands are removed at this point.
        mViewCommands.afterApply(command)
    }

    override fun showDataWithBind(content: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(content)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showDataWithBind(content) }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        val command = ShowPlaceholderCommand(uiData)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showPlaceholder(uiData) }
        mViewCommands.afterApply(command)
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(keyForScroll)
        mViewCommands.beforeApply(command)
        // Returning here leaves the one-shot scroll queued, so a view that attaches later still
        // scrolls once to keyForScroll before the command is removed.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.scrollToPosition(keyForScroll) }
        mViewCommands.afterApply(command)
    }

    override fun showSingleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedId: Int,
    ) {
        val command = ShowSingleSelectorByTypeCommand(type, key, selectedId)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showSingleSelectorByType(type, key, selectedId) }
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        val command = ChangeButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.changeButtonVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun changeResetButtonVisibility(isVisible: Boolean) {
        val command = ChangeResetButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.changeResetButtonVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.clearFocus() }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showDatePicker(selectedDate) }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list so a replay shows the same content; the tag string and strategy class passed
     * to ViewCommand decide how the command is queued.
     */
    inner class ShowDataWithoutBindCommand(val content: List<ScreenElement>) :
        ViewCommand<OnlineContractClientInfoView>("showDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.showDataWithoutBind(content)
        }
    }

    /**
     * This is a separate class from ShowDataWithoutBindCommand, so AddToEndSingleStrategy keeps
     * one of each, and on replay the one called more recently runs last.
     */
    inner class ShowDataWithBindCommand(val content: List<ScreenElement>) :
        ViewCommand<OnlineContractClientInfoView>("showDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.showDataWithBind(content)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<OnlineContractClientInfoView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.showLoader()
        }
    }

    inner class ShowPlaceholderCommand(val uiData: PlaceholderUiData) :
        ViewCommand<OnlineContractClientInfoView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.showPlaceholder(uiData)
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * a scroll reaches a view once instead of repeating on every reattach.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey) :
        ViewCommand<OnlineContractClientInfoView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.scrollToPosition(keyForScroll)
        }
    }

    /**
     * Carries all three arguments so a deferred selector opens with the same items, key and
     * selected id.
     */
    inner class ShowSingleSelectorByTypeCommand(
        val type: Pair<String, List<SheetSelectorParamsItem>>,
        val key: ScreenElementKey,
        val selectedId: Int,
    ) : ViewCommand<OnlineContractClientInfoView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.showSingleSelectorByType(type, key, selectedId)
        }
    }

    inner class ChangeButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OnlineContractClientInfoView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.changeButtonVisibility(isVisible)
        }
    }

    /**
     * Kept apart from ChangeButtonVisibilityCommand so the latest state of each button is stored
     * independently; calling with true and then false replays only false.
     */
    inner class ChangeResetButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OnlineContractClientInfoView>(
            "changeResetButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.changeResetButtonVisibility(isVisible)
        }
    }

    /**
     * Has no arguments, so a repeated call just replaces the single stored copy with a new one at
     * the end of the queue.
     */
    inner class ClearFocusCommand :
        ViewCommand<OnlineContractClientInfoView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.clearFocus()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<OnlineContractClientInfoView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.fillAlert(ui)
        }
    }

    /**
     * One-shot like scrolling, so a picker that was already delivered does not reopen on reattach.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<OnlineContractClientInfoView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnlineContractClientInfoView) {
            view.showDatePicker(selectedDate)
        }
    }
}
