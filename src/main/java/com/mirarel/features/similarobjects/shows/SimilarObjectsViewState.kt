/*
 * Records every SimilarObjectsView call as a command so it can be replayed to views that attach
 * later. Each method first hands its command to mViewCommands.beforeApply, then calls each
 * attached view directly, then calls afterApply. The command's strategy decides what the queue
 * keeps. showData, showLoader and fillPlaceholder keep only their latest call. setTopBarInfo and
 * clearObjectsNotSuitable append every call.
 */
package com.mirarel.features.similarobjects.shows

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.placeholder.PlaceholderUiData

class `SimilarObjectsView$$State` : MvpViewState<SimilarObjectsView>(), SimilarObjectsView {

    override fun showData(items: List<SimilarObjectPreviewUi>) {
        val command = ShowDataCommand(items)
        // Queued before the view check, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here, and afterApply is skipped. The command
        // waits in the queue and is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the same list instance.
        mViews.forEach { it.showData(items) }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showLoader() }

        mViewCommands.afterApply(command)
    }

    override fun fillPlaceholder(uiData: PlaceholderUiData) {
        val command = FillPlaceholderCommand(uiData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.fillPlaceholder(uiData) }

        mViewCommands.afterApply(command)
    }

    override fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketTypeRes, ticketId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setTopBarInfo(ticketTypeRes, ticketId) }

        mViewCommands.afterApply(command)
    }

    override fun clearObjectsNotSuitable() {
        val command = ClearObjectsNotSuitableCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.clearObjectsNotSuitable() }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends without removing older entries. Three top bar updates made while
     * detached are therefore all replayed in order.
     */
    inner class SetTopBarInfoCommand internal constructor(
            val ticketTypeRes: Int,
            val ticketId: Long
    ) : ViewCommand<SimilarObjectsView>("setTopBarInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SimilarObjectsView) {
            mvpView.setTopBarInfo(ticketTypeRes, ticketId)
        }
    }

    /**
     * Also appends, so every object click made while detached queues one more clear.
     */
    inner class ClearObjectsNotSuitableCommand internal constructor()
        : ViewCommand<SimilarObjectsView>("clearObjectsNotSuitable", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SimilarObjectsView) {
            mvpView.clearObjectsNotSuitable()
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier ShowDataCommand before adding this one, so a
     * reattached view sees only the latest list.
     */
    inner class ShowDataCommand internal constructor(
            val items: List<SimilarObjectPreviewUi>
    ) : ViewCommand<SimilarObjectsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SimilarObjectsView) {
            mvpView.showData(items)
        }
    }

    /**
     * Only the most recent loader call is kept.
     */
    inner class ShowLoaderCommand internal constructor()
        : ViewCommand<SimilarObjectsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SimilarObjectsView) {
            mvpView.showLoader()
        }
    }

    /**
     * Only the latest placeholder data is replayed.
     */
    inner class FillPlaceholderCommand internal constructor(val uiData: PlaceholderUiData)
        : ViewCommand<SimilarObjectsView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SimilarObjectsView) {
            mvpView.fillPlaceholder(uiData)
        }
    }
}
