/*
 * Implements StoryView by turning each call into a command object, which goes into mViewCommands
 * and is forwarded to every attached view. beforeApply lets the command's strategy queue it, so a
 * view that attaches later receives it on replay. afterApply lets strategies such as one-execution
 * remove the command once it has been delivered.
 */
package com.quararo.stories.story

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.stories.Story
import com.veltario.models.data.stories.StoryUi

open class `StoryView$$State` : MvpViewState<StoryView>(), StoryView {

    override fun showStories(stories: List<StoryUi>) {
        val command = ShowStoriesCommand(stories)
        mViewCommands.beforeApply(command)

        // This early return skips afterApply, so a command issued with no view attached stays
        // queued until a view attaches and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStories(stories)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStory(story: StoryUi, withAnimation: Boolean) {
        val command = ShowStoryCommand(story, withAnimation)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStory(story, withAnimation)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun tryOpenLink(link: String) {
        val command = TryOpenLinkCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.tryOpenLink(link)
        }

        mViewCommands.afterApply(command)
    }

    override fun preloadStories(stories: List<Story>) {
        val command = PreloadStoriesCommand(stories)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.preloadStories(stories)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class given to ViewCommand tell the strategy which queued
     * commands this one relates to.
     */
    inner class ShowStoriesCommand(val stories: List<StoryUi>) : ViewCommand<StoryView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoryView) {
            view.showStories(stories)
        }
    }

    /**
     * Keeps both the story and the animation flag, so a replay shows the same story with the flag
     * from the last call.
     */
    inner class ShowStoryCommand(val story: StoryUi, val withAnimation: Boolean) : ViewCommand<StoryView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoryView) {
            view.showStory(story, withAnimation)
        }
    }

    /**
     * Has no arguments, so a replay only repeats the hide.
     */
    inner class HideLoadingCommand() : ViewCommand<StoryView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoryView) {
            view.hideLoading()
        }
    }

    /**
     * Keeps the link so that a view attaching after the call can still receive it once.
     */
    inner class TryOpenLinkCommand(val link: String) : ViewCommand<StoryView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StoryView) {
            view.tryOpenLink(link)
        }
    }

    /**
     * Holds the raw Story list rather than UI models, matching what the presenter passes before
     * its own mapping.
     */
    inner class PreloadStoriesCommand(val stories: List<Story>) : ViewCommand<StoryView>("preloadStories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StoryView) {
            view.preloadStories(stories)
        }
    }
}
