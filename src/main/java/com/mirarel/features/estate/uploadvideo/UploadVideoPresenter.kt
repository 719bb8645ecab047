/*
 * Uploads a video by URL for the ticket id taken from the injected wrapper. A click sends
 * analytics and starts the upload from videosInteractor under a loader overlay. Success refreshes
 * estate content state, closes the dialog and broadcasts a true result. Failure shows an alert
 * chosen by error kind, and its retry repeats the whole click.
 */
package com.mirarel.features.estate.uploadvideo

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.di.TicketId

class UploadVideoPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val videosInteractor: EstateVideosInteractor,
    private val updateEstateHolder: UpdateEstateHolder,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<UploadVideoView>() {

    /**
     * Unwrapped once at construction, so every upload from this presenter uses the same ticket.
     */
    private val ticketId: Long = ticketId.value

    fun onBack() {
        dialogRouter.exit()
    }

    /**
     * Both result branches end the loader started in the trailing block, which also clears any
     * alert left from an earlier failure.
     */
    fun onUploadClick(url: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD)
        bindSubscriptionAsync(videosInteractor.uploadVideo(ticketId, url), {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD_SUCCESS)
            loaderOverlayInteractor.finishLoading()
            onUploaded()
        }, { error ->
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD_ERROR)
            loaderOverlayInteractor.finishLoading()
            // Retry calls this method again with the same URL, so VIDEO_ADD is sent once more and
            // a new upload subscription is bound.
            showError(error) { onUploadClick(url) }
        }) {
            viewState.fillAlert(AlertUi.Empty)
            loaderOverlayInteractor.startLoading()
        }
    }

    /**
     * Network errors are checked before server errors, so an error matching both shows
     * NetworkError; cancel replaces the alert with AlertUi.Empty.
     */
    private fun showError(error: Throwable, onRetry: () -> Unit) {
        val onCancel = { viewState.fillAlert(AlertUi.Empty) }
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(onRetry, onCancel)
                error.isServerError() -> AlertUi.ServiceError(onRetry, onCancel)
                else -> AlertUi.SimpleError(onRetry, onCancel)
            }
        )
    }

    private fun onUploaded() {
        updateEstateHolder.updateContentState()
        dialogRouter.exit()
        ResultBroadcasters.sendResult(27062023, true)
    }

    companion object
}
