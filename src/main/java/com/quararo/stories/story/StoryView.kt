/*
 * Declares the commands the presenter sends to the story screen. AddToEndSingle commands keep only
 * their latest call in the state queue and replay it to a reattached view. OneExecution commands
 * are delivered once and are not replayed.
 */
package com.quararo.stories.story

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.stories.Story
import com.veltario.models.data.stories.StoryUi

interface StoryView: MvpView{

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStories(stories: List<StoryUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStory(story: StoryUi, withAnimation: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoading()

    /**
     * One-shot, so recreating the view does not open the link a second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun preloadStories(stories: List<Story>)
}
