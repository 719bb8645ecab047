/*
 * Drives a screen that shows three candidate preview frames taken from a chosen video, then
 * uploads the video as a story using the time code the user picked. On creation it decodes the
 * frames off the main thread and pushes each one to the view as it arrives, using lists that live
 * inside the loading call. A done click builds upload parameters from the injected story params
 * plus the cached profile id, shows an overlay loader, and routes the outcome to a success or an
 * error handler. Both handlers report analytics with the video's extension and size. Errors become
 * either a blocking dialog or an inline alert whose retry repeats the same click.
 */
package com.veltario.objectsui.objectstoriesold.create

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.talmetec.conversion.ConversionAnalyticsEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.create.UploadVideoStoryException
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.file.getFileExtension
import com.core.stuffs.file.getSizeMb
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.objectsui.di.StoriesParams
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.objects.estate.objectstories.ObjectStoriesUploadParams
import com.quararo.profile.ries.ProfileInteractorRies

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable

import network.HttpError

/**
 * All constructor values are injected collaborators, and the view is reached through viewState.
 * Per-load state lives only in local variables of loadPreviews, so each retry starts from empty
 * lists.
 */
class ObjectStoriesChoosePreviewPresenter(
        @StoriesParams private val params: ObjectStoriesParams,
        override val schedulers: SchedulersProvider,
        private val resourceManager: ResourceManager,
        private val contentResolver: ContentResolver,
        private val dialogRouter: DialogRouter,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val objectStoriesInteractor: ObjectStoriesInteractor,
        private val profileInteractor: ProfileInteractorRies,
        private val context: Context
) : RxMvpPresenter<ObjectStoriesChoosePreviewView>() {

    init {
        // Loading begins as soon as the presenter is built, not on a user action.
        loadPreviews()
    }

    private fun loadPreviews() {
        // Set when a frame's single is subscribed and read when it succeeds or fails, so the
        // reported generation time is measured from that moment.
        var generationStartTime = 0L
        // These two lists grow together, one entry per emitted frame, and stay paired by index.
        // The view gets the whole lists each time, so after the second frame it receives two
        // bitmaps and their two times.
        val framesTime = mutableListOf<Long>()
        val bitmaps = mutableListOf<Bitmap>()

        // One retriever serves the duration read and every frame read. It must stay open until all
        // three frames are taken, which is why it is released once in doFinally rather than after
        // each frame.
        val retriever = MediaMetadataRetriever()
        val uri = Uri.parse(params.uri)
        // The data source is set inside the Rx chain. A new retriever is made on every retry.
        Observable.fromCallable {
            retriever.setDataSource(context, uri)
            val time = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            // The duration metadata is a millisecond value held as a string. If it is missing, the
            // whole chain fails and onError shows the error images with a retry alert.
            time?.toFloat() ?: throw Exception("Cannot calc duration")
        }
                .flatMap { duration ->
                    // Previews are taken at 1/4, 2/4 and 3/4 of the video duration
                    listOf(1, 2, 3).toObservable()
                            .flatMapSingle { i ->
                                Single.fromCallable {
                                    // Example: a 10 000 ms video gives frame times of 2 500, 5 000
                                    // and 7 500 ms.
                                    val frameTimeInMillis: Long = (duration * i * 0.25f).toLong()
                                    // getFrameAtTime takes microseconds, hence the multiplication
                                    // by 1 000. OPTION_CLOSEST_SYNC returns the nearest sync
                                    // frame, so the image may sit off the exact time, yet the
                                    // computed millisecond value is the one passed on to the view.
                                    val frame = retriever
                                            .getFrameAtTime(frameTimeInMillis * 1_000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                            ?: throw Exception("Cannot frame at $frameTimeInMillis")
                                    (frameTimeInMillis to frame)
                                }
                                        .doOnSubscribe {
                                            generationStartTime = System.currentTimeMillis()
                                        }
                                        .doOnSuccess {
                                            // Timing is reported for each preview on both success
                                            // and error. preview_number is the 1 to 3 index from
                                            // the list above.
                                            sendToAnalytic(ObjectStoriesAnalyticEvent.STORIES_OBJECT_GENERATION_PREVIEW_TIME_SUCCESS) {
                                                to("preview_number", i)
                                                to("generationTimeMillis", (System.currentTimeMillis() - generationStartTime).toString())
                                            }
                                        }
                                        .doOnError {
                                            sendToAnalytic(ObjectStoriesAnalyticEvent.STORIES_OBJECT_GENERATION_PREVIEW_TIME_ERROR) {
                                                to("preview_number", i)
                                                to("generationTimeMillis", (System.currentTimeMillis() - generationStartTime).toString())
                                            }
                                        }
                            }
                }.doFinally {
                    // Released on completion, error or disposal.
                    retriever.release()
                }
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.main())
                .bindSubscriptionAsync(
                        onNext = { it ->
                            framesTime.add(it.first)
                            bitmaps.add(it.second)
                            viewState.setBitmaps(bitmaps, framesTime)
                        },
                        onError = {
                            viewState.showErrorImages()
                            viewState.fillAlert(
                                    AlertUi.SimpleError(this::loadPreviews, this::closeAlert)
                            )
                        },
                        onComplete = {
                            viewState.fillAlert(AlertUi.Empty)
                        },
                        onSubscribe = {
                            viewState.showLoader()
                        }
                )
    }

    private fun getProfileId(): Long {
        // Reads the profile from the cache only, with no network call. Its id becomes the upload's
        // author id as a string.
        return profileInteractor.getFromCache().id
    }

    fun onExitClick() {
        // Broadcasts true under this result code to any registered listener before leaving the
        // dialog flow.
        ResultBroadcasters.sendResult(123365, true)
        dialogRouter.exit()
    }

    /**
     * timeCode is passed through unchanged as the preview time code. isChangePreview only decides
     * whether the preview analytics event is sent.
     */
    fun onDoneClick(timeCode: String, isChangePreview: Boolean) {
        if (isChangePreview) {
            sendToAnalytic(ObjectStoriesAnalyticEvent.STORIES_OBJECT_PREVIEW)
        }
        val uri = Uri.parse(params.uri)
        // This local shadows the injected params. Inside its own initializer the name still means
        // the injected property, but after this line it means the upload parameters, while the
        // handlers keep reading the injected ones.
        val params = ObjectStoriesUploadParams(
                uri = uri,
                type = params.type,
                objectId = params.objectId,
                authorId = getProfileId().toString(),
                timeCodForPreview = timeCode,
                realtyClass = params.realtyClass,
                cityId = params.cityId
        )
        // sendMetrics wraps the call with start and error events. On subscribe the loader starts
        // and any open alert is cleared, and each outcome handler finishes the loader. The retry
        // lambda reruns this whole method with the same arguments, so it rebuilds the parameters
        // and reads the profile id again.
        objectStoriesInteractor.uploadStories(params)
                .sendMetrics(
                        activatorEvent = ObjectStoriesAnalyticEvent.STORIES_UPLOAD_START,
                        errorEvent = ObjectStoriesAnalyticEvent.STORIES_UPLOAD_ERROR
                )
                .bindSubscriptionAsync(
                        onSuccess = { handleUploadingSuccess(uri) },
                        onError = { error -> handleUploadingError(error, uri) { onDoneClick(timeCode, isChangePreview) } },
                        onSubscribe = {
                            loaderOverlayInteractor.startLoading()
                            closeAlert()
                        }
                )
    }

    private fun handleUploadingSuccess(uri: Uri) {
        // Extension and size are read through the content resolver after the upload, and only for
        // analytics.
        val videoExtension = contentResolver.getFileExtension(uri)
        val videoSize = contentResolver.getSizeMb(uri)
        sendToAnalytic(
                event = if (params.fromSharing) {
                    ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_SUCCESS
                } else {
                    ObjectStoriesAnalyticEvent.STORIES_OBJECT_ADD_SUCCESS
                }
        ) {
            to("object_id", params.objectId)
            to("video_extension", videoExtension.toString())
            to("video_size", videoSize)
        }
        sendToAnalytic(
                event = ConversionAnalyticsEvent.CONV_STORIES
        )
        loaderOverlayInteractor.finishLoading()
        // Closes every dialog in the router, then broadcasts the object id. An id that is not a
        // number is sent as 0 through orZero.
        dialogRouter.closeAll()
        ResultBroadcasters.sendResult(
                resultCode = 22021401,
                result = params.objectId.toLongOrNull().orZero()
        )
    }

    /**
     * retryAction goes only to the network, server and generic alerts. The two dialogs offer no
     * retry, and their home listener closes every dialog.
     */
    private fun handleUploadingError(error: Throwable, uri: Uri, retryAction: () -> Unit) {
        val videoExtension = contentResolver.getFileExtension(uri)
        val videoSize = contentResolver.getSizeMb(uri)
        sendToAnalytic(
                event = if (params.fromSharing) {
                    ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_ERROR
                } else {
                    ObjectStoriesAnalyticEvent.STORIES_OBJECT_ADD_ERROR
                }
        ) {
            to("object_id", params.objectId)
            to("video_size", videoSize)
            to("video_extension", videoExtension.toString())
            to("video_error", error.message ?: "")
        }
        loaderOverlayInteractor.finishLoading()
        // Branches are checked in order and the first match wins, so the two story-specific
        // exceptions get their dialogs before the general network and HTTP tests are tried.
        when {
            error is UploadVideoStoryException.VideoAlreadyUploadedError -> {
                showDialogVideoAlreadyUploadedError()
            }
            error is UploadVideoStoryException.NotFoundObjectError -> {
                showDialogNotFoundError()
            }
            error.isNetworkError() -> {
                viewState.fillAlert(
                        AlertUi.NetworkError(retryAction, this::closeAlert)
                )
            }
            // Only an HttpError that reports a server error gets the service alert. Every other
            // error falls through to the generic alert.
            error is HttpError && error.isServerError() -> {
                viewState.fillAlert(
                        AlertUi.ServiceError(retryAction, this::closeAlert)
                )
            }
            else -> {
                viewState.fillAlert(
                        AlertUi.SimpleError(retryAction, this::closeAlert)
                )
            }
        }
    }

    /**
     * The dialog is not cancelable, so it stays until the user presses the acknowledge button.
     */
    private fun showDialogNotFoundError() {
        val dialogArgs = DialogFragment.Arguments(
                titleResId = R.string.object_stories_wait_database_to_be_updated,
                textTitleResId = R.string.object_stories_wait_database_to_be_updated_info,
                textCancel = R.string.shared_understandably,
                isCancelable = false,
                homeListener = { dialogRouter.closeAll() }
        )
        dialogRouter.showDialog(dialogArgs)
    }

    private fun showDialogVideoAlreadyUploadedError() {
        // Chooses the noun inserted into the message according to the realty class. A class equal
        // to ZASTR_JK.value yields the new-complex string, and any class that matches neither case
        // yields the generic object string in lower case.
        val objectName = when (params.realtyClass) {
            RealtyClass.ZASTR_JK.value -> {
                resourceManager.getString(R.string.shared_new_complex)
            }
            RealtyClass.NEW_COTTAGGES.value -> {
                resourceManager.getString(R.string.shared_cottage_village)
            }
            else -> {
                resourceManager.getString(R.string.shared_object).lowCase()
            }
        }
        val dialogArgs = DialogFragment.Arguments(
                textTitle = resourceManager.getString(
                        R.string.object_stories_video_already_uploaded_info,
                        objectName
                ),
                textCancel = R.string.shared_understandably,
                isCancelable = false,
                homeListener = { dialogRouter.closeAll() }
        )
        dialogRouter.showDialog(dialogArgs)
    }

    /**
     * Serves as the dismiss action of every alert and also runs when an upload is subscribed.
     */
    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    companion object
}
