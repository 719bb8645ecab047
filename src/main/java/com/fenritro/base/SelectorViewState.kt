/*
 * Turns each SelectorView call into a Moxy ViewCommand, queues it and forwards the call to every
 * attached view, so a view that attaches later can be brought up to date by replaying the queued
 * commands. Each override builds its command and hands it to mViewCommands.beforeApply, where the
 * command's strategy updates the queue. It then calls the same method on all views in mViews and
 * finishes with afterApply. Most commands use AddToEndSingleStrategy, the two search-focus
 * commands share a tag, and scrolling uses a one-execution strategy.
 */
package com.fenritro.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.chips.ChipItem

class `SelectorView$$State` : MvpViewState<SelectorView>(), SelectorView {

    /**
     * Keeps the count for replay; AddToEndSingleStrategy removes any queued command of the same
     * type when a new one arrives, so only the last title reaches a reattached view.
     */
    inner class UpdateTitleCommand(

        @JvmField val count: Int

    ) : ViewCommand<SelectorView>("updateTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.updateTitle(count)
        }
    }

    inner class ShowChipsCommand(

        @JvmField val chips: List<ChipItem>

    ) : ViewCommand<SelectorView>("showChips", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.showChips(chips)
        }
    }

    /**
     * Only the newest data list stays queued for replay, as with the title and the chips.
     */
    inner class SetDataCommand(

        @JvmField val data: List<Any>

    ) : ViewCommand<SelectorView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.setData(data)
        }
    }

    override fun setData(data: List<Any>) {
        val command = SetDataCommand(data)

        mViewCommands.beforeApply(command)

        // With no view attached, the command stays queued from beforeApply and afterApply is
        // skipped, so it is replayed on the next attach; for scrollToTop this is how a scroll
        // requested while detached still happens once.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(data)
        }

        // afterApply lets the strategy remove commands that must not be replayed after they ran,
        // such as the one-execution scroll.
        mViewCommands.afterApply(command)
    }

    override fun showChips(chips: List<ChipItem>) {
        val command = ShowChipsCommand(chips)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showChips(chips)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateTitle(count: Int) {
        val command = UpdateTitleCommand(count)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateTitle(count)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Loader, empty, specifically-empty and error commands are separate types, so each keeps its
     * own latest entry, and a reattached view replays them in the order they were last queued.
     */
    override fun showEmpty() {
        val command = ShowEmptyCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showSpecificallyEmpty() {
        val command = ShowSpecificallyEmptyCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSpecificallyEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error:Throwable) {
        val command = ShowErrorCommand(error)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearSearchFocus() {
        val command = ClearSearchFocusCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearSearchFocus()
        }

        mViewCommands.afterApply(command)
    }

    override fun requestSearchFocus() {
        val command = RequestSearchFocusCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.requestSearchFocus()
        }

        mViewCommands.afterApply(command)
    }

    override fun scrollToTop() {
        val command = ScrollToTopCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToTop()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same one-execution strategy as the interface annotation, so after it has run once,
     * afterApply removes it.
     */
    inner class ScrollToTopCommand :
        ViewCommand<SelectorView>("scrollToTop", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.scrollToTop()
        }
    }

    /**
     * Its tag is "SEARCH_FOCUS", shared with ClearSearchFocusCommand, instead of its method name,
     * so a strategy that keys on tags sees requesting and clearing focus as one entry.
     */
    inner class RequestSearchFocusCommand :
        ViewCommand<SelectorView>(
            "SEARCH_FOCUS",
            AddToEndSingleStrategyByTag::class.java
        ) {

        override fun apply(view: SelectorView) {
            view.requestSearchFocus()
        }
    }

    inner class ClearSearchFocusCommand :
        ViewCommand<SelectorView>(
            "SEARCH_FOCUS",
            AddToEndSingleStrategyByTag::class.java
        ) {

        override fun apply(view: SelectorView) {
            view.clearSearchFocus()
        }
    }

    /**
     * Stores the Throwable so that a replay shows a reattached view the same error.
     */
    inner class ShowErrorCommand(

        @JvmField val error: Throwable

    ) : ViewCommand<SelectorView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<SelectorView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.showLoader()
        }
    }

    inner class ShowSpecificallyEmptyCommand :
        ViewCommand<SelectorView>("showSpecificallyEmpty", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.showSpecificallyEmpty()
        }
    }

    inner class ShowEmptyCommand :
        ViewCommand<SelectorView>("showEmpty", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectorView) {
            view.showEmpty()
        }
    }
}
