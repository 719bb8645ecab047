/*
 * Turns each ObjectStoryView call into a command object. The command is queued under its strategy,
 * applied right away to every attached view, and kept so views attaching later receive it on
 * replay, in queue order. The inner command classes hold the arguments and repeat the call through
 * apply. showMoreBottomSheet and downloadVideo run once; the other commands keep only their most
 * recent call.
 */
package com.veltario.objectsui.objectstoriesold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.estate.objectstories.ObjectStoryUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackbarIconStyle

/**
 * Records the commands of ObjectStoryView and replays them to views that attach later; most commands
 * keep only their latest call, while one-shot commands run once and are then dropped.
 */
class `ObjectStoryView$$State` : MvpViewState<ObjectStoryView>(), ObjectStoryView {

    /**
     * Each override has the same shape. beforeApply stores the command before any view is checked,
     * so nothing is lost while detached. Attached views then receive the call, and afterApply lets
     * the strategy keep or drop the command.
     */
    override fun showMoreBottomSheet(items: List<ObjectStoriesMenuItem>) {
        val command = ShowMoreBottomSheetCommand(items)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.showMoreBottomSheet(items) }
            // This one-shot command is removed here, so a later attach does not reopen the sheet.
            // A command queued while detached runs on the next attach and is removed then.
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest call survives: with no view attached, hideLoading(true) then
     * hideLoading(false) replay just false.
     */
    override fun hideLoading(animate: Boolean) {
        val command = HideLoadingCommand(animate)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.hideLoading(animate) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The replay follows queue order, so a list sent before showStory reaches a new view before
     * the story does, as the fragment's showStory needs.
     */
    override fun showStories(stories: List<ObjectStoryUi>) {
        val command = ShowStoriesCommand(stories)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.showStories(stories) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the most recent story is replayed, with the animate flag of that call.
     */
    override fun showStory(story: ObjectStoryUi, animate: Boolean) {
        val command = ShowStoryCommand(story, animate)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.showStory(story, animate) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest flag is kept; since the fragment treats true as pause and false as play, a
     * view attaching after pause(true), pause(false) resumes.
     */
    override fun pause(byUser: Boolean) {
        val command = PauseCommand(byUser)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.pause(byUser) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: once applied the request is dropped, so reattaching does not download again.
     */
    override fun downloadVideo(url: String) {
        val command = DownloadVideoCommand(url)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.downloadVideo(url) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A newer call replaces the queued one, so a view attaching later gets one updateProgress
     * however many were made.
     */
    override fun updateProgress() {
        val command = UpdateProgressCommand()
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.updateProgress() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The last snackbar request remains queued and is shown again to a view attaching later.
     */
    override fun showSnackBar(res: Int, iconStyle: SnackbarIconStyle) {
        val command = ShowSnackBarCommand(res, iconStyle)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null && currentViews.isNotEmpty()) {
            currentViews.forEach { it.showSnackBar(res, iconStyle) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name string is each command's tag and the strategy class sets queueing.
     * AddToEndSingleStrategy drops an earlier command of the same class and appends the new one,
     * so [showStories, showStory(a)] plus showStory(b) gives [showStories, showStory(b)].
     * OneExecutionStateStrategy appends and removes after applying.
     */
    inner class ShowMoreBottomSheetCommand(val items: List<ObjectStoriesMenuItem>) : ViewCommand<ObjectStoryView>("showMoreBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.showMoreBottomSheet(items)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<ObjectStoryView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.fillAlert(ui)
    }

    inner class HideLoadingCommand(val animate: Boolean) : ViewCommand<ObjectStoryView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.hideLoading(animate)
    }

    inner class ShowStoriesCommand(val stories: List<ObjectStoryUi>) : ViewCommand<ObjectStoryView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.showStories(stories)
    }

    inner class ShowStoryCommand(val story: ObjectStoryUi, val animate: Boolean) : ViewCommand<ObjectStoryView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.showStory(story, animate)
    }

    inner class PauseCommand(val byUser: Boolean) : ViewCommand<ObjectStoryView>("pause", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.pause(byUser)
    }

    inner class DownloadVideoCommand(val url: String) : ViewCommand<ObjectStoryView>("downloadVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.downloadVideo(url)
    }

    inner class UpdateProgressCommand() : ViewCommand<ObjectStoryView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.updateProgress()
    }

    inner class ShowSnackBarCommand(val res: Int, val iconStyle: SnackbarIconStyle) : ViewCommand<ObjectStoryView>("showSnackBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectStoryView) = view.showSnackBar(res, iconStyle)
    }
}
