/*
 * Drives the auction screen for an advert. It loads an Auction through one of two delegates, keeps
 * the user's edits in a relay, and on apply either hands the settings back to the caller or saves
 * them on the server. The relay is the shared state: loading fills it, the date pickers and bet
 * buttons replace it with modified copies, and every new value is mapped to UI and pushed to the
 * view. The submitting flag is fixed at construction. It picks the delegate, and it decides
 * whether apply and cancel only broadcast a result and close, or first call the interactor.
 */
package com.mirarel.features.ads.auction

import androidx.annotation.VisibleForTesting
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ads.premium.auction.Auction
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.talmetec.sendToAnalytic
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.AdId
import com.mirarel.di.AuctionBetSize
import com.mirarel.di.AuctionDateEnd
import com.mirarel.di.AuctionDateStart
import com.mirarel.di.IsFromSubmitting
import com.mirarel.di.PlatformId
import com.mirarel.di.PremiumId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder
import java.util.Date

class AdAuctionPresenter(
    @AdId
    private val adId: PrimitiveWrapper<Long>,
    @TicketId
    private val ticketId: PrimitiveWrapper<Long>,
    @PlatformId
    private val platformId: PrimitiveWrapper<Long>,
    @PremiumId
    private val premiumId: PrimitiveWrapper<Long>,
    @AuctionDateStart
    private val dateStart: PrimitiveWrapper<Long>,
    @AuctionDateEnd
    private val dateEnd: PrimitiveWrapper<Long>,
    @AuctionBetSize
    private val betSize: PrimitiveWrapper<Int>,
    @IsFromSubmitting
    isFromSubmitting: PrimitiveWrapper<Boolean>,
    private val platformsHolder: PlatformsHolder,
    private val adsInteractor: AdsInteractor,
    private val adsHolder: AdsHolder,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
) : RxMvpPresenter<AdAuctionView>(), PlaceholderView.Listener {

    /**
     * Read once, so the mode cannot change for the presenter's lifetime; init reads the
     * constructor parameter of the same name.
     */
    private val isFromSubmitting = isFromSubmitting.value

    /**
     * Holds the latest auction; the click handlers read its value without a null check, so they
     * depend on a load having emitted first.
     */
    private val auction: BehaviorRelay<Auction> = BehaviorRelay.create()

    private val presenterDelegate: AdAuctionPresenterDelegate

    init {
        // Submitting mode builds the auction from the injected platform, premium, bet and
        // epoch-millisecond dates; otherwise it is fetched for the existing advert and ticket.
        presenterDelegate = if (isFromSubmitting.value) {
            SubmittingDelegate(
                platformId.value,
                premiumId.value,
                platformsHolder,
                betSize.value,
                Date(dateStart.value),
                Date(dateEnd.value)
            )
        } else {
            AdvertInfoDelegate(adId.value, ticketId.value, adsInteractor)
        }
        loadAuction()

        // The relay replays its latest value, so content reaches the view whether the load or this
        // binding finishes first.
        val auctionUi = auction.hide().map { it.toUi(resourceManager) }
        bindSubscriptionAsync(
            auctionUi,
            viewState::showContent
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the date listener in case a picker was opened but never returned a result.
        ResultBroadcasters.removeResultListener(RES_LISTENER_DATE)
    }

    override fun onStubErrorActionClick() {
        loadAuction()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * The start date may range from now up to the current end date; the listener copies the picked
     * date into the auction and unregisters itself after one result.
     */
    fun onStartDateClick() {
        viewState.showDatePicker(
            itemDate = auction.value.dateStart,
            minDate = Date(),
            maxDate = auction.value.dateEnd
        )
        ResultBroadcasters.setResultListener(
            resultCode = RES_LISTENER_DATE,
            listener = { result ->
                result as Date
                auction.accept(auction.value.copy(dateStart = result))
                ResultBroadcasters.removeResultListener(RES_LISTENER_DATE)
            }
        )
    }

    /**
     * The end date's only limit is the current start as its minimum; both pickers register under
     * the same result code.
     */
    fun onEndDateClick() {
        viewState.showDatePicker(
            itemDate = auction.value.dateEnd,
            minDate = auction.value.dateStart,
        )
        ResultBroadcasters.setResultListener(
            resultCode = RES_LISTENER_DATE,
            listener = { result ->
                result as Date
                auction.accept(auction.value.copy(dateEnd = result))
                ResultBroadcasters.removeResultListener(RES_LISTENER_DATE)
            }
        )
    }

    /**
     * Moves the bet by the auction's own step, e.g. betSize 300 with step 50 becomes 250, and the
     * new copy redraws the screen.
     */
    fun onDecreaseBetClick() {
        with(auction.value) {
            auction.accept(copy(betSize = betSize - step))
        }
    }

    fun onIncreaseBetClick() {
        with(auction.value) {
            auction.accept(copy(betSize = betSize + step))
        }
    }

    fun onCancelAuctionClick() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.estate_ads_auction_cancel_message,
                positiveButtonRes = R.string.shared_yes,
                negativeButtonRes = R.string.shared_no,
                positiveListener = { cancelAuction() }
            )
        )
    }

    /**
     * Builds AuctionData from the edited auction; betDays is differenceInDays of end and start,
     * converted to Int.
     */
    fun onApplyClick() {
        with(auction.value) {
            val data = AuctionData(
                platformId = platformId.value,
                dateStart = dateStart,
                dateEnd = dateEnd,
                betSize = betSize,
                betDays = differenceInDays(dateEnd, dateStart).toInt()
            )
            if (isFromSubmitting) {
                submitAuction(data = data)
            } else {
                saveAuctionData(data = data, isCancel = false)
            }
        }
    }

    /**
     * Shows the loader on subscribe, pushes the loaded auction into the relay, and sends failures
     * to the error view.
     */
    private fun loadAuction() {
        bindSubscriptionAsync(
            presenterDelegate.getAuctionInfo(),
            auction::accept,
            viewState::showError,
            { viewState.showLoader() }
        )
    }

    private fun cancelAuction() {
        // In submitting mode cancel broadcasts the platform id under the removal code and closes
        // without a request; otherwise a null auction is saved.
        if (isFromSubmitting) {
            // request code of the auction removal result
            ResultBroadcasters.sendResult(
                resultCode = 210324,
                result = platformId.value
            )
            dialogRouter.exit()
        } else {
            saveAuctionData(data = null, isCancel = true)
        }
    }

    /**
     * Hands the AuctionData to whoever listens on this code, then closes the screen; no request is
     * made.
     */
    private fun submitAuction(data: AuctionData) {
        // request code of the auction set result
        ResultBroadcasters.sendResult(
            resultCode = 140224,
            result = data
        )
        dialogRouter.exit()
    }

    /**
     * Sends data?.auction to the interactor, and this is null when cancelling. On subscribe it
     * clears any previous alert and starts the overlay loader. On success it logs analytics,
     * broadcasts, then handles the updated advert. On failure it logs analytics and shows an alert
     * whose retry calls this method again with the same arguments.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun saveAuctionData(
        data: AuctionData?,
        isCancel: Boolean,
    ) {
        bindSubscriptionAsync(
            adsInteractor.changeAuctionInfo(adId.value, data?.auction),
            { updatedAdvert ->
                sendAnalyticsEvent(isCancel, true)
                sendResults(isCancel = isCancel)
                handleSavingSuccess(updatedAdvert)
            },
            {
                sendAnalyticsEvent(isCancel, false)
                handleSavingError(error = it) { saveAuctionData(data, isCancel) }
            },
            {
                closeAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun handleSavingSuccess(updatedAdvert: UpdatedAdvert) {
        loaderOverlayInteractor.finishLoading()
        // The ads list is flagged for refresh even when rejection reasons came back; the screen
        // closes only when there are none.
        adsHolder.setNeedRefresh(true)
        if (updatedAdvert.rejectedReasons.isEmpty()) {
            dialogRouter.exit()
        } else {
            showDialogError(updatedAdvert = updatedAdvert)
        }
    }

    private fun handleSavingError(error: Throwable, listener: () -> Unit) {
        loaderOverlayInteractor.finishLoading()
        val alert = when {
            // Network errors are checked before server errors, so an error matching both gets the
            // network alert; each alert retries through listener and dismisses through closeAlert.
            error.isNetworkError() -> AlertUi.NetworkError(listener, ::closeAlert)
            error.isServerError() -> AlertUi.ServiceError(listener, ::closeAlert)
            else -> AlertUi.SimpleError(listener, ::closeAlert)
        }
        viewState.fillAlert(alert)
    }

    private fun sendAnalyticsEvent(isCancel: Boolean, isSuccess: Boolean) {
        // Maps the two flags onto four events; an add failure falls into the else branch.
        when {
            isSuccess && isCancel -> AdsAnalyticsEvent.ADS_AD_AUCTION_CANCEL_SUCCESS
            isSuccess && !isCancel -> AdsAnalyticsEvent.ADS_AD_AUCTION_ADD_SUCCESS
            !isSuccess && isCancel -> AdsAnalyticsEvent.ADS_AD_AUCTION_CANCEL_ERROR
            else -> AdsAnalyticsEvent.ADS_AD_AUCTION_ADD_ERROR
        }.sendToAnalytic()
    }

    private fun sendResults(isCancel: Boolean) {
        // Cancel broadcasts true on the removal code, and a save broadcasts a snackbar string
        // resource on the set code; submitting mode sends a platform id and AuctionData on these
        // same codes.
        when (isCancel) {
            true -> ResultBroadcasters.sendResult(
                resultCode = 210324,
                result = true
            )
            false -> ResultBroadcasters.sendResult(
                resultCode = 140224,
                result = getSnackBarText()
            )
        }
    }

    private fun showDialogError(updatedAdvert: UpdatedAdvert) {
        // Only the first rejection reason is shown; first() is reached only after the caller saw a
        // non-empty list, and the dialog cannot be dismissed except by its button, which closes
        // the screen.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = updatedAdvert.rejectedReasons.first().messageRes,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
                isFullScreenInDialog = false,
                positiveListener = { onClose() }
            )
        )
    }

    private fun getSnackBarText(): Int =
        if (presenterDelegate.isEdit) {
            R.string.estate_ads_auction_update
        } else {
            R.string.estate_ads_auction_set
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun onClose() {
        dialogRouter.exit()
    }

    companion object {

        private const val RES_LISTENER_DATE = 1138
    }
}
