/*
 * Sits between the presenter and any attached ContactsListView and records each call as a command,
 * so a view that attaches later can have it replayed. Every method follows the same order: build
 * the command, let the command queue apply its strategy, forward the call to each attached view,
 * then notify the queue again. Every command uses AddToEndSingleStrategy, so for each command
 * class the queue keeps only the most recent call.
 */
package com.mirarel.featuresold.phonebook.contactslist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ContactsListView$$State` : MvpViewState<ContactsListView>(), ContactsListView {

    /**
     * With no view attached (mViews null or empty) the call is only queued, and a view that
     * attaches later receives it from the queue; afterApply runs only after the call has actually
     * reached a view.
     */
    override fun render(contactsListState: ContactsListState) {
        val command = RenderCommand(contactsListState)
        // beforeApply runs first, so the queue already holds this render, in place of any earlier
        // one, before any view is called.
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.render(contactsListState) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.showCount(count) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showSubtitle(count: Int) {
        val command = ShowSubtitleCommand(count)
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.showSubtitle(count) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.showPageLoadingProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.hidePageLoadingProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.showPageLoadingError(error) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let { value ->
            if (value.isNotEmpty()) {
                value.forEach { it.hidePageLoadingError() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The name string and the strategy class tell the queue how to treat this command; apply
     * replays the stored argument, so the queue keeps the carried state or list alive until a
     * newer render replaces it.
     */
    inner class RenderCommand(val contactsListState: ContactsListState) : ViewCommand<ContactsListView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.render(contactsListState)
        }
    }

    /**
     * Only the last count stays queued, so a view that attaches late sees just that value.
     */
    inner class ShowCountCommand(val count: Int) : ViewCommand<ContactsListView>("showCount", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.showCount(count)
        }
    }

    inner class ShowSubtitleCommand(val count: Int) : ViewCommand<ContactsListView>("showSubtitle", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.showSubtitle(count)
        }
    }

    /**
     * Show and hide progress are different command classes, so neither replaces the other; a view
     * that attaches late replays both, in the order they were last issued.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<ContactsListView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<ContactsListView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.hidePageLoadingProgress()
        }
    }

    /**
     * Keeps the Throwable, so a view that attaches later still receives the same error.
     */
    inner class ShowPageLoadingErrorCommand(val error: Throwable) : ViewCommand<ContactsListView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.showPageLoadingError(error)
        }
    }

    /**
     * Like the progress pair, this does not remove a queued ShowPageLoadingErrorCommand; both are
     * replayed, in the order they were last issued.
     */
    inner class HidePageLoadingErrorCommand : ViewCommand<ContactsListView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(value: ContactsListView) {
            value.hidePageLoadingError()
        }
    }
}
