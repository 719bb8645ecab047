/*
 * Drives a screen that plays a list of object stories. On first attach it loads the cached
 * stories, maps them to UI models with the cached profile id, and opens the one whose id matches
 * the injected storyId. Callbacks from the video view move `currentStoryIndex` forward or back
 * through the shared `stories` list via `showStory`. `showStory` also records the link used for
 * event reporting and marks the story viewed. User actions report a `StoryAction` through the
 * interactor, but only after a story has been shown. Deleting removes the current story,
 * broadcasts a list-update result, and shows a neighbour, or exits when none remain.
 */
package com.veltario.objectsui.objectstories

import android.view.View
import androidx.annotation.StringRes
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
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ObjectStoryPresenter(
    @StoryId private val storyId: PrimitiveWrapper<String>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val snackBarV2Interactor: SnackBarV2Interactor,
    private val activityCommandExecutor: ActivityCommandExecutor,
) : RxMvpPresenter<ObjectStoryView>(),
    ObjectStoryVideoView.Listener {

    /**
     * Subscription of the 100 ms progress ticker. It is disposed before each restart and before
     * moving to another story, so only one ticker calls `updateProgress`.
     */
    private var percentageDisposable: Disposable? = null

    /**
     * Video link of the shown story, set in `showStory`. It stays null until a story is shown, and
     * while it is null `sendEvent` reports nothing.
     */
    private var urlForEvent: String? = null
    /**
     * Position of the shown story in `stories`. `showStory` sets it from `indexOf`, so it becomes
     * -1 if the story is not in the list.
     */
    private var currentStoryIndex = 0
    /**
     * Replaced whole by each load result; deletion then mutates this list in place.
     */
    private var stories: MutableList<ObjectStoryUi> = mutableListOf()

    private fun loadStory() {
        // The cached profile id is read inside the inner map, once for every story mapped.
        val stories = objectStoriesInteractor.getObjectStoriesFromCache().map { list ->
            list.map { it.toObjectStoryUi(profileInteractor.getFromCache().id, resourceManager) }
        }

        // The result is delivered asynchronously to `handleLoadingStoriesSuccess`, which fills
        // `stories`.
        stories.bindSubscriptionAsync(::handleLoadingStoriesSuccess)

    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading runs from the first view attach only, not from later re-attaches.
        loadStory()
    }

    override fun startProgressRendering() {
        observeVideoProgress()
    }

    override fun onMoreClick() {
        // Lists every menu item in enum declaration order; `onMenuItemClick` indexes that same
        // order, so positions stay aligned.
        viewState.showMoreBottomSheet(ObjectStoriesMenuItem.values().toList())
    }

    override fun onExitClick() {
        // `CLOSE_STORIES` is sent before leaving, while `urlForEvent` still names the last shown
        // story.
        sendEvent(StoryAction.CLOSE_STORIES)
        dialogRouter.exit()
    }

    override fun onStoryEnded() {
        // Advances only if a next story exists. For example, with 3 stories at index 2, `3 < 3`
        // fails, so the screen closes instead.
        if (currentStoryIndex + 1 < stories.size) {
            percentageDisposable?.dispose()
            showStory(stories[currentStoryIndex + 1], true)
        } else {
            onExitClick()
        }
    }

    override fun onPreviousStoriesEnded() {
        // Mirrors `onStoryEnded` backwards: at index 0, `-1 >= 0` fails, so going back from the
        // first story closes the screen.
        if (currentStoryIndex - 1 >= 0) {
            percentageDisposable?.dispose()
            showStory(stories[currentStoryIndex - 1], true)
        } else {
            onExitClick()
        }
    }

    override fun onError() {
        // The alert's callback is `closeAlert`, which replaces it with `AlertUi.Empty`.
        viewState.fillAlert(AlertUi.VideoPlayingError(::closeAlert))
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

    fun onMenuItemClick(position: Int) {
        // `position` must lie within the enum's values, otherwise indexing throws.
        val item = ObjectStoriesMenuItem.values().toList()[position]
        when (item) {
            ObjectStoriesMenuItem.DOWNLOAD -> onDownloadStoryClick()
            ObjectStoriesMenuItem.DELETE -> onDeleteStoryClick()
        }
    }

    fun onPermissionAlwaysDenied() {
        // Offers to open system settings; the command's callback retries downloading the current
        // story's video.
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
                        }
                    )
                }
            )
        )
    }

    private fun handleLoadingStoriesSuccess(
        objectStories: List<ObjectStoryUi>
    ) {
        // Copies into a mutable list, because deletion later removes entries from it.
        stories = objectStories.toMutableList()
        viewState.hideLoading(true)
        viewState.showStories(stories)
        // When no story matches `storyId`, nothing is shown, `OPEN_STORIES` is not sent and
        // `urlForEvent` stays null.
        stories.find { it.id == storyId.value }?.let { story ->
            showStory(story, false)
            // Runs after `showStory`, which sets `urlForEvent`; in the reverse order the event
            // would be dropped.
            sendEvent(StoryAction.OPEN_STORIES)
        }
    }


    private fun sendEvent(action: StoryAction) {
        val part = extractPart()
        if (part != null) {
            // Only links that match `extractPart` produce an event; any other link is a silent
            // no-op.
            objectStoriesInteractor.sendEvent(part, action).bindSubscriptionAsync()
        }
    }

    // Part of the current video link after "video/" that identifies the story in events
    private fun extractPart(): String? {
        // Takes everything after the first "video/" that contains `.mp4?t=`. For example,
        // `host/video/a/b.mp4?t=5` yields `a/b.mp4?t=5`, while a link without `.mp4?t=` yields
        // null.
        val pattern = Regex("""video/(.*\.mp4\?t=.*)""")
        val result = urlForEvent?.let { pattern.find(it) }
        return result?.groups?.get(1)?.value
    }

    private fun onDownloadStoryClick() {
        viewState.downloadVideo(stories[currentStoryIndex].videoLink)
        sendEvent(StoryAction.DOWNLOAD_STORIES)
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_DOWNLOAD.sendToAnalytic()
    }

    private fun onDeleteStoryClick() {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_CANCEL.sendToAnalytic()
        sendEvent(StoryAction.CANCEL_STORIES)
        // Playback is paused while the deletion request runs; the error alert's dismiss action
        // resumes it.
        viewState.pause(true)
        // The last callback passed clears any alert and calls `hideLoading(false)`.
        objectStoriesInteractor.deleteObjectStory(
            stories[currentStoryIndex].id, profileInteractor.getFromCache().id
        ).bindSubscriptionAsync(
            {
                handleDeletionSuccess()
            },
            ::handleDeletionError,
            {
                closeAlert()
                viewState.hideLoading(false)
            }
        )
    }

    fun showSnackBar(
        view: View,
        @StringRes res: Int,
        icon: SnackbarIconStyle
    ) {
        // Shows the message anchored to the given view, unlike `viewState.showSnackBar` used after
        // deletion.
        snackBarV2Interactor.showSnackbarV2(
            SnackbarData(
                messageRes = res,
                iconStyle = icon
            ),
            view = view
        )
    }

    private fun handleDeletionSuccess() {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_CANCEL_SUC.sendToAnalytic()
        // Broadcast before local updates, so listeners hear of the change even if the screen then
        // exits.
        ResultBroadcasters.sendResult(REQUEST_UPDATE_STORIES_LIST, true)
        viewState.hideLoading(isVisible = true)

        viewState.showSnackBar(
            R.string.object_stories_success_delete,
            iconStyle = SnackbarIconStyle.Success
        )

        // Removes the story at the current index. With 3 stories at index 2, deleting leaves 2,
        // and the clamp below moves to index 1. Deleting index 0 keeps index 0, which now holds
        // the former second story.
        stories.removeAt(currentStoryIndex)

        if (stories.isEmpty()) {
            onExitClick()
        } else {
            // After removal only the upper bound can be exceeded; `showStory` then resets the
            // index again via `indexOf`.
            currentStoryIndex = currentStoryIndex.coerceIn(0, stories.size - 1)
            viewState.showStories(stories)
            showStory(stories[currentStoryIndex], true)
        }

    }

    private fun handleDeletionError(
        error: Throwable,
    ) {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_M_CANCEL_ER.sendToAnalytic()
        viewState.hideLoading(isVisible = true)
        // Both alert kinds carry a retry that re-runs the whole delete flow, including its
        // analytics and `CANCEL_STORIES` event. Their dismiss action resumes playback and clears
        // the alert.
        val alert = if (error.isNetworkError()) {
            AlertUi.NetworkError(
                { onDeleteStoryClick() },
                { viewState.pause(false);closeAlert() }
            )
        } else {
            AlertUi.SimpleError(
                { onDeleteStoryClick() },
                { viewState.pause(false);closeAlert() }
            )
        }
        viewState.fillAlert(alert)
    }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun showStory(story: ObjectStoryUi, isAnimationNeeded: Boolean) {
        // `indexOf` finds the first entry equal to `story`.
        currentStoryIndex = stories.indexOf(story)
        urlForEvent = story.videoLink
        viewState.showStory(story, isAnimationNeeded)
        // Sent on every display, including revisits of a story already seen.
        objectStoriesInteractor.setObjectStoryViewed(story.id).bindSubscriptionAsync()
    }

    private fun observeVideoProgress() {
        percentageDisposable?.dispose()
        // Ticks every 100 ms until disposed; each tick only asks the view to update its progress.
        val listener =
            Observable
                .interval(100, TimeUnit.MILLISECONDS)

        listener.bindSubscriptionAsync(
            {
                viewState.updateProgress()
            },
            onSubscribe = {
                percentageDisposable = it
            }
        )
    }

    companion object {
        // Result key telling listeners that the stories list has changed
        private const val REQUEST_UPDATE_STORIES_LIST = 1256695
    }
}
