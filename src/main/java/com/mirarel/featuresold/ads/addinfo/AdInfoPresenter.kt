/*
 * Drives the ad detail screen. It loads an ad together with its estate object, builds a UI model
 * and a photo slider, and sends user actions to navigation, dialogs and ad requests. Loading runs
 * at construction, on a stub error retry and whenever AdsHolder emits true. Each successful load
 * overwrites the photos list and the hasAnyObjectPhotos flag that later click handlers read. Edit
 * and cancel re-query the ad before acting, and cancel failures go through showError, which shows
 * either a blocking dialog or a retryable alert.
 */
package com.mirarel.featuresold.ads.addinfo

import android.net.Uri
import android.view.View
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.ads.AdInfoUi
import com.core.models.data.ads.AdsInfoData
import com.core.models.data.ads.toUi
import com.core.models.data.estate.Estate
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.photoslider.PhotoSliderAnalyticEvents
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.TypeAd
import com.veltario.objectsui.di.UploadedId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.generalads.AdsSelectHolder
import com.mirarel.navigation.Screens
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class AdInfoPresenter(
    @AdsId private val adsId: PrimitiveWrapper<Long>,
    @TypeAd val type: PrimitiveWrapper<Int>,
    @EstateObjectId val estateObjectId: PrimitiveWrapper<Long>,
    @UploadedId private val uplId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val adsInteractor: AdsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val estateInteractor: EstateInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val profileInteractor: ProfileInteractorRies,
    private val adsSelectHolder: AdsSelectHolder,
    private val adsHolder: AdsHolder

) : RxMvpPresenter<AdInfoView>(), PlaceholderView.Listener, SquareBoxPhotoSliderDelegate.Listener {

    /**
     * Stays false until the first load succeeds, so onEditAdClick shows the "load photos" dialog
     * until then. It is refreshed on every reload.
     */
    private var hasAnyObjectPhotos: Boolean = false
    /**
     * Holds the photo links from the last UI model, and onPhotoClickListener passes them to the
     * slider. Before any load finishes it is empty.
     */
    private var photos: List<String> = emptyList()

    init {
        loadAd()

        // The listener is registered under this numeric key and removed with the same key in
        // onDestroy. Without that removal it would outlive the presenter.
        ResultBroadcasters.setResultListener(12312) {
            viewState.showSnackbar(R.string.profile_changes_saved)
        }

        // Only a true value triggers a reload. A false emission is ignored.
        bindSubscriptionAsync(adsHolder.observeRefresh(), { if (it) loadAd() })
    }


    /**
     * Both requests must succeed for zip to emit, so an error in either the ad or the estate
     * lookup goes to showError and neither part is shown.
     */
    private fun loadAd() {
        bindSubscriptionAsync(
            Single.zip(
                getAd(),
                estateInteractor.getById(estateObjectId.value),
                BiFunction<AdsInfoData, Estate, Pair<AdInfoUi, List<SquareBoxPhotoSliderElement>>>
                { adsInfo, estateObject ->

                    hasAnyObjectPhotos = estateObject.hasAnyObjectPhotos
                    // Keeps only the estate photos whose id appears in the ad's photoIds, followed
                    // by layouts whose id appears in layoutIds. A null id list yields nothing,
                    // because the safe call gives null and null == true is false. For example,
                    // photoIds [1, 3] against photos with ids 1, 2 and 3 keeps photos 1 and 3.
                    val estateObjectPhotos =
                        estateObject.photoUrls.filter { adsInfo.photoIds?.contains(it.id) == true } +
                            estateObject.layoutUrls.filter { adsInfo.layoutIds?.contains(it.id) == true }
                    // No matching photos means no slider element at all. Otherwise exactly one
                    // element carries every matched image.
                    val photoElements =
                        if (estateObjectPhotos.isEmpty()) emptyList()
                        else listOf(
                            SquareBoxPhotoSliderElement(
                                images = estateObjectPhotos.map { Uri.parse(it.link) },
                                withBorders = true
                            )
                        )
                    val ownerId = (profileInteractor.getFromCache() as Profile).id
                    // The null check stops an ad without an agent from counting as owned.
                    // Ownership both marks the ad as the user's and enables the menu.
                    val isOwner = adsInfo.agentId != null && adsInfo.agentId == ownerId
                    adsInfo.toUi(
                        resources = resourceManager,
                        currencySymbol = currencyInteractor.getByCityId(searchFilterInteractor.get().address.city.id).symbol ?: "",
                        isMyAd = isOwner,
                        bet = adsInfo.auction?.takeIf { it.auctionId != null },
                        estatePhotos = estateObjectPhotos.map { it.link },
                        needShowMenu = isOwner
                    ) to photoElements
                }
            ),
            onSuccess = { (adsInfo, photos) ->
                this.photos = adsInfo.photos
                viewState.showData(adsInfo)
                viewState.showPhotos(photos)
            },
            onError = viewState::showError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        loadAd()
    }

    /**
     * The tapped index becomes the slider's start position within the photos field. The element
     * key is not used.
     */
    override fun onPhotoClickListener(key: ScreenElementKey, index: Int) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_OPEN_PHOTO)
        dialogRouter.forward(
            Screens.PhotoSliderScreen(
                photosUrls = photos,
                selectedPosition = index,
                argumentEvents = PhotoSliderArgumentEvents(PhotoSliderAnalyticEvents.ADS_AD_PHOTO_DOWNLOAD)
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the shared AdsSelectHolder update flag whenever this screen is destroyed.
        adsSelectHolder.setUpdateStatus(true)
        ResultBroadcasters.removeResultListener(12312)
    }

    fun showSnackBar(view: View, textRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = textRes), view = view)
    }

    fun onMenuClick() {
        viewState.showMenuSheet()
    }

    fun onAuctionClick() {
        AdsAnalyticsEvent.ADS_AD_OPEN_AUCTION.sendToAnalytic()
        dialogRouter.forward(Screens.AdAuctionScreen())
    }

    fun onAdditionalStatusClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_OPEN_STATUS)
        dialogRouter.forward(
            Screens.PremiumStatusScreen(
                advertId = adsId.value,
                platformId = uplId.value
            )
        )
    }

    fun onSiteClick(uploadLink: String) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_OPEN_LINK)
        viewState.tryToOpenLink(uploadLink)
    }

    fun onEditAdClick() {
        // This check relies on the flag from the last load and makes no request. The edit
        // analytics event is sent only after it passes.
        if (!hasAnyObjectPhotos) {
            dialogRouter.showDialog(DialogFragment.Arguments(
                    textRes = R.string.estate_ad_need_load_photos,
                    positiveButtonTextRes = R.string.shared_understandably,
                    cancelable = false
                )
            )
            return
        }
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_MENU_EDIT)
        // Fetches the ad fresh and then the upload sites for the estate object, pairing them so
        // both are available in one callback.
        bindSubscriptionAsync(
            adsInteractor.getByUplexrObjectId(adsId.value)
                .flatMap { adsInfo ->
                    adsInteractor.getSitesForUpload(estateObjectId.value)
                        .map { sites -> adsInfo to sites }
                },
            { (adsInfo, sites) ->
                if (!adsInfo.isEditLock && adsInfo.uploadId != null && sites.any { it.uploadId == adsInfo.uploadId }) {
                    dialogRouter.forward(
                        Screens.AdEditScreen(
                            listOf(adsInfo.uplexrId),
                            emptyList(),
                            estateObjectId.value,
                            true
                        )
                    )
                } else {
                    dialogRouter.showDialog(DialogFragment.Arguments(
                            textRes = R.string.estate_ad_cannot_be_edit,
                            positiveButtonTextRes = R.string.shared_understandably,
                            cancelable = false
                        )
                    )
                }
            }
        )

    }

    fun onCancelAdClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_MENU_CANCEL_UPLOAD)
        // Deletion runs only from the dialog's positive button. Choosing "no" does nothing.
        val listener: ResultListener = ResultListener { cancelAd(adsId.value) }
        dialogRouter.showDialog(arguments = DialogFragment.Arguments(
                textRes = R.string.estate_ads_sure_cancel,
                positiveButtonTextRes = R.string.shared_yes,
                negativeButtonTextRes = R.string.shared_no,
                positiveListener = listener
            )
        )
    }

    fun onBackClick() = dialogRouter.exit()

    /**
     * The first request's result is discarded; it must only succeed before the ad is fetched by
     * adsId. If it fails, the chain fails too.
     */
    private fun getAd(): Single<AdsInfoData> = adsInteractor.getAd(estateObjectId.value, adsId.value)
        .flatMap { adsInteractor.getByUplexrObjectId(adsId.value) }

    /**
     * The overlay loader starts on subscribe and is finished on both success and error, so it
     * cannot stay visible after a reply. Any retry calls this method again with the same id.
     */
    private fun cancelAd(id: Long) {
        bindSubscriptionAsync(
            single = adsInteractor.deleteByIds(id),
            onSuccess = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.finishLoading()

                if (it.success) {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_CANCEL_UNLOAD_SUCCESS)
                    // Closes the screen, confirms with a snackbar and flags AdsHolder for a
                    // refresh.
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.estate_ads_cancel_success))
                    adsHolder.setNeedRefresh(true)
                } else {
                    // A reply with success false is treated as a failure. A plain Exception is not
                    // an AdsException, so it takes the alert path with a retry.
                    showError(Exception()) { cancelAd(id) }
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_CANCEL_UNLOAD_ERROR)
                showError(it) { cancelAd(id) }

            },
            onSubscribe = { loaderOverlayInteractor.startLoading() }
        )
    }

    /**
     * An AdsException gets a non-cancelable dialog with its own message and no retry. Every other
     * error gets an alert whose button runs the listener.
     */
    private fun showError(throwable: Throwable, listener: () -> Unit) {
        when (throwable) {
            is AdsException -> showDialogError(throwable)
            else -> showAlertError(throwable, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(DialogFragment.Arguments(
                textRes = error.messageRes,
                positiveButtonTextRes = R.string.shared_understandably,
                cancelable = false
            )
        )
    }

    private fun showAlertError(throwable: Throwable, listener: () -> Unit) {
        val onClose: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        }
        // The network check is made first, so an error matching both the network and server checks
        // shows the network alert. Anything matching neither shows a generic error.
        val error = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(onButtonClick = listener, onCloseClick = onClose)
            throwable.isServerError() -> AlertUi.ServiceError(onButtonClick = listener, onCloseClick = onClose)
            else -> AlertUi.SimpleError(onButtonClick = listener, onCloseClick = onClose)
        }

        viewState.fillAlert(error)
    }
}
