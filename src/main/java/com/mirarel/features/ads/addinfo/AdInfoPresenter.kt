/*
 * Drives the ad details screen: on creation it subscribes to the ad by adId, combines each
 * emission with the ticket's object, media and premium statuses, and pushes the resulting UI
 * model, photo slider and menu to AdInfoView. User actions from the view go through dialogRouter
 * to the edit, auction, status, date and photo screens, or start a cancel request whose errors
 * show either a dialog or a retryable alert. Result listeners registered under fixed keys in init
 * show snackbars when other screens report back, and onDestroy removes them by the same keys. The
 * fields menuItems, photos and hasAnyObjectPhotos are written by loadAd and read by later clicks,
 * so those clicks act on the last loaded data.
 */
package com.mirarel.features.ads.addinfo

import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment.Arguments
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.photoslider.PhotoSliderAnalyticEvents
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.AdvertUi
import com.veltario.models.data.media.Media
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.objectsui.di.TypeAd
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.dorroro.ads.business.AdsException
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.AdId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import com.mirarel.navigation.Screens.AdAuctionScreen
import com.mirarel.navigation.Screens.AdEditScreen
import com.mirarel.navigation.Screens.AdPublicationDateScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen
import com.mirarel.navigation.Screens.PremiumStatusScreen
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles

/**
 * Implements the placeholder and photo slider listeners so the view can forward stub and photo
 * clicks straight to it; adId, ticketId and type are read through .value each time they are
 * needed.
 */
class AdInfoPresenter(
    @AdId private val adId: PrimitiveWrapper<Long>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @TypeAd private val type: PrimitiveWrapper<Int>,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val adsInteractor: AdsInteractor,
    private val objectInteractor: ObjectInteractor,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val adsHolder: AdsHolder
) : RxMvpPresenter<AdInfoView>(), PlaceholderView.Listener, SquareBoxPhotoSliderDelegate.Listener {

    /**
     * Menu shown by onMenuClick and indexed by onActionClick; loadAd narrows it to CANCEL alone
     * for auto content, and because the else branch keeps the current list, it stays narrowed for
     * the presenter's life.
     */
    private var menuItems = listOf(ActionAdItem.EDIT, ActionAdItem.CANCEL)
    /**
     * Set from the third value of processAdvertAndMedia on each load; while false, editing shows
     * the need-photos dialog instead of opening the edit screen.
     */
    private var hasAnyObjectPhotos = false
    /**
     * String forms of the slider image URIs, kept so a photo click can open the full slider at the
     * tapped index; a load with no photo element leaves the previous value in place.
     */
    private var photos = emptyList<String>()
    /**
     * Subscription of the current loadAd stream, held so a reload can dispose the old one first.
     */
    private var disposable: Disposable? = null

    init {
        loadAd()

        // This key must match the one removed in onDestroy, or the listener outlives the
        // presenter.
        ResultBroadcasters.setResultListener(455819) {
            viewState.showSnackBar(R.string.profile_changes_saved)
        }
        setAuctionResultListeners()

        // A true value shows the loader; a false value does nothing here.
        adsHolder.observeRefresh()
            .bindSubscriptionAsync {
                if (it) viewState.showLoader()
            }
    }

    /**
     * Drops all three result listeners by the same keys used in init and
     * setAuctionResultListeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(140224)
        ResultBroadcasters.removeResultListener(210324)
        ResultBroadcasters.removeResultListener(455819)
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * A retry from the error stub reruns the whole load; loadAd disposes the previous subscription
     * first.
     */
    override fun onStubErrorActionClick() = loadAd()

    /**
     * key is ignored; clickPosition becomes the slider's start index into photos, so it relies on
     * photos matching the images the view shows.
     */
    override fun onPhotoClickListener(key: ScreenElementKey, clickPosition: Int) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_OPEN_PHOTO)
        dialogRouter.forward(
            PhotoSliderScreen(
                photos,
                clickPosition,
                argumentEvents = PhotoSliderArgumentEvents(downloadEvent = PhotoSliderAnalyticEvents.ADS_AD_PHOTO_DOWNLOAD)
            )
        )
    }

    fun onMenuClick() = viewState.showMenuSheet(menuItems)

    fun onAuctionClick() {
        sendToAnalytic(AdsAnalyticsEvent.ADS_AD_OPEN_AUCTION)
        dialogRouter.forward(AdAuctionScreen(ticketId.value, adId.value))
    }

    fun onAdditionalStatusClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_OPEN_STATUS)
        dialogRouter.forward(PremiumStatusScreen(adId.value))
    }

    fun onSiteClick(uploadLink: String) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_OPEN_LINK)
        viewState.tryToOpenLink(uploadLink)
    }

    /**
     * index is a position in the list last given to showMenuSheet; for auto content that list is
     * [CANCEL], so index 0 cancels; an index outside menuItems throws IndexOutOfBoundsException.
     */
    fun onActionClick(index: Int) {
        when (menuItems[index]) {
            ActionAdItem.EDIT -> onEditAdClick()
            ActionAdItem.CANCEL -> onCancelAdClick()
            else -> Unit
        }
    }

    fun onBackClick() = dialogRouter.exit()

    fun onDateClick() {
        dialogRouter.forward(AdPublicationDateScreen(ticketId.value, adId.value))
    }

    /**
     * Unlike the snackbar in cancelAd, this one is anchored to the passed view.
     */
    fun showSnackBar(view: View, @StringRes text: Int) =
        snackBarInteractor.showSnackbarV2(
            SnackbarData(text = text),
            parent = view
        )

    /* private section */

    private fun onEditAdClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_MENU_EDIT)
        // The edit screen gets only this ad's id and no other items, with isReset false.
        if (hasAnyObjectPhotos) {
            dialogRouter.forward(
                AdEditScreen(
                    listOf(adId.value),
                    emptyList(),
                    ticketId = ticketId.value,
                    isReset = false
                )
            )
        } else {
            dialogRouter.showDialog(Arguments(messageRes = R.string.estate_ad_need_load_photos,
                positiveButtonRes = R.string.shared_understandably, isCancelable = false))
        }
    }

    private fun onCancelAdClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_MENU_CANCEL_UPLOAD)
        // Cancelling happens only when the user confirms; the positive listener calls cancelAd
        // with the current adId.
        dialogRouter.showDialog(
            Arguments(
                messageRes = R.string.estate_ads_sure_cancel,
                positiveButtonRes = R.string.shared_yes,
                negativeButtonRes = R.string.shared_no,
                positiveListener = ResultListener { cancelAd(adId.value) }
            )
        )
    }

    private fun loadAd() {
        // Without this, a retry would leave the older stream subscribed, and both streams would
        // push data to the view.
        disposable?.dispose()
        // Each ad emission becomes one combined Single; an error from the stream or from any of
        // the three lookups goes to the view's showError.
        adsInteractor.observeById(adId.value)
            .flatMapSingle { ad ->
                Singles.zip(
                    objectInteractor.getById(ticketId.value)
                        .map { it.hasSitePhotosOrReadyLayouts },
                    estatePhotosInteractor.getMediaByTicketId(ticketId.value),
                    adsInteractor.getAvailablePremiumStatuses(adId.value)
                        .map { statuses ->
                            val currentAdStatus = statuses.firstOrNull { it.id == ad.premiumStatus?.premiumId }
                            currentAdStatus?.auction != null
                        }
                ) { hasSitePhotos, media, isForAuction ->
                    processAdvertAndMedia(ad, hasSitePhotos, media, isForAuction)
                }
            }
            .bindSubscriptionAsync(
                onNext = { (ad, photoElement, showLinkSite) ->
                    hasAnyObjectPhotos = showLinkSite
                    menuItems = if (ad.isAutoContent) {
                        listOf(ActionAdItem.CANCEL)
                    } else {
                        menuItems
                    }
                    photoElement?.images?.let {
                        photos = it.map { image -> image.toString() }
                    }
                    viewState.showData(ad)
                    viewState.showPhotos(
                        photos = listOfNotNull(photoElement),
                        isDividerVisible = ad.descriptionText.isNotBlank() && photoElement == null
                    )
                },
                onError = viewState::showError,
                onSubscribe = {
                    disposable = it
                    viewState.showLoader()
                }

            )
    }

    /**
     * Clears any alert and starts the overlay before the request, and each end path stops the
     * overlay first.
     */
    @VisibleForTesting
    internal fun cancelAd(id: Long): Boolean =
        adsInteractor.cancelAdverts(listOf(id))
            .bindSubscriptionAsync(
                onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                },
                onComplete = {
                    loaderOverlayInteractor.finishLoading()
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_CANCEL_UNLOAD_SUCCESS)
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            textRes = R.string.estate_ads_cancel_success
                        )
                    )
                    adsHolder.setNeedRefresh(true)
                },
                onError = { throwable ->
                    loaderOverlayInteractor.finishLoading()
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_CANCEL_UNLOAD_ERROR)
                    showError(throwable) { cancelAd(id) }
                }
            )

    /**
     * An AdsException carries its own message resource and gets a blocking dialog with no retry;
     * any other error gets an alert that carries the retry action.
     */
    private fun showError(e: Throwable, action: () -> Unit) = when (e) {
        is AdsException -> showDialogError(e)
        else -> showAlertError(e, action)
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(Arguments(
            messageRes = error.messageRes, positiveButtonRes = R.string.shared_understandably, isCancelable = false
        ))
    }

    /**
     * The hide action clears the alert by filling it with AlertUi.Empty.
     */
    private fun showAlertError(error: Throwable, action: () -> Unit) {
        val onHideClickListener = { viewState.fillAlert(AlertUi.Empty) }
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(action, onHideClickListener)
                error.isServerError() -> AlertUi.ServiceError(action, onHideClickListener)
                else -> AlertUi.SimpleError(action, onHideClickListener)
            }
        )
    }

    /**
     * Builds the Triple that loadAd consumes; a type value of 0 selects the stick UI.
     */
    @VisibleForTesting
    internal fun processAdvertAndMedia(
        advert: Advert,
        hasSitePhotosOrReadyLayouts: Boolean,
        media: Media,
        isAuctionAvailable: Boolean
    ): Triple<AdvertUi, SquareBoxPhotoSliderElement?, Boolean> {
        val preparedAd = advert.toUi(
            resourceManager,
            isStickUi = type.value == 0,
            isAuctionNeed = isAuctionAvailable
        )

        // Null when showOnSite or attachments is empty; otherwise it keeps the showOnSite items
        // whose id is among the attachments, at 160x160. For example, showOnSite ids 1, 2, 3 with
        // attachments [2, 3] give a slider of two images; if none match, the element is still
        // built with an empty list.
        val siteElement =
            media.showOnSite
                .takeIf { it.isNotEmpty() && advert.attachments.isNotEmpty() }
                ?.filter { advert.attachments.contains(it.id) }
                ?.map { Uri.parse(it.image.forSize(VeltarioImage.Size.W160H160)) }
                ?.let {
                    SquareBoxPhotoSliderElement(images = it, photoSize =
                    R.dimen.item_height_xxh)
                }

        // The flag passes through unchanged and becomes hasAnyObjectPhotos.
        return Triple(preparedAd, siteElement, hasSitePhotosOrReadyLayouts)
    }

    private fun setAuctionResultListeners() {
        ResultBroadcasters.setResultListener(140224) { response ->
            if (response is Int) {
                viewState.showSnackBar(response)
            }
        }
        ResultBroadcasters.setResultListener(210324) {
            viewState.showSnackBar(R.string.estate_ads_auction_is_cancel)
        }
    }

}
