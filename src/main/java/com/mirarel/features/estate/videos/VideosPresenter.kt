/*
 * Loads the video previews for one estate ticket when the presenter is built, converts each one to
 * a preview UI model and sends the loader, list or error to the view state. A click on a preview
 * sends an analytics event, then asks the view to open that item's path. The placeholder's error
 * action repeats the same load, its other action goes to StubFacade, and onBack leaves through the
 * dialog router.
 */
package com.mirarel.features.estate.videos

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.mirarel.business.analytics.estate.EstateAnalyticEvents

class VideosPresenter(
    @EstateTicketId
    id: PrimitiveWrapper<Long>,
    private val estateVideosInteractor: EstateVideosInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
): RxMvpPresenter<VideosView>(),
   VideosDelegate.VideosListener,
   PlaceholderView.Listener{
    private val ticketId = id.value

    /**
     * The load starts in the constructor, so it runs once per presenter, before any view may be
     * attached.
     */
    init {
        loadVideos()
    }

    private fun loadVideos() {
        // The outer map transforms the emitted list; the inner map converts each element with
        // toPreviewUi.
        val videosSingle = estateVideosInteractor.getVideos(ticketId).map { it.map { it.toPreviewUi() } }
        bindSubscriptionAsync(videosSingle, viewState::showVideos, viewState::showError, { viewState.showLoader() })
    }

    override fun onVideoClick(item: VideoPreviewUi) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_VIDEO_OPEN)
        viewState.tryOpenVideo(item.path)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    /**
     * Retrying calls loadVideos again, which binds a fresh subscription.
     */
    override fun onStubErrorActionClick() {
        loadVideos()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
}
