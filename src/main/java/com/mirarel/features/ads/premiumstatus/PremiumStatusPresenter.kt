/*
 * Lets the user pick a premium status for an ad and, where the chosen status allows one, a premium
 * title. The presenter starts in one of two modes, fixed by the injected isFromSubmitting flag.
 * That flag chooses the delegate that loads the list of statuses, with a reset item added. The
 * list lives in a BehaviorRelay, and every change to it is pushed to the view. On apply, the
 * selection and title are compared with their current values. If neither changed, the screen
 * simply exits. Otherwise, in submitting mode the result is broadcast back locally, and in the
 * other mode it is sent to the server through AdsInteractor, with loader, snackbar, dialog and
 * analytics feedback.
 */
package com.mirarel.features.ads.premiumstatus

import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.veltario.models.data.ads.premium.addResetItem
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.talmetec.sendToAnalytic
import com.dorroro.ads.business.AdsException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.AdId
import com.mirarel.di.IsFromSubmitting
import com.mirarel.di.PlatformId
import com.mirarel.di.PremiumId
import com.mirarel.di.PremiumTitle
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder

class PremiumStatusPresenter(
        @AdId private val adId: PrimitiveWrapper<Long>,
        @PlatformId private val platformId: PrimitiveWrapper<Long>,
        @PremiumId private val premiumId: PrimitiveWrapper<Long>,
        @PremiumTitle val title: PrimitiveWrapper<String>,
        @IsFromSubmitting isFromSubmitting: PrimitiveWrapper<Boolean>,
        override val schedulers: SchedulersProvider,
        private val adsInteractor: AdsInteractor,
        private val platformsHolder: PlatformsHolder,
        private val resourceManager: ResourceManager,
        private val dialogRouter: DialogRouter,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val adsHolder: AdsHolder,
        private val stubFacade: StubFacade
) : RxMvpPresenter<PremiumStatusView>(), PlaceholderView.Listener, StatusAdapter.StatusDelegate.Listener {

    private val isFromSubmitting = isFromSubmitting.value
    /**
     * Holds the current status list, and the selection lives inside it. Clicks publish a new copy
     * of the list rather than mutating it. Because it is a BehaviorRelay, the subscription made in
     * init still receives the latest list.
     */
    private val statusesRelay = BehaviorRelay.create<List<PremiumStatusUi>>()
    private var premiumTitle = String.empty()
    /**
     * Set in onApplyClick and read later by the async success and error callbacks, which use it to
     * decide whether to send the title-related analytics events.
     */
    private var premiumTitleWasChanged = false

    /**
     * Chosen once at construction. Submitting mode needs only platform and premium ids. The other
     * mode loads the existing ad by adId.
     */
    private val presenterDelegate: PremiumStatusPresenterDelegate = if (isFromSubmitting.value) {
        //Состояние создания объявления
        SubmittingDelegate(platformId.value, premiumId.value, platformsHolder, resourceManager)
    } else {
        AdvertInfoDelegate(adId.value, adsInteractor, resourceManager)
    }
    /**
     * Stays null until the first successful load. In non-submitting mode it supplies the current
     * premium id and title that onApplyClick compares against.
     */
    private var advert: Advert? = null

    init {
        loadData()
        statusesRelay.hide()
                .bindSubscriptionAsync({
                    viewState.showData(it)
                    // Only the first selected item's titleParams count. When that item has none,
                    // null is passed through and no max length is set.
                    val selectedStatusTitleParams = it.find { it.isSelected }?.titleParams
                    viewState.changePremiumTitleVisibility(selectedStatusTitleParams == null)
                    selectedStatusTitleParams?.let { viewState.setPremiumTitleMaxLength(it.maxLength) }
                })
        KeyboardInfoHolder.observe()
                .distinctUntilChanged()
                .bindSubscriptionAsync({ viewState.changeButtonVisibility(it.isOpen) })
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The stub's error action retries the whole load from the start.
        loadData()
    }

    override fun onStatusClick(id: Long) {
        // Relies on a list already being loaded. Exactly the item whose id equals the clicked id
        // becomes selected, and all others are cleared.
        statusesRelay.accept(statusesRelay.value!!.map { it.copy(isSelected = it.id == id) })
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onApplyClick() {
        // Requires at least one selected item. If several are selected, the first one is used.
        val status = statusesRelay.value!!.first { it.isSelected }

        // A title is required only for a status with a nonzero id that has titleParams. Example:
        // status id 5 with titleParams and an empty title shows the error and stops. Status id 0
        // always skips this check.
        if (status.id != 0L && status.titleParams != null && premiumTitle.isEmpty()) {
            viewState.setPremiumTitleError()
            return
        }

        // With no premium status on the advert, orZero and the elvis fallback give 0 and "".
        // Example: selecting id 0 while the title is still "" means nothing changed, so onBack
        // runs without a request.
        val currentPremiumId = if (isFromSubmitting) premiumId.value else advert?.premiumStatus?.premiumId.orZero()
        val currentTitle = if (isFromSubmitting) title.value else advert?.premiumStatus?.title ?: ""
        val premiumStatusIsChanged = currentPremiumId != status.id
        premiumTitleWasChanged = currentTitle != premiumTitle
        if (premiumStatusIsChanged || premiumTitleWasChanged) {
            // The status counts as having an auction whenever its auction field is non-null.
            changeStatus(status.id, status.auction != null)
        } else {
            onBack()
        }
    }

    fun onTitleHelpClick() {
        dialogRouter.showDialog(DialogFragment.Arguments(
                titleRes = R.string.ads_title_recommendations,
                messageRes = R.string.premium_status_info,
                positiveButtonRes = R.string.shared_understandably,
                isCanceledOnTouchOutside = false
        ))
    }

    fun onPremiumTitleChanged(title: String) {
        premiumTitle = title
    }

    private fun loadData() {
        presenterDelegate.getPremiumStatusInfo()
                .bindSubscriptionAsync({
                    advert = it.second
                    // In submitting mode the injected title wins over anything loaded.
                    premiumTitle = if (isFromSubmitting) title.value else it.second.premiumStatus?.title ?: ""
                    statusesRelay.accept(it.first.addResetItem(resourceManager))
                    viewState.setPremiumTitle(premiumTitle)
                    viewState.changeButtonVisibility(false)
                }, viewState::showError, { viewState.showLoader() })
    }

    private fun changeStatus(statusId: Long, hasAuction: Boolean) {
        if (isFromSubmitting) {
            // Submitting mode makes no network call. It hands the platform id, status id, title
            // and auction flag back through ResultBroadcasters, then exits.
            ResultBroadcasters.sendResult(130723,
                    PremiumStatusData(platformId.value, statusId, premiumTitle, hasAuction))
            onBack()
        } else {
            adsInteractor.changePremiumStatus(adId.value, statusId, premiumTitle)
                    .sendMetrics(AdsAnalyticsEvent.ADS_CHANGE_PREMIUM_STATUS_START, AdsAnalyticsEvent.ADS_CHANGE_PREMIUM_STATUS_ERROR)
                    .bindSubscriptionAsync({
                        loaderOverlayInteractor.finishLoading()
                        // The ads list is marked for refresh after any server response, even one
                        // with rejected reasons.
                        adsHolder.setNeedRefresh(true)
                        // An empty rejectedReasons list means the change was accepted.
                        if (it.rejectedReasons.isEmpty()) {
                            if (premiumTitleWasChanged) {
                                sendToAnalytic(AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_SUCCESS)
                            }

                            sendToAnalytic(AdsAnalyticsEvent.ADS_AD_STATUS_ADD_SUCCESS)

                            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.additional_status_success))
                            onBack()
                        } else {
                            showDialogError(it)
                        }
                    }, {
                        loaderOverlayInteractor.finishLoading()
                        if (premiumTitleWasChanged) {
                            sendToAnalytic(AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_ERROR)
                        }
                        sendToAnalytic(AdsAnalyticsEvent.ADS_AD_STATUS_ADD_ERROR)
                        viewState.hideKeyboard()
                        // The retry action re-runs the same change with the same arguments. An
                        // AdsException gets a plain dialog with no retry.
                        showError(it) { changeStatus(statusId, hasAuction) }
                    }, { loaderOverlayInteractor.startLoading() })
        }
    }

    /**
     * Reads the first rejected reason, so it must only be called with a non-empty list, which the
     * caller guarantees. The dialog cannot be dismissed, and its button exits the screen.
     */
    private fun showDialogError(advert: UpdatedAdvert) {
        dialogRouter.showDialog(DialogFragment.Arguments(
                titleRes = R.string.ads_status_not_applied,
                messageRes = advert.rejectedReasons.first().messageRes,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
                isCanceledOnTouchOutside = false,
                positiveListener = ResultListener { onBack() }
        ))
        if (premiumTitleWasChanged) {
            sendToAnalytic(AdsAnalyticsEvent.ADS_AD_STATUS_HEAD_ADD_ERROR)
        }
        // The counts are fixed at one error and zero successes. Codes and message texts are joined
        // with the default ", " separator, for example "3, 7".
        sendToAnalytic(AdsAnalyticsEvent.ADS_AD_STATUS_ADD_ERROR) {
            to("errorsCount", 1)
            to("successCount", 0)
            to("errorCodes", advert.rejectedReasons.joinToString(transform = { it.code.toString() }))
            to("errorNames", advert.rejectedReasons.joinToString(transform = { resourceManager.getString(it.messageRes) }))
        }
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        // Both overloads are named showDialogError and are selected by argument type. An
        // AdsException uses its own messageRes.
        if (error is AdsException) {
            showDialogError(error)
        } else {
            showAlertError(error, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(DialogFragment.Arguments(
                messageRes = error.messageRes,
                positiveButtonRes = R.string.shared_understandably,
                isCanceledOnTouchOutside = false
        ))
    }

    private fun showAlertError(error: Throwable, listener: () -> Unit) {
        // Closing the alert replaces it with AlertUi.Empty.
        val onClose = { viewState.fillAlert(AlertUi.Empty) }
        // The network check comes before the server check, so an error matching both shows the
        // network variant.
        val alert = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, onClose)
            error.isServerError() -> AlertUi.ServiceError(listener, onClose)
            else -> AlertUi.SimpleError(listener, onClose)
        }
        viewState.fillAlert(alert)
    }

    companion object
}
