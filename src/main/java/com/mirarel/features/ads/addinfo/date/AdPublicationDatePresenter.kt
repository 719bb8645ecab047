/*
 * Drives the screen that sets how many publication periods an advert stays up for. On creation it
 * loads the advert and its platform, builds the first state and seeds periodRelay. Every later
 * period change, from the buttons or from direct entry, passes through the relay, which rebuilds
 * state and pushes it to the view. Saving sends the relay's period to the interactor, then either
 * closes the screen with a snackbar or shows a blocking dialog, depending on rejection reasons. A
 * load failure fills a placeholder whose retry reloads, and a save failure fills an alert whose
 * button repeats the save.
 */
package com.mirarel.features.ads.addinfo.date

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
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.platforms.Platform
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.AdId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder

class AdPublicationDatePresenter(
    @AdId
    private val adId: PrimitiveWrapper<Long>,
    @TicketId
    private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val adsInteractor: AdsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val adsHolder: AdsHolder,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<AdPublicationDateView>(), PlaceholderView.Listener {

    /**
     * Replaced whole on load and on each period change; comparing period with originalPeriod tells
     * onBackClick whether there are unsaved edits.
     */
    private var state: AdPublicationDateState = AdPublicationDateState()
    /**
     * Holds the period being edited; the default of 1 exists so that value is never null for the
     * !! reads below, and it is skipped before it can reach the view.
     */
    private val periodRelay = BehaviorRelay.createDefault(1)

    init {
        loadAd()
        // skip(1) drops the default seed and distinctUntilChanged drops repeats, so only real
        // changes rebuild state: a load giving period 3 followed by a tap on add emits 3, then 4.
        val periodObservable = periodRelay.skip(1)
            .distinctUntilChanged()
            .map {
                state = state.updateForNewPeriod(
                    resourceManager = resourceManager,
                    newPeriod = it
                )
                state
            }

        // Subscribed for the presenter's lifetime, so each accepted period reaches the view as a
        // full state.
        periodObservable.bindSubscriptionAsync(viewState::updateState)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retry from the error placeholder reruns the whole advert and platform load.
     */
    override fun onStubErrorActionClick() = loadAd()


    fun onBackClick() {
        // For example, loaded with 3, then add and remove tapped: period is back to 3, so the
        // screen closes without asking.
        if (state.period != state.originalPeriod) {
            val arguments = DialogFragment.Arguments(
                titleRes = R.string.edit_ticket_changes_not_saved,
                messageRes = R.string.edit_ticket_do_really_want_to_exit,
                positiveButtonRes = R.string.shared_yes,
                negativeButtonRes = R.string.shared_no,
                positiveListener = {
                    onClose()
                }
            )
            dialogRouter.showDialog(arguments)
        } else {
            onClose()
        }
    }

    /**
     * Steps from the relay's current value; the !! holds because the relay is created with a
     * default.
     */
    fun onRemovePeriodClick() = periodRelay.accept(periodRelay.value!! - 1)

    fun onAddPeriodClick() = periodRelay.accept(periodRelay.value!! + 1)

    fun onPeriodChange(periodCount: Int) = periodRelay.accept(periodCount)


    /**
     * Saves the relay's value, not state.period. The loader starts at subscription, and both
     * result handlers stop it.
     */
    fun onSaveClick() {
        adsInteractor.updateAdvertPeriod(
            advertId = adId.value,
            period = periodRelay.value!!
        ).bindSubscriptionAsync(
            onSuccess = ::handleSavingSuccess,
            onError = ::handleSavingError,
            onSubscribe = {
                closeAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun loadAd() {
        // The platform fetch needs the advert's feedId, so it is chained after the advert fetch,
        // and both results fold into one state.
        val advertObservable = adsInteractor
            .getAdvertById(adId.value)
            .flatMap { advert ->
                adsInteractor.getPlatformById(ticketId.value, advert.feedId)
                    .map { platform -> createState(advert, platform) }
            }

        advertObservable.bindSubscriptionAsync(
            onSuccess = {
                state = it
                viewState.showContent()
                periodRelay.accept(state.period)
            },
            onError = ::handleLoadingError,
            onSubscribe = {
                viewState.showLoader()
            }
        )
    }

    /**
     * Both period and originalPeriod count the current period plus the remaining ones:
     * remainingPeriods 2 gives 3, and null gives 1. Equal values mean there is nothing to save
     * yet.
     */
    private fun createState(advert: Advert, platform: Platform): AdPublicationDateState =
        AdPublicationDateState(
            period = advert.remainingPeriods.orZero() + 1,
            originalPeriod = advert.remainingPeriods.orZero() + 1,
            startDate = advert.startDate,
            platformPeriod = platform.period,
            platformPrice = platform.price.toDouble(),
            currencySymbol = advert.currency.symbol
        )

    fun handleLoadingError(error: Throwable) {
        // The presenter is the placeholder listener, so the placeholder's error action lands in
        // onStubErrorActionClick and reloads.
        viewState.fillPlaceholder(
            when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(
                    listener = this
                )
                error.isServerError() -> PlaceholderUiData.ServiceError(
                    listener = this
                )
                else -> PlaceholderUiData.SimpleError(
                    listener = this
                )
            }
        )
    }

    fun handleSavingSuccess(
        updatedAdvert: UpdatedAdvert
    ) {
        loaderOverlayInteractor.finishLoading()
        // Set before rejections are checked, so the ads list is marked for refresh even when the
        // change was rejected.
        adsHolder.setNeedRefresh(true)
        // Only an empty rejection list counts as success and closes the screen with a snackbar.
        if (updatedAdvert.rejectedReasons.isEmpty()) {
            dialogRouter.exit()
            snackBarInteractor.showSnackbarV2(
                data = SnackbarData(
                    textRes = R.string.shared_publication_date_changed
                )
            )
        } else {
            showDialogError(updatedAdvert)
        }
    }

    fun handleSavingError(error: Throwable) {
        loaderOverlayInteractor.finishLoading()
        // Each alert's button calls onSaveClick again, which first clears this alert and then
        // resends the relay's current period.
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(
                    onCloseClick = ::closeAlert,
                    onButtonClick = ::onSaveClick
                )
                error.isServerError() -> AlertUi.ServiceError(
                    onCloseClick = ::closeAlert,
                    onButtonClick = ::onSaveClick
                )
                else -> AlertUi.SimpleError(
                    onCloseClick = ::closeAlert,
                    onButtonClick = ::onSaveClick
                )
            }
        )
    }

    /**
     * Shows only the first rejection reason. Back and outside taps cannot dismiss the dialog, so
     * its button, which closes the screen, is the only way out.
     */
    private fun showDialogError(updatedAdvert: UpdatedAdvert) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = updatedAdvert.rejectedReasons.first().messageRes,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
                isCanceledOnTouchOutside = false,
                positiveListener = { onClose() }
            )
        )
    }

    /**
     * Also runs at the start of every save, so an old error alert does not stay over the loader.
     */
    fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun onClose() = dialogRouter.exit()
}
