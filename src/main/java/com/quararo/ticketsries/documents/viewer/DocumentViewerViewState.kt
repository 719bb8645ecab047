/*
 * Buffers and forwards every DocumentViewerView call so a presenter can issue commands even while
 * no view is attached. Each override wraps its arguments in a ViewCommand and registers it in
 * mViewCommands through beforeApply. It then delivers the call to each attached view and finally
 * calls afterApply, so the command's strategy can prune the queue. With no view attached the
 * command stays queued, and Moxy replays it through apply once a view attaches.
 */
package com.quararo.ticketsries.documents.viewer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DocumentViewerView$$State` : MvpViewState<DocumentViewerView>(), DocumentViewerView {

    override fun showMenuSheet(actions: DocumentViewerActions) {
        val command = ShowMenuSheetCommand(actions)
        // Queuing happens before the empty check, so the command is kept even when no view can
        // receive it yet.
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in this.mViews)
                view.showMenuSheet(actions)

            // afterApply runs only after a real delivery; under OneExecutionStateStrategy it drops
            // the command, so a later attach does not reopen the sheet.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy holds this command only until its first delivery, so the actions
     * sheet appears once.
     */
    inner class ShowMenuSheetCommand internal constructor(
        val actions: DocumentViewerActions
    )
        : ViewCommand<DocumentViewerView>("showMenuSheet", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentViewerView) {
            view.showMenuSheet(actions)
        }
    }

    /**
     * Uses the same one-shot strategy, so a download starts once rather than again on each view
     * reattach.
     */
    override fun runDownload() {
        val command = RunDownloadCommand()
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in this.mViews)
                view.runDownload()

            mViewCommands.afterApply(command)
        }
    }

    inner class RunDownloadCommand internal constructor()
        : ViewCommand<DocumentViewerView>("runDownload", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentViewerView) {
            view.runDownload()
        }
    }

    override fun showErrorDocument(show: Boolean) {
        val command = ShowErrorDocumentCommand(show)
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in this.mViews)
                view.showErrorDocument(show)

            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy removes earlier commands of this class before queuing. For example,
     * calling showErrorDocument(true) and then showErrorDocument(false) leaves only false to
     * replay.
     */
    inner class ShowErrorDocumentCommand internal constructor(val show: Boolean)
        : ViewCommand<DocumentViewerView>("showErrorDocument", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DocumentViewerView) {
            view.showErrorDocument(show)
        }
    }

    override fun loadFileViewer() {
        val command = LoadFileViewerCommand()
        mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in this.mViews)
                view.loadFileViewer()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept by AddToEndSingleStrategy, so a newly attached view loads the file viewer once, however
     * many times it was requested.
     */
    inner class LoadFileViewerCommand internal constructor()
        : ViewCommand<DocumentViewerView>("loadFileViewer", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DocumentViewerView) {
            view.loadFileViewer()
        }
    }

    override fun showLoaderDocument() {
        val command = ShowLoaderDocumentCommand()
        mViewCommands.beforeApply(command)

        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in this.mViews)
                view.showLoaderDocument()

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The loader and error commands are separate classes, so both survive pruning and replay in
     * their queue order.
     */
    inner class ShowLoaderDocumentCommand internal constructor()
        : ViewCommand<DocumentViewerView>("showLoaderDocument", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DocumentViewerView) {
            view.showLoaderDocument()
        }
    }
}
