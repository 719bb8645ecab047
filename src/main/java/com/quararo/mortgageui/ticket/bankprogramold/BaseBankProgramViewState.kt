/*
 * Moxy view state for BaseBankProgramView. Each method wraps its arguments in a command, lets the
 * queue apply that command's strategy, then forwards the call to every attached view. Queued
 * commands are replayed through apply when a view attaches later. Screen states use
 * AddToEndSingleStrategy, which keeps the latest command of each class. The call and
 * copyToClipboard actions use OneExecutionStateStrategy, so they run once and are then dropped.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

class `BaseBankProgramView$$State` :
    MvpViewState<BaseBankProgramView>(), BaseBankProgramView {
    override fun showContent(data: BaseTicketBankProgramUi) {
        val viewCommand = ShowContentCommand(data)
        // The command is queued before the view check, so with no view attached it is still stored
        // and replayed on attach.
        mViewCommands.beforeApply(viewCommand)

        // mViews is a field of MvpViewState and may be null before any view attaches; returning
        // here also skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContent(data)
        }

        // afterApply runs only after delivery to the views; for the one-shot strategy, this is
        // where the command leaves the queue.
        mViewCommands.afterApply(viewCommand)
    }

    override fun call(phone: String) {
        val viewCommand = CallCommand(phone)
        // Because it is one-shot, a call requested while no view is attached waits in the queue
        // and fires once on the next attach.
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.call(phone)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showLoader() {
        val viewCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        val viewCommand = ShowPlaceholderCommand(uiData)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPlaceholder(uiData)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showDataWithBind(elements: List<ScreenElement>) {
        val viewCommand = ShowDataWithBindCommand(elements)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDataWithBind(elements)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        val viewCommand = ShowDataWithoutBindCommand(elements)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDataWithoutBind(elements)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun copyToClipboard(text: String) {
        val viewCommand = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(text)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Replays the clipboard copy once, then it is removed from the queue.
     */
    inner class CopyToClipboardCommand(val text: String) : ViewCommand<BaseBankProgramView>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseBankProgramView) {
            view.copyToClipboard(text)
        }
    }

    /**
     * Holds the latest list for rendering without binding. A newer list replaces it, but it stays
     * beside ShowDataWithBindCommand because that is a different class.
     */
    inner class ShowDataWithoutBindCommand(val elements: List<ScreenElement>) :
        ViewCommand<BaseBankProgramView>(
            "showDataWithoutBind",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseBankProgramView) {
            view.showDataWithoutBind(elements)
        }
    }

    inner class ShowDataWithBindCommand(val elements: List<ScreenElement>) :
        ViewCommand<BaseBankProgramView>(
            "showDataWithBind",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseBankProgramView) {
            view.showDataWithBind(elements)
        }
    }

    inner class ShowPlaceholderCommand(val uiData: PlaceholderUiData) :
        ViewCommand<BaseBankProgramView>(
            "showPlaceholder",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseBankProgramView) {
            view.showPlaceholder(uiData)
        }
    }

    /**
     * Carries no data and stays queued beside content or placeholder commands, so a reattached
     * view replays them in the order they were added.
     */
    inner class ShowLoaderCommand :
        ViewCommand<BaseBankProgramView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseBankProgramView) {
            view.showLoader()
        }
    }

    inner class CallCommand(val phone: String) : ViewCommand<BaseBankProgramView>(
        "call",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseBankProgramView) {
            view.call(phone)
        }
    }

    /**
     * Keeps the last model passed to showContent so a recreated view can show it again.
     */
    inner class ShowContentCommand(val data: BaseTicketBankProgramUi) :
        ViewCommand<BaseBankProgramView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseBankProgramView) {
            view.showContent(data)
        }
    }
}
