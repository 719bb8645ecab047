/*
 * Stands between the presenter and attached views. Each method wraps the call in a command, lets
 * the command queue record it, forwards it to every attached view, then reports it applied. With
 * no view attached the command stays recorded and the method returns before afterApply.
 * RunDownloadCommand uses OneExecutionStateStrategy, so a download runs once and is not replayed.
 */
package com.veltario.coreandroid.documentdetail.viewer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `DocumentDetailView$$State` : MvpViewState<DocumentDetailView>(), DocumentDetailView {
    override fun runDownload() {
        val currentlyAppliedCommands = RunDownloadCommand()
        // beforeApply runs even with no view attached, so the strategy can store the command for
        // later replay.
        mViewCommands.beforeApply(currentlyAppliedCommands)

        // This return skips afterApply, so a one-execution command stays queued until a view
        // attaches.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        // Every attached view gets the call; with two views attached, the download runs in each.
        val iterator = mViews!!.iterator()
        while (iterator.hasNext()) {
            iterator.next().runDownload()
        }

        // For RunDownloadCommand this removes it from the queue, so a reattaching view does not
        // download again.
        mViewCommands.afterApply(currentlyAppliedCommands)
    }

    override fun showErrorDocument(isNetworkError: Boolean) {
        // The flag is stored in the command so a replay shows the same kind of error.
        val currentlyAppliedCommands = ShowErrorDocumentCommand(isNetworkError)
        mViewCommands.beforeApply(currentlyAppliedCommands)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        val iterator = mViews!!.iterator()
        while (iterator.hasNext()) {
            iterator.next().showErrorDocument(isNetworkError)
        }

        mViewCommands.afterApply(currentlyAppliedCommands)
    }

    override fun loadFileViewer() {
        val currentlyAppliedCommands = LoadFileViewerCommand()
        mViewCommands.beforeApply(currentlyAppliedCommands)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        val iterator = mViews!!.iterator()
        while (iterator.hasNext()) {
            iterator.next().loadFileViewer()
        }

        mViewCommands.afterApply(currentlyAppliedCommands)
    }

    override fun showLoaderDocument() {
        val currentlyAppliedCommands = ShowLoaderDocumentCommand()
        mViewCommands.beforeApply(currentlyAppliedCommands)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        val iterator = mViews!!.iterator()
        while (iterator.hasNext()) {
            iterator.next().showLoaderDocument()
        }

        mViewCommands.afterApply(currentlyAppliedCommands)
    }

    /**
     * A later showLoaderDocument replaces an earlier one in the queue; loadFileViewer and
     * showErrorDocument do not remove it.
     */
    inner class ShowLoaderDocumentCommand : ViewCommand<DocumentDetailView>("showLoaderDocument", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocumentDetailView) {
            mvpView.showLoaderDocument()
        }
    }

    inner class LoadFileViewerCommand : ViewCommand<DocumentDetailView>("loadFileViewer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocumentDetailView) {
            mvpView.loadFileViewer()
        }
    }

    inner class ShowErrorDocumentCommand(isNetworkError: Boolean) : ViewCommand<DocumentDetailView>("showErrorDocument", AddToEndSingleStrategy::class.java) {
        val isNetworkError: Boolean = isNetworkError

        override fun apply(mvpView: DocumentDetailView) {
            mvpView.showErrorDocument(isNetworkError)
        }
    }

    inner class RunDownloadCommand : ViewCommand<DocumentDetailView>("runDownload", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocumentDetailView) {
            mvpView.runDownload()
        }
    }
}
