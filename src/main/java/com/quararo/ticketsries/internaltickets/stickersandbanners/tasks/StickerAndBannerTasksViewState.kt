/*
 * Turns each view call into a named command, lets the command's strategy update the queue,
 * forwards the call to every attached view, and then notifies the strategy once the call has run.
 * When no view is attached, the method returns right after beforeApply. The command then stays
 * queued and is applied when a view attaches. Each method follows the same four steps, so a new
 * view method needs a matching command class and forwarding method.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

@Suppress("ClassNaming")
open class StickerAndBannerTasksViewState : MvpViewState<StickerAndBannerTasksView>(), StickerAndBannerTasksView {
    /**
     * The command stores the list so it can be replayed to a view that attaches later. Its name
     * "showTasks" is what AddToEndSingleStrategy uses to drop earlier copies.
     */
    inner class ShowTasksCommand(val tasks: List<InternalTaskPreviewUi>) : ViewCommand<StickerAndBannerTasksView>("showTasks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerAndBannerTasksView) {
            view.showTasks(tasks)
        }
    }

    override fun showTasks(tasks: List<InternalTaskPreviewUi>) {
        val command: ViewCommand<StickerAndBannerTasksView> = ShowTasksCommand(tasks)
        // The command is queued before the check for views, so it is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command)
        // With no views, afterApply is skipped, so the strategy never learns that the command ran.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTasks(tasks)
        }

        // afterApply is reached only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable is kept inside the command, so an error placeholder can be replayed with the
     * same error.
     */
    inner class ShowPlaceholderCommand(val error: Throwable) : ViewCommand<StickerAndBannerTasksView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerAndBannerTasksView) {
            view.showPlaceholder(error)
        }
    }

    override fun showPlaceholder(error: Throwable) {
        val command: ViewCommand<StickerAndBannerTasksView> = ShowPlaceholderCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPlaceholder(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, so each instance is only a marker identified by its name.
     */
    inner class ShowEmptyPlaceholderCommand : ViewCommand<StickerAndBannerTasksView>("showEmptyPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerAndBannerTasksView) {
            view.showEmptyPlaceholder()
        }
    }

    override fun showEmptyPlaceholder() {
        val command: ViewCommand<StickerAndBannerTasksView> = ShowEmptyPlaceholderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyPlaceholder()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand : ViewCommand<StickerAndBannerTasksView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StickerAndBannerTasksView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command: ViewCommand<StickerAndBannerTasksView> = ShowLoaderCommand()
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
     * Under OneExecutionStateStrategy, afterApply removes the command from the queue, so the copy
     * runs only once.
     */
    inner class CopyToClipBoardCommand(val text: String) : ViewCommand<StickerAndBannerTasksView>("copyToClipBoard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StickerAndBannerTasksView) {
            view.copyToClipBoard(text)
        }
    }

    override fun copyToClipBoard(text: String) {
        val command: ViewCommand<StickerAndBannerTasksView> = CopyToClipBoardCommand(text)
        mViewCommands.beforeApply(command)
        // When no view is attached, the copy command stays queued and runs once a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipBoard(text)
        }

        mViewCommands.afterApply(command)
    }

}
