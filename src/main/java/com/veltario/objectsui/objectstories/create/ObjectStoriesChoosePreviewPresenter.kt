/*
 * Runs a screen that pulls three preview frames from a video and then uploads that video as a
 * story, with the frame the user picks as its preview. Frame loading starts as soon as the
 * presenter is created, and each frame is pushed to the view, together with its time code in
 * milliseconds, as it arrives. onDoneClick builds the upload request from the injected params, the
 * cached profile id and the chosen time code. The upload result goes to a success handler or an
 * error handler. Both handlers log analytics and stop the overlay loader. The error handler then
 * shows a dialog or a retryable alert. Every alert is dismissed through closeAlert, which resets
 * it to AlertUi.Empty.
 */
package com.veltario.objectsui.objectstories.create

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.talmetec.conversion.ConversionAnalyticsEvent
import com.talmetec.sendToAnalytic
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
import com.veltario.models.data.estate.objectstories.RealtyClass
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.objectsui.di.StoriesParams
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.quararo.objects.space.objectstories.ObjectStoriesUploadParams
import com.quararo.profile.ries.ProfileInteractorRies

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable

import network.HttpError

/**
 * The injected params supply the video uri, type, object id, realty class, city id and the
 * fromSharing flag that every step below reads.
 */
internal class ObjectStoriesChoosePreviewPresenter(
    @StoriesParams private val params: ObjectStoriesParams,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val contentResolver: ContentResolver,
    private val dialogRouter: DialogRouter,
    internal val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val context: Context
) : RxMvpPresenter<ObjectStoriesChoosePreviewView>() {

    /**
     * These are result codes sent through ResultBroadcasters: the first is sent on exit and the
     * second after a successful upload.
     */
    companion object {
        private const val FINISH_OBJECT_STORIES_CREATION = 123365
        private const val OBJECT_STORIES_UPDATE = 22021401
    }

    /**
     * The id is read from the profile cache on each access, so onDoneClick uses whatever profile
     * is cached at the moment of the upload.
     */
    private val profileId: Long
        get() = profileInteractor.getFromCache().id

    init {
        loadPreviews()
    }


    /**
     * The duration is read in milliseconds and the frames are taken at quarter points, so a 10000
     * ms video gives time codes 2500, 5000 and 7500. The SimpleError alert passes this method back
     * as its retry action, so a retry starts again with fresh lists and a fresh retriever.
     */
    internal fun loadPreviews() {
        // One variable is shared by all three frame Singles and is reset by each doOnSubscribe, so
        // each reported time runs from the most recent subscription.
        var generationStartTime = 0L
        // The time codes and bitmaps are filled on the main thread in arrival order, so index n of
        // one list matches index n of the other.
        val timeCodes = mutableListOf<Long>()
        val bitmaps = mutableListOf<Bitmap>()

        val retriever = MediaMetadataRetriever()
        val uri = Uri.parse(params.uri)

        Observable
            .fromCallable {
                // The data source is set inside the callable, so it runs on the computation
                // scheduler, and a failure here reaches the onError branch.
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloat()
                    ?: throw Exception("Cannot calc duration")
            }
            .flatMap { duration ->
                // Frames at 25%, 50% and 75% of the video duration
                listOf(1, 2, 3)
                    .toObservable()
                    .flatMapSingle { i ->
                        Single
                            .fromCallable {
                                // The duration is a Float, so the product is truncated toward zero
                                // when it is converted to Long.
                                val timeCode = (duration * i * 0.25F).toLong()
                                // getFrameAtTime takes microseconds, so the time code is
                                // multiplied by 1000. OPTION_CLOSEST_SYNC returns the nearest sync
                                // frame, which may not lie exactly at the time code.
                                val bitmap = retriever.getFrameAtTime(
                                    timeCode * 1000,
                                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                ) ?: throw Exception("Cannot frame at $timeCode")
                                timeCode to bitmap
                            }
                            .doOnSubscribe { generationStartTime = System.currentTimeMillis() }
                            .doOnSuccess {
                                sendToAnalytic(ObjectStoriesAnalyticEvent.STORIES_OBJECT_GENERATION_PREVIEW_TIME_SUCCESS) {
                                    "preview_number" to i
                                    "generationTimeMillis" to (System.currentTimeMillis() - generationStartTime).toString()
                                }
                            }
                            .doOnError {
                                sendToAnalytic(ObjectStoriesAnalyticEvent.STORIES_OBJECT_GENERATION_PREVIEW_TIME_ERROR) {
                                    "preview_number" to i
                                    "generationTimeMillis" to (System.currentTimeMillis() - generationStartTime).toString()
                                }
                            }
                    }
            }
            .doFinally {
                // The retriever is released only once the stream completes, fails or is disposed,
                // because every frame callable reads from it.
                retriever.release()
            }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.main())
            .bindSubscriptionAsync(
                { (timeCode, bitmap) ->
                    timeCodes.add(timeCode)
                    // The same mutable lists are handed to the view on every emission, each time
                    // one entry longer than before.
                    bitmaps.add(bitmap)
                    viewState.setBitmaps(bitmaps, timeCodes)
                },
                onComplete = { viewState.fillAlert(AlertUi.Empty) },
                onError = {
                    viewState.showErrorImages()
                    viewState.fillAlert(AlertUi.SimpleError(this::loadPreviews, this::closeAlert))
                },
                onSubscribe = { viewState.showLoader() }
            )
    }

    /**
     * The creation flow receives true under the finish code before this dialog exits.
     */
    fun onExitClick() {
        ResultBroadcasters.sendResult(
            resultCode = FINISH_OBJECT_STORIES_CREATION,
            result = true
        )
        dialogRouter.exit()
    }

    /**
     * isChangePreview only decides whether the preview analytics event is sent; the time code is
     * passed on as a string.
     */
    fun onDoneClick(timeCode: String, isChangePreview: Boolean) {
        if (isChangePreview) {
            sendToAnalytic(ObjectStoriesAnalyticEvent.STORIES_OBJECT_PREVIEW)
        }

        val uri = Uri.parse(params.uri)
        val uploadParams = ObjectStoriesUploadParams(
            uri = uri,
            type = params.type,
            objectId = params.objectId,
            authorId = profileId.toString(),
            timeCodForPreview = timeCode,
            realtyClass = params.realtyClass,
            cityId = params.cityId
        )

        // This value is captured by the result callbacks and set in onSubscribe, so the reported
        // time covers only the upload itself.
        var startUploadTime = 0L

        // The retry action calls onDoneClick again with the same arguments, which rebuilds the
        // upload params and restarts the timer.
        objectStoriesInteractor
            .uploadStories(uploadParams)
            .sendMetrics(
                activatorEvent = ObjectStoriesAnalyticEvent.STORIES_UPLOAD_START,
                errorEvent = ObjectStoriesAnalyticEvent.STORIES_UPLOAD_ERROR
            )
            .bindSubscriptionAsync(
                onSuccess = { handleUploadingSuccess(uri, startUploadTime) },
                onError = { handleUploadingError(it, uri, startUploadTime, retryAction = { onDoneClick(timeCode, isChangePreview) }) },
                onSubscribe = {
                    startUploadTime = System.currentTimeMillis()
                    loaderOverlayInteractor.startLoading()
                    closeAlert()
                }
            )
    }

    /**
     * On success, analytics are logged, the loader stops, every dialog is closed and the update
     * result is broadcast.
     */
    private fun handleUploadingSuccess(uri: Uri, startUploadTime: Long) {
        // Extension and size are read from the content resolver only so they can be sent as
        // analytics fields.
        val extension = contentResolver.getFileExtension(uri)
        val size = contentResolver.getSizeMb(uri)
        sendToAnalytic(
            if (params.fromSharing) {
                ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_SUCCESS
            } else {
                ObjectStoriesAnalyticEvent.STORIES_OBJECT_ADD_SUCCESS
            }
        ) {
            "object_id" to params.objectId
            "video_extension" to extension.toString()
            "video_size" to size
            "uploadTimeMillis" to (System.currentTimeMillis() - startUploadTime).toString()
        }
        sendToAnalytic(ConversionAnalyticsEvent.CONV_STORIES)
        loaderOverlayInteractor.finishLoading()
        dialogRouter.closeAll()
        // toLongOrNull gives null for a non-numeric object id, and that null is passed through
        // orZero.
        ResultBroadcasters.sendResult(
            resultCode = OBJECT_STORIES_UPDATE,
            result = params.objectId.toLongOrNull().orZero()
        )
    }

    /**
     * The error message is sent as an empty string when the error has no message.
     */
    private fun handleUploadingError(
        error: Throwable,
        uri: Uri,
        startUploadTime: Long,
        retryAction: () -> Unit
    ) {
        val extension = contentResolver.getFileExtension(uri)
        val size = contentResolver.getSizeMb(uri)
        sendToAnalytic(
            if (params.fromSharing) {
                ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_ERROR
            } else {
                ObjectStoriesAnalyticEvent.STORIES_OBJECT_ADD_ERROR
            }
        ) {
            "object_id" to params.objectId
            "video_size" to size
            "video_extension" to extension.toString()
            "video_error" to (error.message ?: "")
            "uploadTimeMillis" to (System.currentTimeMillis() - startUploadTime).toString()
        }

        // The loader is stopped before the branching below, so it is stopped whichever branch
        // runs.
        loaderOverlayInteractor.finishLoading()

        // The order matters: the two story exceptions are checked first, then network errors, then
        // HTTP server errors. Anything else falls through to the generic alert.
        when {
            error is UploadVideoStoryException.VideoAlreadyUploadedError -> {
                showDialogVideoAlreadyUploadedError()
            }

            error is UploadVideoStoryException.NotFoundObjectError -> {
                showDialogNotFoundError()
            }

            error.isNetworkError() -> {
                viewState.fillAlert(AlertUi.NetworkError(retryAction, this::closeAlert))
            }

            error is HttpError && error.isServerError() -> {
                viewState.fillAlert(AlertUi.ServiceError(retryAction, this::closeAlert))
            }

            else -> {
                viewState.fillAlert(AlertUi.SimpleError(retryAction, this::closeAlert))
            }
        }
    }

    private fun showDialogVideoAlreadyUploadedError() {
        // realtyClass is compared with the enum value strings; for any other class, the generic
        // object string is shown in lower case.
        val objectName = when (params.realtyClass) {
            RealtyClass.ZASTR_JK.value -> resourceManager.getString(R.string.shared_new_complex)
            RealtyClass.NEW_COTTAGGES.value -> resourceManager.getString(R.string.shared_cottage_village)
            else -> resourceManager.getString(R.string.shared_object).lowCase()
        }
        // This dialog cannot be cancelled, and its homeListener closes every dialog rather than
        // only this one.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                textTitle = resourceManager.getString(R.string.object_stories_video_already_uploaded_info, objectName),
                textCancel = R.string.shared_understandably,
                isCancelable = false,
                homeListener = { dialogRouter.closeAll() }
            )
        )
    }

    private fun showDialogNotFoundError() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleResId = R.string.object_stories_wait_database_to_be_updated,
                textTitleResId = R.string.object_stories_wait_database_to_be_updated_info,
                textCancel = R.string.shared_understandably,
                isCancelable = false,
                homeListener = { dialogRouter.closeAll() }
            )
        )
    }

    /**
     * This resets the alert to Empty and is passed as the dismiss action to every alert.
     */
    internal fun closeAlert() = viewState.fillAlert(AlertUi.Empty)

}
