/*
 * Sits between the presenter and any attached views. Each view method is wrapped in a command
 * object, handed to the command queue, then forwarded to every attached view. The queue replays
 * held commands to views that attach later. Each command's strategy decides what is kept: the
 * download and the menu sheet run once, while the loader, error and viewer-loading states are held
 * for later views.
 */
package com.quararo.ticketsries.documentsold.viewer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `DocumentViewerView$$State` : MvpViewState<DocumentViewerView>(), DocumentViewerView {

    /**
     * Every method below has the same shape. beforeApply queues the command even when no view is
     * attached, and the early return then skips afterApply, so the command waits for a view. When
     * views exist, each receives the call and afterApply lets the strategy drop or keep the
     * command.
     */
    override fun runDownload() {
        val command = RunDownloadCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.runDownload()
        }
        mViewCommands.afterApply(command)
    }


    override fun showMenuSheet(actions: DocumentViewerActions) {
        val command = ShowMenuSheetCommand(actions)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMenuSheet(actions)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Error, file-loading and loader commands use the add-to-end-single strategy, which replaces
     * an earlier queued command of the same kind. A reattached view therefore sees only the latest
     * error flag.
     */
    override fun showErrorDocument(isError: Boolean) {
        val command = ShowErrorDocumentCommand(isError)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showErrorDocument(isError)
        }
        mViewCommands.afterApply(command)
    }

    override fun loadFileViewer() {
        val command = LoadFileViewerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loadFileViewer()
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoaderDocument() {
        val command = ShowLoaderDocumentCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoaderDocument()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution strategy: a delivered download is dropped and does not run again on reattach.
     */
    open inner class RunDownloadCommand : ViewCommand<DocumentViewerView>(
        "runDownload",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: DocumentViewerView) {
            mvpView.runDownload()
        }
    }

    /**
     * The actions object is held in the command so the same flags reach a view that attaches
     * later.
     */
    open inner class ShowMenuSheetCommand(val actions: DocumentViewerActions) :
        ViewCommand<DocumentViewerView>(
            "showMenuSheet",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: DocumentViewerView) {
            mvpView.showMenuSheet(actions)
        }
    }

    open inner class ShowErrorDocumentCommand(val arg0: Boolean) : ViewCommand<DocumentViewerView>(
        "showErrorDocument",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: DocumentViewerView) {
            mvpView.showErrorDocument(arg0)
        }
    }

    open inner class LoadFileViewerCommand : ViewCommand<DocumentViewerView>(
        "loadFileViewer",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: DocumentViewerView) {
            mvpView.loadFileViewer()
        }
    }

    open inner class ShowLoaderDocumentCommand : ViewCommand<DocumentViewerView>(
        "showLoaderDocument",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: DocumentViewerView) {
            mvpView.showLoaderDocument()
        }
    }
}
