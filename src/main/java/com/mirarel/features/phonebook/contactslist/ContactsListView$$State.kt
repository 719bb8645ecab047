/*
 * Moxy view state for ContactsListView. Each method wraps its call in a command, records it
 * through mViewCommands, and then forwards the call to every attached view. Every command uses
 * AddToEndSingleStrategy, so the queue keeps only the latest command of each class. Those queued
 * commands are replayed to a view that attaches later.
 */
package com.mirarel.features.phonebook.contactslist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ContactsListView$$State` : MvpViewState<ContactsListView>(), ContactsListView {

    /**
     * The command is recorded before the early return, so a render issued while no view is
     * attached is still kept and shown when a view attaches.
     */
    override fun render(state: ContactsListState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        // With no attached views the method stops here and skips afterApply, leaving the stored
        // command for the next attach.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.render(state) }
        mViewCommands.afterApply(command)
    }

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showCount(count) }
        mViewCommands.afterApply(command)
    }

    override fun showSubtitle(count: Int) {
        val command = ShowSubtitleCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showSubtitle(count) }
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPageLoadingProgress() }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.hidePageLoadingProgress() }
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showPageLoadingError(error) }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.hidePageLoadingError() }
        mViewCommands.afterApply(command)
    }

    /**
     * Replays the stored state unchanged. Under AddToEndSingleStrategy a new RenderCommand
     * replaces the earlier one, so only the last state is restored.
     */
    inner class RenderCommand(
        val contactsListState: ContactsListState
    ) : ViewCommand<ContactsListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsListView) {
            view.render(contactsListState)
        }
    }

    /**
     * Only the latest count survives in the queue, because every ShowCountCommand shares one
     * class.
     */
    inner class ShowCountCommand(
        val count: Int
    ) : ViewCommand<ContactsListView>("showCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsListView) {
            view.showCount(count)
        }
    }

    inner class ShowSubtitleCommand(
        val count: Int
    ) : ViewCommand<ContactsListView>("showSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsListView) {
            view.showSubtitle(count)
        }
    }

    /**
     * Show and hide are different command classes, so both can stay queued. On replay they apply
     * in the order added, so the later one decides what is visible.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<ContactsListView>(
        "showPageLoadingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContactsListView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<ContactsListView>(
        "hidePageLoadingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContactsListView) {
            view.hidePageLoadingProgress()
        }
    }

    /**
     * Holds the Throwable itself, so the same error is shown again to a view that reattaches while
     * this command is still queued.
     */
    inner class ShowPageLoadingErrorCommand(
        val error: Throwable
    ) : ViewCommand<ContactsListView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsListView) {
            view.showPageLoadingError(error)
        }
    }

    /**
     * Stays queued next to ShowPageLoadingErrorCommand. The later of the two, applied last on
     * replay, decides whether the error shows.
     */
    inner class HidePageLoadingErrorCommand : ViewCommand<ContactsListView>(
        "hidePageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ContactsListView) {
            view.hidePageLoadingError()
        }
    }
}
