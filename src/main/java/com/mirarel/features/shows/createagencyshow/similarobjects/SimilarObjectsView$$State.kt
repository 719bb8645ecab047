/*
 * Implements the view on the presenter side. Each method queues a command, calls every attached
 * view, then reports the command as applied, so a view that attaches later replays whatever is
 * kept. Every command uses AddToEndSingleStrategy, which drops earlier commands of the same type
 * and appends the new one. For example, showLoader, then showData, then showLoader leaves the
 * queue as showData followed by showLoader.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi

class `SimilarObjectsView$$State` : MvpViewState<SimilarObjectsView>(), SimilarObjectsView {

    override fun setTopBarInfo(ticketNameRes: Int, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketNameRes, ticketId)
        // The strategy places the command in the queue before any view sees it.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns with the command queued and afterApply
        // skipped, and the command is replayed on attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTopBarInfo(ticketNameRes, ticketId)
        }

        // The strategy decides here whether the applied command stays in the queue.
        mViewCommands.afterApply(command)
    }

    override fun showData(items: List<SimilarObjectPreviewUi>) {
        val command = ShowDataCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(items)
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

    /**
     * An error command is kept alongside data and loader commands, because only another showError
     * replaces it.
     */
    override fun showError(throwable: Throwable) {
        val command = ShowErrorCommand(throwable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(throwable)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearObjectsNotSuitable() {
        val command = ClearObjectsNotSuitableCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearObjectsNotSuitable()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command captures its arguments so the call can be replayed, and the string is the
     * command's tag.
     */
    inner class ShowDataCommand(val items: List<SimilarObjectPreviewUi>) : ViewCommand<SimilarObjectsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimilarObjectsView) {
            view.showData(items)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<SimilarObjectsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimilarObjectsView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<SimilarObjectsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimilarObjectsView) {
            view.showError(error)
        }
    }

    inner class SetTopBarInfoCommand(
        val ticketTypeRes: Int,
        val ticketId: Long
    ) : ViewCommand<SimilarObjectsView>("setTopBarInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimilarObjectsView) {
            view.setTopBarInfo(ticketTypeRes, ticketId)
        }
    }

    inner class ClearObjectsNotSuitableCommand : ViewCommand<SimilarObjectsView>(
        "clearObjectsNotSuitable", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SimilarObjectsView) {
            view.clearObjectsNotSuitable()
        }
    }
}
