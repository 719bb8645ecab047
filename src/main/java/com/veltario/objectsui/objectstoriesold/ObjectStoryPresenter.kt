/*
 * Drives a story viewer: on first attach it loads cached stories, maps each to a UI model using
 * the cached profile id, shows them, and opens the story whose id matches the injected id.
 * Video-view callbacks move currentStoryIndex forward or back and exit past either end. showStory
 * is the one place that sets the index and the event URL, and it marks the story viewed. Actions
 * are reported through sendEvent, which needs a URL fragment from the current video link. Deletion
 * drops the current story and shows a neighbour, while a 100 ms interval drives progress updates.
 */
package com.veltario.objectsui.objectstoriesold

import android.view.View
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.objectstories.ObjectStoryUi
import com.core.models.data.estate.objectstories.StoryAction
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.di.StoryId
import com.veltario.objectsui.views.ObjectStoryVideoView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ObjectStoryPresenter(
    @StoryId private val storyId: PrimitiveWrapper<String>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val snackBarV2Interactor: SnackBarV2Interactor,
    private val activityCommandExecutor: ActivityCommandExecutor,
) : RxMvpPresenter<ObjectStoryView>(), ObjectStoryVideoView.Listener {
    /**
     * Position in stories of the story on screen; set only by showStory and clamped after
     * deletion, then read by download, delete and navigation.
     */
    private var currentStoryIndex: Int = 0

    /**
     * Held so that a new progress ticker, or a switch of story, can stop the previous one.
     */
    private var percentageDisposable: Disposable? = null

    /**
     * Null until the first showStory call, so any sendEvent before that sends nothing.
     */
    private var urlForEvent: String? = null

    /**
     * Replaced as a whole on load and shrunk in place on deletion.
     */
    var stories: MutableList<ObjectStoryUi> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStory()
    }

    override fun startProgressRendering() {
        observeVideoProgress()
    }

    /**
     * onMenuItemClick maps positions back through the same values() order, so the list shown and
     * the lookup must stay in step.
     */
    override fun onMoreClick(): Unit = viewState.showMoreBottomSheet(ObjectStoriesMenuItem.values().toList())

    override fun onExitClick() {
        sendEvent(StoryAction.CLOSE_STORIES)
        dialogRouter.exit()
    }

    /**
     * Example: with 3 stories, index 2 gives 3, which is not below size, so the viewer exits. The
     * ticker is disposed before switching; startProgressRendering starts it again.
     */
    override fun onStoryEnded() {
        val newIndex = currentStoryIndex + 1
        if (newIndex < stories.size) {
            percentageDisposable?.dispose()
            showStory(stories[newIndex], true)
        } else {
            onExitClick()
        }
    }

    /**
     * Going back from index 0 gives -1, which exits instead of showing a story.
     */
    override fun onPreviousStoriesEnded() {
        val newIndex = currentStoryIndex - 1
        if (newIndex >= 0) {
            percentageDisposable?.dispose()
            showStory(stories[newIndex], true)
        } else {
            onExitClick()
        }
    }

    override fun onError() {
        viewState.fillAlert(
            AlertUi.VideoPlayingError(::closeAlert),
        )
    }

    override fun onPause() {
        sendEvent(StoryAction.PAUSE_STORIES)
    }

    override fun onPlay() {
        sendEvent(StoryAction.PLAY_STORIES)
    }

    fun sendLongTapEvent() {
        sendEvent(StoryAction.LONGTAP_PAUSE_STORIES)
    }

    override fun onStoryChange() {
        sendEvent(StoryAction.TAP_LEFT_RIGHT)
    }

    /**
     * The position indexes values() directly, so an out-of-range position throws, and items other
     * than download and delete do nothing.
     */
    fun onMenuItemClick(position: Int) {
        when (ObjectStoriesMenuItem.values().toList()[position]) {
            ObjectStoriesMenuItem.DOWNLOAD -> onDownloadStoryClick()
            ObjectStoriesMenuItem.DELETE -> onDeleteStoryClick()
            else -> {}
        }
    }

    /**
     * The settings callback downloads the story that is current when it runs, not when the dialog
     * was opened.
     */
    fun onPermissionAlwaysDenied() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.shared_need_permissions,
                messageRes = R.string.system_need_camera_and_storage_permissions,
                buttonPositiveRes = R.string.shared_ok,
                buttonNegativeRes = R.string.shared_cancel,
                positiveCallback = {
                    activityCommandExecutor.execute(
                        createOpenSettingsCommand {
                            viewState.downloadVideo(stories[currentStoryIndex].videoLink)
                        },
                    )
                },
            ),
        )
    }

    private fun loadStory() {
        bindSubscriptionAsync(
            objectStoriesInteractor
                .getObjectStoriesFromCache()
                .map { list ->
                    list.map {
                        // The cached profile is read and cast to Profile once per story to supply
                        // its id.
                        it.toObjectStoryUi((profileInteractor.getFromCache() as Profile).id, resourceManager)
                    }
                },
            onSuccess = ::handleLoadingStoriesSuccess,
        )
    }

    private fun handleLoadingStoriesSuccess(objectStories: List<ObjectStoryUi>) {
        // Copied into a mutable list so that deletion can remove entries.
        stories = objectStories.toMutableList()
        viewState.hideLoading(animate = true)
        viewState.showStories(stories)
        // This local shadows the property; if no story has the injected id, nothing is shown and
        // no open event is sent.
        val stories = stories.firstOrNull { it.id == storyId.value }
        stories?.let {
            showStory(stories, false)
            sendEvent(StoryAction.OPEN_STORIES)
        }
    }

    private fun sendEvent(eventAction: StoryAction) {
        extractPart()?.let {
            bindSubscriptionAsync(
                objectStoriesInteractor.sendEvent(it, eventAction),
            )
        }
    }
    /**
     * Example: a link ending in "video/clip.mp4?t=42" yields "clip.mp4?t=42". A link without
     * "video/", ".mp4?t=" yields null, so the event is skipped.
     */
    private fun extractPart(): String? {
        val regex = "video/(.*\\.mp4\\?t=.*)".toRegex()
        return urlForEvent?.let {
            regex.find(it)?.groups?.get(1)?.value
        }
    }
    private fun onDownloadStoryClick() {
        viewState.downloadVideo(stories[currentStoryIndex].videoLink)
        sendEvent(StoryAction.DOWNLOAD_STORIES)

        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_DOWNLOAD.sendToAnalytic()
    }

    /**
     * Playback is paused before the request, and the id is read now, so the story deleted is the
     * one current at the click.
     */
    private fun onDeleteStoryClick() {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_CANCEL.sendToAnalytic()
        sendEvent(StoryAction.CANCEL_STORIES)
        viewState.pause(byUser = true)
        val storyId = stories[currentStoryIndex].id

        // onSubscribe clears any alert left by an earlier failed attempt before the request runs.
        bindSubscriptionAsync(
            objectStoriesInteractor.deleteObjectStory(storyId, profileInteractor.getFromCache().id),
            onComplete = ::handleDeletionSuccess,
            onError = ::handleDeletionError,
            onSubscribe = {
                closeAlert()
                viewState.hideLoading(animate = false)
            },
        )
    }

    fun showSnackBar(rootView: View, textRes: Int, iconStyle: SnackbarIconStyle) {
        snackBarV2Interactor.showSnackbarV2(
            SnackbarData(messageId = textRes, icon = iconStyle),
            rootView = rootView,
        )
    }

    private fun handleDeletionSuccess() {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_CANCEL_SUC.sendToAnalytic()
        // Tells result listeners that a story was deleted
        ResultBroadcasters.sendResult(1256695, true)
        viewState.hideLoading(animate = true)
        viewState.showSnackBar(R.string.object_stories_success_delete, SnackbarIconStyle.Success)
        stories.removeAt(currentStoryIndex)

        if (stories.isEmpty()) {
            onExitClick()
        } else {
            // Example: deleting index 2 of 3 leaves size 2, and the index is clamped to 1, the
            // previous story. Deleting index 0 keeps 0, which is now the following story.
            currentStoryIndex = currentStoryIndex.coerceIn(0, stories.size - 1)
            viewState.showStories(stories)
            showStory(stories[currentStoryIndex], true)
        }
    }

    /**
     * Network errors and other errors get different alerts with the same actions. Retry reruns the
     * whole deletion, analytics and event included, for the story current at that moment.
     */
    private fun handleDeletionError(error: Throwable) {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_CANCEL_ER.sendToAnalytic()
        viewState.hideLoading(animate = true)
        viewState.fillAlert(
            if (error.isNetworkError()) {
                AlertUi.NetworkError(
                    ::onDeleteStoryClick,
                    {
                        viewState.pause(byUser = false)
                        closeAlert()
                    },
                )
            } else {
                AlertUi.SimpleError(
                    ::onDeleteStoryClick,
                    {
                        viewState.pause(byUser = false)
                        closeAlert()
                    },
                )
            },
        )
    }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * indexOf returns the first equal element, so with equal duplicates the index points to the
     * first. Every call, revisits included, marks the story viewed.
     */
    private fun showStory(story: ObjectStoryUi, animate: Boolean) {
        currentStoryIndex = stories.indexOf(story)
        urlForEvent = story.videoLink
        viewState.showStory(story, animate)

        bindSubscriptionAsync(objectStoriesInteractor.setObjectStoryViewed(story.id))
    }

    /**
     * Disposing first keeps at most one interval alive; the new disposable is captured on
     * subscribe so that navigation can stop it.
     */
    private fun observeVideoProgress() {
        percentageDisposable?.dispose()
        val observable = Observable.interval(
            INTERVAL_VIDEO_PLAYING_CHECK_MS,
            TimeUnit.MILLISECONDS
        )
        bindSubscriptionAsync(
            observable = observable,
            onNext = { viewState.updateProgress() },
            onSubscribe = { percentageDisposable = it },
        )
    }

    companion object {
        private const val INTERVAL_VIDEO_PLAYING_CHECK_MS = 100L
    }
}
