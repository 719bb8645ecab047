/*
 * Lets the user pick an additional paid status for an ad and edit its title, then applies, changes
 * or removes that status through AdsInteractor. loadData fetches the ad's premium statuses and its
 * info together, turns the statuses into UI items, appends a reset item and pushes the list
 * through statusesRelay, which the view observes. Clicks on items rewrite the relay's list, and
 * onApplyClick reads the selection back from it, comparing against the stored adInfoData to choose
 * a delete, a status change, a title change or plain exit. Each request wraps itself in the loader
 * overlay; on success it flags AdsHolder for refresh and closes, on failure it shows a dialog or a
 * retryable alert.
 */
package com.mirarel.featuresold.ads.additionalstatus

import androidx.annotation.VisibleForTesting
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ads.AdditionalUi
import com.core.models.data.ads.AdsInfoData
import com.core.models.data.ads.addResetItem
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.UploadedId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.domain.AdpremiumStatus
import com.dorroro.ads.data.domain.toUi
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.featuresold.ads.AdsHolder
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * adsId drives loading, while estateObjectId and uplId identify the ad for deleting or changing
 * the status.
 */
@InjectViewState
class AdditionalStatusPresenter(
    @AdsId
    private val adsId: PrimitiveWrapper<Long>,
    @EstateObjectId
    private val estateObjectId: PrimitiveWrapper<Long>,
    @UploadedId
    private val uplId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val adsInteractor: AdsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackbarInteractor: SnackBarV2Interactor,
    private val adsHolder: AdsHolder,
    private val stubFacade: StubFacade
) : RxMvpPresenter<AdditionalStatusView>(), PlaceholderView.Listener, StatusAdapter.StatusDelegate.Listener {

    /**
     * The empty default keeps value non-null for the value!! in onStatusClick; init skips this
     * replayed value so the view is not sent an empty list.
     */
    private val statusesRelay = BehaviorRelay.createDefault<List<AdditionalUi>>(listOf())

    /**
     * Null until loadData succeeds; while null, onApplyClick cannot reach changeStatus or
     * changeTitle.
     */
    private var adInfoData: AdsInfoData? = null

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retries the whole load from the error stub.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    /**
     * Single selection: every item is copied with isSelect true only where statusId equals id, so
     * with ids 1, 2, 3 and 1 selected, clicking 3 leaves only 3 selected.
     */
    override fun onStatusClick(id: Long) {
        statusesRelay.value!!.map { item ->
            item.copy(isSelect = item.statusId == id)
        }.let(statusesRelay::accept)
    }

    init {
        loadData()
        // skip(1) drops the value the BehaviorRelay replays on subscription, so only lists from
        // loading or clicks reach showData.
        statusesRelay.hide().skip(1).bindSubscriptionAsync(viewState::showData)
    }

    private fun loadData() {
        // zip emits only when both requests succeed; if either fails the error callback gets that
        // failure.
        Single.zip(
            adsInteractor.getPremiumStatuses(adsId.value),
            adsInteractor.getByUplexrObjectId(adsId.value),
            BiFunction { statuses: List<AdpremiumStatus>, data: AdsInfoData ->
                val uiStatuses = statuses.map { status ->
                    status.toUi(
                        currencyInteractor.getByCityId(
                            searchFilterInteractor.get().address.city.id
                        ).symbol ?: "",
                        data.premiumStatusId?.toLong().orZero()
                    )
                }
                // Symbol falls back to an empty string when the city's currency has none, and a
                // null premiumStatusId becomes 0 before being passed to toUi.
                Pair(uiStatuses, data)
            }
        ).bindSubscriptionAsync(
            {
                // Stored before the list is published so onApplyClick compares against the loaded
                // data.
                adInfoData = it.second

                statusesRelay.accept(it.first.addResetItem(resourceManager))
                viewState.setDescription(it.second.premiumTitle)
                // Description is shown unless shouldHaveAuctionIcon is exactly true; null counts
                // as not an auction ad.
                viewState.changeDescriptionVisibility(it.second.shouldHaveAuctionIcon != true)
            },
            viewState::showError,
            {
                // Loader callback, paired with showData or showError from the view.
                viewState.showLoader()
            }
        )
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onInfoClick() {
        dialogRouter.showDialog(DialogFragment.Arguments(
                title = R.string.estate_ad_header_requirements,
                text = R.string.additional_status_info,
                positiveButton = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Returns Unit? because the last branch yields null when adInfoData is missing. Order matters:
     * delete skips title validation. Example: loaded status 5, selected 7 leads to changeStatus;
     * selected 5 with a new title leads to changeTitle; nothing changed leads to onBack. With
     * nothing selected value is empty and statusId null, so a loaded status still differs and
     * changeStatus is sent with an empty value.
     */
    fun onApplyClick(description: String): Unit? {
        val status =
            statusesRelay.value.firstOrNull { status -> status.isSelect }
        val value = status?.value ?: ""
        return when {
            // With no current premium status there is nothing to remove, so the screen just
            // closes.
            value == DELETE -> if (adInfoData?.premiumStatusId != null) {
                deleteStatus()
            } else {
                onBack()
            }
            // checkDescription may already have shown its own dialog before the view marks the
            // field.
            !checkDescription(description) -> viewState.showDescriptionError()
            else -> adInfoData?.let { data ->
                when {
                    data.premiumStatusId?.toLong() != status?.statusId -> changeStatus(
                        description,
                        value
                    )
                    data.premiumTitle != description -> changeTitle(description)
                    else -> onBack()
                }
            }
        }
    }

    // Auction ads need a title of at least 8 characters that is not written in capitals only
    private fun checkDescription(description: String): Boolean {
        return when {
            // An empty title, or any title on a non-auction ad, passes unchecked.
            adInfoData?.shouldHaveAuctionIcon == true && description.isNotEmpty() ->
                when {
                    description.length < 8 -> {
                        dialogRouter.showDialog(DialogFragment.Arguments(
                                text = R.string.estate_ad_heading_min_count,
                                positiveButton = R.string.shared_understandably,
                                isCancelable = false
                            )
                        )
                        false
                    }
                    // "ABCDEFGH" fails here, and so does "12345678", since neither contains a
                    // lowercase letter.
                    description.none(Char::isLowerCase) -> {
                        dialogRouter.showDialog(DialogFragment.Arguments(
                                text = R.string.estate_ad_heading_capital_letters,
                                positiveButton = R.string.shared_understandably,
                                isCancelable = false
                            )
                        )
                        false
                    }
                    else -> true
                }
            else -> true
        }
    }

    @VisibleForTesting
    internal fun deleteStatus() {
        adsInteractor.deletePremiumStatus(
            estateObjectId.value, uplId.value
        ).sendMetrics(
            AdsAnalyticsEvent.ADS_DELETE_PREMIUM_STATUS_START,
            AdsAnalyticsEvent.ADS_DELETE_PREMIUM_STATUS_ERROR
        ).bindSubscriptionAsync(
            {
                // Clears any alert left from an earlier failed attempt before handling the result.
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.finishLoading()
                if (it) {
                    AnalyticsInteractor.sendEvent(
                        AdsAnalyticsEvent.ADS_AD_STATUS_ADD_SUCCESS
                    )
                    snackbarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.additional_status_success))
                    // Flags the holder before closing.
                    adsHolder.setNeedRefresh(true)
                    onBack()
                } else {
                    viewState.hideKeyboard()
                    showError(Exception()) {
                        deleteStatus()
                    }
                }
            },
            {
                AnalyticsInteractor.sendEvent(
                    AdsAnalyticsEvent.ADS_AD_STATUS_ADD_ERROR
                )
                loaderOverlayInteractor.finishLoading()
                viewState.hideKeyboard()
                // Retry reruns the same delete with the same ids.
                showError(it) {
                    deleteStatus()
                }
            },
            {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    @VisibleForTesting
    internal fun changeTitle(description: String) {
        // A missing premiumId is sent as 0.
        adsInteractor.changePremiumTitle(
            adInfoData?.premiumId.orZero(),
            description
        ).sendMetrics(
            AdsAnalyticsEvent.ADS_CHANGE_HEAD_PREMIUM_STATUS_START,
            AdsAnalyticsEvent.ADS_CHANGE_HEAD_PREMIUM_STATUS_ERROR
        ).bindSubscriptionAsync(
            {
                if (it) {
                    AnalyticsInteractor.sendEvent(
                        AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_SUCCESS
                    )
                    loaderOverlayInteractor.finishLoading()
                    snackbarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.additional_status_success))
                    adsHolder.setNeedRefresh(true)
                    onBack()
                } else {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.finishLoading()
                    viewState.hideKeyboard()
                    // Retry reuses the same description.
                    showError(Exception()) {
                        changeTitle(description)
                    }
                }
            },
            {
                AnalyticsInteractor.sendEvent(
                    AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_ERROR
                )
                loaderOverlayInteractor.finishLoading()
                viewState.hideKeyboard()
                showError(it) {
                    changeTitle(description)
                }
            },
            {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    @VisibleForTesting
    internal fun changeStatus(description: String, status: String) {
        // The selected status value and the title are sent together in one request.
        adsInteractor.addPremiumTitle(
            estateObjectId.value,
            uplId.value,
            status,
            description
        ).sendMetrics(
            AdsAnalyticsEvent.ADS_CHANGE_PREMIUM_STATUS_START,
            AdsAnalyticsEvent.ADS_CHANGE_PREMIUM_STATUS_ERROR
        ).bindSubscriptionAsync(
            {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.finishLoading()
                if (it) {
                    // Title event only when the title differs from the loaded one.
                    if (adInfoData?.premiumTitle != description) {
                        AnalyticsInteractor.sendEvent(
                            AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_SUCCESS
                        )
                    }
                    snackbarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.additional_status_success))
                    adsHolder.setNeedRefresh(true)
                    onBack()
                } else {
                    viewState.hideKeyboard()
                    showError(Exception()) {
                        changeStatus(description, status)
                    }
                }
            },
            {
                // Event choice: insufficient funds first, then a changed title, otherwise the
                // generic status error.
                AnalyticsInteractor.sendEvent(
                    when {
                        it is AdsException.InsufficientFundsException ->
                            AdsAnalyticsEvent.ADS_AD_STATUS_ADD_ERROR_M
                        adInfoData?.premiumTitle != description ->
                            AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_ERROR
                        else -> AdsAnalyticsEvent.ADS_AD_STATUS_ADD_ERROR
                    }
                )
                loaderOverlayInteractor.finishLoading()
                viewState.hideKeyboard()
                showError(it) {
                    changeStatus(description, status)
                }
            },
            {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * AdsException goes to a dialog with its own message and no retry; anything else gets an alert
     * whose button runs listener.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        when (error) {
            is AdsException -> showDialogError(error)
            else -> showAlertError(error, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(DialogFragment.Arguments(
                text = error.messageRes,
                positiveButton = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Alert kind is picked by first match: network error, then server error, else a simple error;
     * closing clears the alert.
     */
    private fun showAlertError(error: Throwable, listener: () -> Unit) {
        val onCloseClick = {
            viewState.fillAlert(AlertUi.Empty)
        }
        viewState.fillAlert(
            when {
                error.isNetworkError() ->
                    AlertUi.NetworkError(
                        onButtonClick = listener,
                        onCloseClick = onCloseClick
                    )
                error.isServerError() ->
                    AlertUi.ServiceError(
                        onButtonClick = listener,
                        onCloseClick = onCloseClick
                    )
                else ->
                    AlertUi.SimpleError(
                        onButtonClick = listener,
                        onCloseClick = onCloseClick
                    )
            }
        )
    }

    companion object {
        // Value of the reset item that removes the additional status
        private const val DELETE = "Delete"
    }
}
