/*
 * Drives the dialog where a user sets, edits or cancels an auction bid for one ad. On construction
 * it loads the city's auction limits together with the ad's data, fills the view, and chooses
 * create or edit mode by whether the held bet has a start date. Date pickers and the bid field
 * write into the shared AdAuctionHolder bet. onApplyClick checks that bet against the loaded
 * limits before submitting. Submit and cancel send analytics, and on a true result they show a
 * snackbar, request an ads refresh and close the dialog; failures go through showError.
 */
package com.mirarel.featuresold.ads.auction

import android.util.Range

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ads.AdAuctionParams
import com.core.models.data.ads.AdsInfoData
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orMin
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.UploadedId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.domain.AuctionBet
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.featuresold.ads.AdsHolder

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Date

/**
 * The three qualified Long wrappers identify the ad used for loading and the estate and uploaded
 * objects used for submit and cancel. The two holders keep the bet being edited and the ads
 * refresh flag outside this presenter.
 */
class AdAuctionPresenter constructor(
        @AdsId
        private val adsId: PrimitiveWrapper<Long>,
        @UploadedId
        private val uplId: PrimitiveWrapper<Long>,
        @EstateObjectId
        private val estateObjectId: PrimitiveWrapper<Long>,
        val snackBarInteractor: SnackBarV2Interactor,
        private val adsInteractor: AdsInteractor,
        private val adAuctionHolder: AdAuctionHolder,
        private val stubFacade: StubFacade,
        private val dialogRouter: DialogRouter,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val currenciesInteractor: CurrenciesInteractor,
        private val officeSpaceInteractor: OfficeSpaceInteractor,
        private val adsHolder: AdsHolder,
        private val resourceManager: ResourceManager,
        private val relatedCitiesInteractor: RelatedCitiesInteractor,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<AdAuctionView>(), PlaceholderView.Listener {

    /**
     * Latest auction limits. It starts with a default AdAuctionParams so onApplyClick can read
     * value before loading finishes, and loadAuction replaces it on success.
     */
    private val defAuctionParams = BehaviorRelay.createDefault(AdAuctionParams())

    init {
        // Loading starts as soon as the presenter is built, before any user action.
        loadAuction()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops a date picker listener that is still registered when the screen closes before the
        // picker returned a date.
        ResultBroadcasters.removeResultListener(DATETIME_PICKER_REQUEST_CODE)
    }

    fun onCancelAuction() {
        // Only the positive button cancels the auction; the negative one just closes the
        // confirmation.
        dialogRouter.showDialog(
                DialogFragment.Arguments(
                        messageRes = R.string.estate_ads_auction_cancel_message,
                        positiveTitleRes = R.string.shared_yes,
                        negativeTitleRes = R.string.shared_no,
                        onPositiveClick = { cancelAuction() }
                )
        )
    }

    fun onStartDateClick() {
        adAuctionHolder.apply {

            onStartDateClick(viewState::showDatePicker)

            // Both pickers share one request code, so this registration replaces any listener left
            // by the end date picker. The result is cast to Date and shown as a simple day.
            ResultBroadcasters.setResultListener(DATETIME_PICKER_REQUEST_CODE) {
                val date = it as Date

                viewState.apply {
                    showStartDate(
                            value = FastDateConverter(resourceManager)
                                    .convert(date, DateFormatVariables.SIMPLE_DAY)
                    )
                }
                // Copying the held bet changes only the start date and keeps the end date and bid.
                setAuctionBet(getAuctionBet().copy(startDate = date))

                // Removing the listener after the first result keeps a later end date result from
                // being written into the start date.
                ResultBroadcasters.removeResultListener(DATETIME_PICKER_REQUEST_CODE)
            }
        }

    }

    fun onEndDateClick() {
        adAuctionHolder.apply {

            onEndDateClick(viewState::showDatePicker)

            ResultBroadcasters.setResultListener(DATETIME_PICKER_REQUEST_CODE) {
                val date = it as Date

                viewState.apply {
                    showEndDate(
                            value = FastDateConverter(resourceManager)
                                    .convert(date, DateFormatVariables.SIMPLE_DAY)
                    )
                }
                // As with the start date, only endDate changes, and the listener is removed after
                // one result.
                setAuctionBet(getAuctionBet().copy(endDate = date))

                ResultBroadcasters.removeResultListener(DATETIME_PICKER_REQUEST_CODE)
            }
        }
    }

    fun onBetValueChange(value: String) {
        adAuctionHolder.apply {
            // Whitespace is stripped before parsing, so "1 500" becomes 1500. An empty field or
            // anything that is not a whole number stores null, and onApplyClick reports that as a
            // missing bid.
            setAuctionBet(getAuctionBet().copy(betValue = value.filterNot { it.isWhitespace() }.toLongOrNull()))
        }
    }

    fun onBackClick() {
        // Resetting the held bet discards unsaved input before leaving, because loadAuction reads
        // whatever bet the holder still has.
        adAuctionHolder.setAuctionBet(AuctionBet())
        dialogRouter.exit()
    }

    fun onApplyClick() {
        var hasErrorInputs = false

        viewState.clearFocus()

        adAuctionHolder.getAuctionBet().apply {
            // Each field is checked on its own and the flag accumulates, so every missing field is
            // marked at once instead of stopping at the first.
            startDate doIfNull {
                viewState.showStartDateError()
                hasErrorInputs = true
            }
            endDate doIfNull {
                viewState.showEndDateError()
                hasErrorInputs = true
            }
            betValue doIfNull {
                viewState.showBetError()
                hasErrorInputs = true
            }
        }

        // If any field is missing, only the notice dialog is shown and the range and step checks
        // do not run.
        if (hasErrorInputs) {
            dialogRouter.showDialog(
                    DialogFragment.Arguments(
                            messageRes = R.string.shared_empty_necessary_fields,
                            positiveTitleRes = R.string.shared_ok,
                            isCancelable = false
                    )
            )
            return
        }

        defAuctionParams.value.apply {
            // android.util.Range includes both ends; a missing limit falls back to zero.
            val range = Range(minBet.orZero(), maxBet.orZero())

            when {
                // Example with min 100, max 1000 and step 50: a bid of 1100 fails here. A bid of
                // 260 passes here but leaves remainder 10 below and fails the step check. A bid of
                // 250 passes both and is submitted. Out-of-range bids also show the step error.
                range.contains(adAuctionHolder.getAuctionBet().betValue?.toInt().orMin()).not() -> viewState.showStepError()
                adAuctionHolder.getAuctionBet().betValue.orZero().toInt() % step.orZero() != 0 -> viewState.showStepError()
                else -> submitAuction()
            }
        }
    }

    //region DATA

    private fun loadAuction() {
        // The city id comes from the first office in the current search filter, and a null related
        // city throws inside fromCallable and reaches onError. The limits for that city are zipped
        // with the ad's data, so both requests must succeed before content is shown.
        Single.fromCallable {
            relatedCitiesInteractor.getBySpaceId(
                    searchFilterInteractor.get().address.offices.getFirstOrDefault().cityId
            )!!
        }
                .flatMap(adsInteractor::getAuctionParamsByCity)
                .zipWith(
                        adsInteractor.getByUplexrObjectId(adsId.value),
                        BiFunction { auctionParams: AdAuctionParams, adsInfoData: AdsInfoData ->
                            auctionParams to adsInfoData
                        }
                )
                .bindSubscriptionAsync(
                        onSuccess = { (auctionParams, adsInfoData) ->
                            viewState.showContent()

                            defAuctionParams.accept(auctionParams)

                            val firstOfficeSpace = officeSpaceInteractor.getById(
                                    searchFilterInteractor.get().address.offices.getFirstOrDefault().id
                            )
                            val currencySymbol: String = firstOfficeSpace?.let { officeSpaceInteractor ->
                                currenciesInteractor.getCurrencyById(officeSpaceInteractor.currencyId)?.symbol
                            } ?: ""

                            resourceManager.apply {
                                // The promotion text gets min, max and step with zero fallbacks,
                                // plus the symbol of the first office's currency. The symbol is
                                // empty when the office or the currency is not found.
                                viewState.showPromotion(
                                        getString(
                                                R.string.estimate_ads_specify_promotion,
                                                auctionParams.minBet.orZero(),
                                                auctionParams.maxBet.orZero(),
                                                auctionParams.step.orZero(),
                                                currencySymbol
                                        )
                                )

                                viewState.showBet(
                                        "${getString(R.string.tickets_rate)}, $currencySymbol"
                                )
                            }

                            adAuctionHolder.apply {
                                // Create mode is set first and switches to edit mode below only
                                // when the held bet has a start date.
                                setEditAuctionStatus(false)

                                viewState.showTitleMessageButton(resourceManager.getString(R.string.color_scheme_apply))

                                // An existing auction overwrites the held bet and is marked as
                                // coming from data. Without one, the holder keeps whatever bet it
                                // already had.
                                adsInfoData.auction?.let {
                                    setAuctionBet(
                                            value = AuctionBet(
                                                    startDate = it.auctionDateStart,
                                                    endDate = it.auctionDateStop,
                                                    betValue = it.auctionBet?.toInt()?.toLong()
                                            ),
                                            isFromData = true
                                    )
                                }

                                getAuctionBet().apply {
                                    // A start date switches to edit mode: the button reads save,
                                    // cancel is offered, and submit later picks the update
                                    // message. Without a start date, cancel is hidden.
                                    startDate?.let { startDate ->
                                        setEditAuctionStatus(true)
                                        viewState.showTitleMessageButton(resourceManager.getString(R.string.shared_save))
                                        viewState.showCancelAuction()

                                        viewState.showStartDate(
                                                value = FastDateConverter(resourceManager)
                                                        .convert(startDate, DateFormatVariables.SIMPLE_DAY)
                                        )
                                    } ?: viewState.hideCancelAuction()

                                    endDate?.let {
                                        viewState.showEndDate(
                                                value = FastDateConverter(resourceManager)
                                                        .convert(it, DateFormatVariables.SIMPLE_DAY)
                                        )
                                    }

                                    betValue?.let {
                                        viewState.showBetValue(it.toString())
                                    }
                                }
                            }
                        },
                        onSubscribe = {
                            viewState.showLoader()
                        },
                        onError = viewState::showErrorAuction
                )
    }

    private fun submitAuction() {
        // Sends the held bet, already validated in onApplyClick, for the estate and uploaded
        // object ids.
        adsInteractor.submitBetAuction(
                estateObjectId.value,
                uplId.value,
                adAuctionHolder.getAuctionBet()
        ).bindSubscriptionAsync(
                onSuccess = {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_AUCTION_ADD_SUCCESS)

                    if (it == true) {
                        // The success event goes out for any success result. The snackbar, refresh
                        // flag and exit follow only a true result; otherwise the dialog stays
                        // open. The text says updated or set according to the edit status chosen
                        // in loadAuction.
                        snackBarInteractor.showSnackbarV2(SnackbarData(
                                textRes = if (adAuctionHolder.getEditAuctionStatus()) {
                                    R.string.estate_ads_auction_update
                                } else {
                                    R.string.estate_ads_auction_set
                                }
                        ))

                        // Flags the ads holder for a refresh before this dialog closes.
                        adsHolder.setNeedRefresh(true)

                        dialogRouter.exit()
                    }
                },
                onError = {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_AUCTION_ADD_ERROR)
                    showError(it, ::submitAuction)
                }
        )
    }

    //endregion

    //region PLACEHOLDER

    override fun onStubErrorActionClick() = loadAuction()

    /**
     * The error stub reruns the full load; other stub actions go to StubFacade.
     */
    override fun onStubActionClick() = stubFacade.onActionClick()

    //endregion

    companion object {
        // Request code shared by both date pickers and removed again in onDestroy.
        private const val DATETIME_PICKER_REQUEST_CODE = 1138
    }

    /**
     * Deletes the auction for the estate and uploaded object ids. Unlike submit, the success event
     * is sent only on a true result, which also shows the cancel snackbar, flags a refresh and
     * closes the dialog.
     */
    private fun cancelAuction() {
        adsInteractor.deleteAuction(
                estateObjectId.value,
                uplId.value
        ).bindSubscriptionAsync(
                onSuccess = {
                    if (it) {
                        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_AUCTION_CANCEL_SUCCESS)

                        snackBarInteractor.showSnackbarV2(
                                SnackbarData(textRes = R.string.estate_ads_auction_is_cancel)
                        )

                        adsHolder.setNeedRefresh(true)

                        dialogRouter.exit()
                    }
                },
                onError = {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_AD_AUCTION_CANCEL_ERROR)
                    showError(it, ::cancelAuction)
                }
        )
    }

    /**
     * An AdsException carries its own message resource and gets a blocking dialog with no retry.
     * Any other error shows an alert whose button reruns listener, which is the submit or cancel
     * call that failed.
     */
    private fun showError(
            it: Throwable,
            listener: () -> Unit
    ) {
        if (it is AdsException) {
            showDialogError(it)
        } else {
            showAlertError(it, listener)
        }
    }

    private fun showDialogError(it: AdsException) {
        dialogRouter.showDialog(
                DialogFragment.Arguments(
                        messageRes = it.messageRes,
                        positiveTitleRes = R.string.shared_understandably,
                        isCancelable = false
                )
        )
    }

    private fun showAlertError(
            it: Throwable,
            listener: () -> Unit
    ) {
        // Closing the alert replaces it with AlertUi.Empty.
        val onCloseClick: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }

        // Network errors are tested before server errors, so an error that matches both shows the
        // network alert.
        viewState.fillAlert(
                when {
                    it.isNetworkError() -> AlertUi.NetworkError(
                            onButtonClick = listener,
                            onCloseClick = onCloseClick
                    )
                    it.isServerError() -> AlertUi.ServiceError(
                            onButtonClick = listener,
                            onCloseClick = onCloseClick
                    )
                    else -> AlertUi.SimpleError(
                            onButtonClick = listener,
                            onCloseClick = onCloseClick
                    )
                }
        )
    }

    /**
     * Runs f only when the receiver is null. f always receives null, so callers use it only for
     * side effects.
     */
    private infix fun <T> T?.doIfNull(f: (T?) -> Unit) {
        if (this == null) f(this)
    }
}
