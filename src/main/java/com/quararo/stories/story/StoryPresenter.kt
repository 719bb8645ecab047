/*
 * Loads the cached stories when the view first attaches and converts them to UI models. It drops
 * stories that have no sub-stories and sorts the rest by id before showing the list. It then opens
 * the story whose id matches the injected storyId. currentStoryIndex points into that sorted list,
 * and the forward and backward end handlers step it, exiting the screen when they pass either
 * boundary. Each story shown sends an analytics open event and, when the context check passes, is
 * also marked as viewed through the interactor.
 */
package com.quararo.stories.story

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.compat.isRies
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.models.data.stories.StoryUi
import com.quararo.stories.StoriesInteractor
import com.quararo.stories.StoryId
import com.quararo.stories.analytics.StoriesAnalyticEvents

class StoryPresenter(
    @StoryId val storyId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val storiesInteractor: StoriesInteractor,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val context: Context): RxMvpPresenter<StoryView>() {

    /**
     * Filled once in onFirstViewAttach; currentStoryIndex indexes this list, so its order must
     * stay the same as the list given to showStories.
     */
    private val stories: MutableList<StoryUi> = mutableListOf()
    private var currentStoryIndex: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // preloadStories receives the raw cached list, before any mapping or filtering, so the
        // view may preload stories that are dropped below.
        val storiesObservable = storiesInteractor.getFromCache()
            .doOnSuccess{ viewState.preloadStories(it) }
        storiesObservable.bindSubscriptionAsync({ storiesList ->
             this@StoryPresenter.stories.addAll(storiesList
                .map { it.toUi() }
                .filter { it.subStories.isNotEmpty() }
                .sortedBy { it.id })
            viewState.hideLoading()
            viewState.showStories(stories)
            // If no story matches storyId, nothing is opened and currentStoryIndex stays 0.
            stories.firstOrNull { it.id == storyId.value }
                ?.let { showStory(it, false) }
        })
    }

    fun onStoryEnded(){
        // With 3 stories and currentStoryIndex 2, 3 < 3 is false, so the last story ending closes
        // the screen.
        if (currentStoryIndex + 1 < stories.size){
            // The prefix increment moves the index before the lookup; showStory then sets the same
            // value again through indexOf.
            showStory(stories[++currentStoryIndex], true)
        } else {
            onExitClick()
        }
    }

    fun onPreviousSubStoriesEnded(){
        // At index 0 there is no earlier story, so going back past the first one exits.
        if (currentStoryIndex - 1 >= 0){
            showStory(stories[--currentStoryIndex], true)
        } else {
            onExitClick()
        }
    }

    fun onExitClick(){
        // Notifies result listeners that the stories screen is closing
        ResultBroadcasters.sendResult(56565, true)
        dialogRouter.exit()
    }

    /**
     * A null link returns null without sending analytics or closing the dialog.
     */
    fun onReadMoreClick(readMoreLink: String?) =
        readMoreLink?.let {
            AnalyticsInteractor.sendEvent(StoriesAnalyticEvents.MAIN_STORIES_OPEN_ARTICLE)
            dialogRouter.exit()
            viewState.tryOpenLink(it)
        }

    private fun showStory(story: StoryUi, withAnimation:Boolean){
        // indexOf returns the first equal element, or -1 if the story is not in the list.
        currentStoryIndex = stories.indexOf(story)
        viewState.showStory(story, withAnimation)
        setStoryViewed(story.id)
    }

    private fun setStoryViewed(id: Long){
        AnalyticsInteractor.sendEvent(StoriesAnalyticEvents.MAIN_STORIES_OPEN, id.toString())
        if(context.isRies()){
            storiesInteractor.setViewed(id).bindSubscriptionAsync()
        }
    }

    companion object
}
