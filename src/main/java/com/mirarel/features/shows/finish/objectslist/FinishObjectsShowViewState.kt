/*
 * Buffers presenter calls to FinishObjectsShowView so that views attached later still receive
 * them. Each override wraps its arguments in a ViewCommand, records it in mViewCommands, calls the
 * same method on every attached view in mViews, and then reports the command as applied. When a
 * view attaches afterwards, the queued commands replay their calls through apply. Every command
 * uses AddToEndSingleStrategy, so the queue holds at most one command of each class, the latest
 * one, placed at the end.
 */
package com.mirarel.features.shows.finish.objectslist

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies

// Moxy resolves the view state by this class name.
class `FinishObjectsShowView$$State` :
    MvpViewState<FinishObjectsShowView>(),
    FinishObjectsShowView {

    /**
     * Every override below follows this pattern: record the command first, then deliver it. The
     * command stays queued even when no view is attached, which is how a view that attaches later
     * still gets the top bar info.
     */
    override fun showTopBarInfo(ticketId: Long, @StringRes ticketTypeRes: Int) {
        val command = ShowTopBarInfoCommand(ticketId, ticketTypeRes)
        // beforeApply must run first so that AddToEndSingleStrategy replaces any earlier
        // ShowTopBarInfoCommand with this one, instead of both being replayed.
        mViewCommands.beforeApply(command)
        mViews?.let {
            // With no attached views, nothing is delivered and afterApply is skipped, and the
            // command just waits in the queue.
            if (it.isNotEmpty()) {
                it.forEach { it.showTopBarInfo(ticketId, ticketTypeRes) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showError(error) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showData(data) }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showLoader() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Showing and hiding the page error use separate command classes, so both can stay queued.
     * After showPageLoadingError and then hidePageLoadingError, the queue ends with Show then
     * Hide, and a reattached view replays them in that order and ends with the error hidden.
     */
    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showPageLoadingError() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.hidePageLoadingError() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.showPageLoadingProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { it.hidePageLoadingProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }


    /**
     * The string is the command tag. The constructor arguments are kept in fields so apply can
     * replay the exact same call later.
     */
    inner class ShowTopBarInfoCommand(@JvmField val ticketId: Long, @JvmField @StringRes val ticketTypeRes: Int) : ViewCommand<FinishObjectsShowView>(
        "showTopBarInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.showTopBarInfo(ticketId, ticketTypeRes) }
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) : ViewCommand<FinishObjectsShowView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.showError(error) }
    }

    inner class ShowDataCommand(@JvmField val data: List<EstateObjectPreviewRies>) : ViewCommand<FinishObjectsShowView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.showData(data) }
    }

    /**
     * Commands without arguments still need their own class, because the strategy groups queued
     * commands by class.
     */
    inner class ShowLoaderCommand : ViewCommand<FinishObjectsShowView>(
        "showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.showLoader() }
    }

    inner class ShowPageLoadingErrorCommand : ViewCommand<FinishObjectsShowView>(
        "showPageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.showPageLoadingError() }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<FinishObjectsShowView>(
        "hidePageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.hidePageLoadingError() }
    }

    inner class ShowPageLoadingProgressCommand : ViewCommand<FinishObjectsShowView>(
        "showPageLoadingProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.showPageLoadingProgress() }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<FinishObjectsShowView>(
        "hidePageLoadingProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishObjectsShowView) { view.hidePageLoadingProgress() }
    }

}
