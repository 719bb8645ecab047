/*
 * Drives a form that records a show arranged through an agency for one ticket. On creation it
 * loads the ticket to learn whether it is a purchase, hides the action button while the keyboard
 * is open, and registers a listener for the agency picked in the selector that onAgencyClick
 * opens. onCreateClick validates the inputs against the stored agencyId, and only when all of them
 * pass does createShow send the request. createShow shows a loader, then on success closes the
 * dialogs and broadcasts a result, or on failure shows a duplicate dialog or a retryable alert.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.DuplicateDetectedException
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.IsFromTicket
import com.mirarel.di.TicketId
import com.fenritro.screens.agency.AgencyParams
import com.fenritro.selector.SelectorScreen

class CreateAgencyShowPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,
    ticketInteractor: TicketInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val agencyInteractor: TicketAgencyInteractor,
    private val showsInteractor: ShowsInteractor,
    private val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractorRies,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateAgencyShowView>() {

    /**
     * Set only by the selector result. checkParams requires it to be above zero, and createShow
     * reads it on each call, so a retry uses the latest choice.
     */
    private var agencyId: Long? = null
    /**
     * Filled asynchronously by the ticket load in init. Until that load completes it stays false,
     * so a show created earlier sends no purchase success event.
     */
    private var isBuy = false

    /**
     * Takes the first id of the returned list, so [15, 42] gives 15, while a non-list or empty
     * result resets agencyId to null. The name and error are updated only when the catalog finds
     * the id, but agencyId is kept even if that lookup returns null.
     */
    private val changeAgencyListener = ResultListener { result ->
        agencyId = (result as? List<Long>)?.firstOrNull()
        agencyId?.also { id ->
            agencyInteractor.getById(id)?.also {
                viewState.clearAgencyNotSelectedError()
                viewState.setAgencyName(it.name.orEmpty())
            }
        }
    }

    init {

        bindSubscriptionAsync(
                 ticketInteractor.getById(ticketId.value),
                onSuccess = {
                    isBuy = it.buyTicketId.isNotNullOrZero()
                    viewState.setTopBarInfo(it.type.name, it.id)
                }
        )
        // distinctUntilChanged drops repeated keyboard states, so visibility changes only when the
        // keyboard actually opens or closes.
        bindSubscription(
                KeyboardInfoHolder
                        .observe()
                        .distinctUntilChanged(),
                { viewState.changeButtonVisibility(!it.isOpen) }
        )
        // Registering here lets the code from getResultCodeByListener in onAgencyClick route the
        // selector's answer back to changeAgencyListener.
        registerResult(changeAgencyListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(7529)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onCreateClick(
        agent: String,
        phone: String,
        address: String,
        comment: String
    ) {
        viewState.clearFocus()
        if (checkParams(agent, phone, address)) {
            createShow(agent, phone, address, comment)
        }
    }

    fun onAgencyClick() {
        // Opens the agency selector for the app's current city, passing the current choice; the
        // answer returns through changeAgencyListener.
        dialogRouter.forward(
            SelectorScreen(
                AgencyParams(
                    cityId = applicationCityInteractor.getCityId(),
                    selectedIds = listOfNotNull(agencyId.orZero()),
                    resultCode = getResultCodeByListener(
                        changeAgencyListener
                    )
                )
            )
        )
    }

    private fun createShow(
        agent: String,
        phone: String,
        address: String,
        comment: String
    ) {
        // The loader starts on subscribe and both callbacks finish it, so every outcome hides it.
        // sendMetrics brackets the request with start and error events.
        bindSubscriptionAsync(
             showsInteractor
                .createShow(
                    ticketId = ticketId.value,
                    userId = profileInteractor.getFromCache().id,
                    createAgencyShow = CreateAgencyShow(agencyId, agent, address, phone, comment)
                ).sendMetrics(
                    ShowAnalyticsEvent.OTHER_AGENCY_SHOW_CREATE_METRICS_START,
                    ShowAnalyticsEvent.OTHER_AGENCY_SHOW_CREATE_METRICS_ERROR
                ),
            onSuccess = {
                if (isFromTicket.value && isBuy) {
                    // The success event needs both the ticket path and isBuy, while the error
                    // event below needs only isFromTicket.
                    ShowAnalyticsEvent.TICKET_SHOW_ADD_SUCCESS.sendToAnalytic()
                }

                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_AN)
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shows_success_created))
                dialogRouter.closeAll()
                // notify listeners that a show was created
                ResultBroadcasters.sendResult(23041995, 0)
            },
            onError = {
                if (isFromTicket.value) {
                    ShowAnalyticsEvent.TICKET_SHOW_ADD_ERROR.sendToAnalytic()
                }
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    // The alert button reruns the whole request with the same form values.
                    createShow(agent, phone, address, comment)
                }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        // A duplicate gets its own dialog and is never offered the retry lambda.
        if (error is DuplicateDetectedException) {
            showDuplicateError()
        } else {
            showAlertError(error, listener)
        }
    }

    private fun showDuplicateError() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = R.string.shows_agency_duplicate_detected,
                confirmButtonText = R.string.shows_close_previous,
                cancelButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    private fun showAlertError(error: Throwable, listener: () -> Unit) {

        // Closing any alert replaces it with AlertUi.Empty.
        val onCloseClick = {
            viewState.fillAlert(AlertUi.Empty)
        }

        when {
            // The checks run in order, so an error that passes both the network and server tests
            // shows the network alert; anything else gets the simple one. All three share the same
            // retry and close actions.
            error.isNetworkError() -> {
                viewState.fillAlert(
                    AlertUi.NetworkError(
                        onButtonClick = listener,
                        onCloseClick = onCloseClick
                    )
                )
            }

            error.isServerError() -> {
                viewState.fillAlert(
                    AlertUi.ServiceError(
                        onButtonClick = listener,
                        onCloseClick = onCloseClick
                    )
                )
            }

            else -> {
                viewState.fillAlert(
                    AlertUi.SimpleError(
                        onButtonClick = listener,
                        onCloseClick = onCloseClick
                    )
                )
            }
        }
    }

    private fun checkParams(
        agent: String,
        phone: String,
        address: String
    ): Boolean {
        // A blank phone fails before the formatter is consulted.
        val isPhoneValid = phone.isNotEmpty() && phoneNumberFormatter.isValidPhoneNumber(phone)
        // An id of 0 counts as not selected, the same as null.
        val isAgencySelected = agencyId.let { it != null && it > 0L }
        val isAddressFill = address.isNotNullOrBlank()
        val isAgentFill = agent.isNotNullOrBlank()
        // Every check reports its own error without short-circuiting, so an empty phone and no
        // agency show both messages at once and the method returns false.
        if (isPhoneValid.not()) viewState.showInvalidPhoneError()
        if (isAgencySelected.not()) viewState.showAgencyNotSelectedError()
        if (isAddressFill.not()) viewState.showEmptyAddressError()
        if (isAgentFill.not()) viewState.showEmptyAgentError()
        return isPhoneValid && isAgencySelected && isAddressFill && isAgentFill
    }
}
