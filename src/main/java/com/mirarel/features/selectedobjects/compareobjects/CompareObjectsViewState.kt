/*
 * Relays the compare-objects presenter's calls to its views through Moxy's command queue. Each
 * call becomes a command that is recorded first and then run on every attached view. While no view
 * is attached, the method returns after recording, and Moxy replays the queue when a view
 * attaches. Every command uses AddToEndSingleStrategy except the selected objects bottom sheet,
 * which uses OneExecutionStateStrategy and so is shown only once.
 */
package com.mirarel.features.selectedobjects.compareobjects

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.cards.objectcompare.CardObjectCompare

// The class name follows the Moxy view state naming convention.
class `CompareObjectsView$$State` : MvpViewState<CompareObjectsView>(), CompareObjectsView {


    override fun showCards(items: List<CardObjectCompare>) {
        val command =
            ShowCardsCommand(
                items
            )
        // The command is recorded before the view check. Under AddToEndSingleStrategy this drops
        // an earlier ShowCardsCommand from the queue and appends this one, so only the latest
        // cards are replayed. For example, calling showCards(a) and then showCards(b) with no view
        // attached leaves only b to replay.
        mViewCommands.beforeApply(command)

        // With no attached view, the method stops here and skips afterApply, so the command waits
        // in the queue for the next attach.
        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCards(
                items
            )
        }

        // Runs only after every view has applied the command.
        mViewCommands.afterApply(command)
    }

    override fun showPositionsCards(firstItemPosition: Int, secondItemPosition: Int) {
        val command =
            ShowPositionsCardsCommand(
                firstItemPosition,
                secondItemPosition
            )
        // Both positions travel together in one command, so a replay restores the pair exactly as
        // it was last set.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPositionsCards(
                firstItemPosition,
                secondItemPosition
            )
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command =
            ShowErrorCommand(
                error
            )
        mViewCommands.beforeApply(command)

        // A ShowErrorCommand is its own command type, so it does not remove a queued loader or
        // empty result. On replay the commands run in the order they were queued.
        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command =
            ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyResult() {
        val command =
            ShowEmptyResultCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyResult()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setData takes items of any type, and only the latest list is replayed.
     */
    override fun setData(items: List<Any>) {
        val command =
            SetDataCommand(
                items
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSelectedObjectsText(text: String) {
        val command =
            SetSelectedObjectsTextCommand(
                text
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedObjectsText(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command =
            ShowSelectedObjectsBottomSheetCommand(
                items
            )
        // The bottom sheet command stays in the queue until a view runs it, and afterApply then
        // removes it, so a reattached view does not reopen the sheet. If no view is attached, the
        // sheet opens on the next attach.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectedObjectsBottomSheet(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Command classes carry the call's arguments so a later view receives the same values on
     * replay; the string is the command's tag.
     */
    inner class ShowCardsCommand(val items: List<CardObjectCompare>) :
        ViewCommand<CompareObjectsView>(
            "showCards",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.showCards(items)
        }
    }

    inner class ShowPositionsCardsCommand(
        val firstItemPosition: Int,
        val secondItemPosition: Int
    ) : ViewCommand<CompareObjectsView>(
        "showPositionsCards",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CompareObjectsView) {
            view.showPositionsCards(firstItemPosition, secondItemPosition)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<CompareObjectsView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.showError(error)
        }
    }

    /**
     * This command carries no data, so replaying it only shows the loader again.
     */
    inner class ShowLoaderCommand() :
        ViewCommand<CompareObjectsView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.showLoader()
        }
    }

    inner class ShowEmptyResultCommand() :
        ViewCommand<CompareObjectsView>(
            "showEmptyResult",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.showEmptyResult()
        }
    }

    inner class SetDataCommand(val items: List<Any>) :
        ViewCommand<CompareObjectsView>(
            "setData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.setData(items)
        }
    }

    inner class SetSelectedObjectsTextCommand(val text: String) :
        ViewCommand<CompareObjectsView>(
            "setSelectedObjectsText",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.setSelectedObjectsText(text)
        }
    }

    /**
     * The only command here under OneExecutionStateStrategy.
     */
    inner class ShowSelectedObjectsBottomSheetCommand(val items: List<SheetSelectorParamsItem>) :
        ViewCommand<CompareObjectsView>(
            "showSelectedObjectsBottomSheet",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompareObjectsView) {
            view.showSelectedObjectsBottomSheet(items)
        }
    }

}
