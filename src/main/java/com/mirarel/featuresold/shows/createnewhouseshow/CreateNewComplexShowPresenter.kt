/*
 * Drives a screen that creates a show for a ticket by choosing one new complex and then one new
 * house inside it. The init block loads the ticket to fill the top bar and set isBuy, then
 * registers two result listeners. The click handlers open selector screens whose results come back
 * through those listeners and update newComplexId and newHouseId. onCreateButtonClick validates
 * both ids, then createShow sends the house id to ShowsInteractor under a loading overlay. On
 * success it sends analytics, shows a snackbar and closes all dialogs; on failure it shows a
 * duplicate dialog or a retryable alert.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrZero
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
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.DuplicateDetectedException
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.IsFromTicket
import com.mirarel.di.TicketId
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.screens.newcomplexes.NewComplexesForShowsParams
import com.fenritro.screens.newcomplexshowgp.NewHousesForShowsParams
import com.fenritro.selector.SelectorScreen

class CreateNewComplexShowPresenter
    constructor(
        override val schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        @IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,
        private val profileInteractor: ProfileInteractorRies,
        private val showsInteractor: ShowsInteractor,
        private val overlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val newComplexInteractor: NewComplexInteractor,
        private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
        ticketInteractor: TicketInteractor
) : RxMvpPresenter<CreateNewComplexShowView>() {

    // A null id means nothing has been chosen. 0L is put in its place when the id is passed to
    // selectors, and checkParams treats null and 0 alike as not selected.
    private var newComplexId: Long? = null
    private var newHouseId: Long? = null
    // Set only once getById succeeds, from a nonzero buyTicketId. Until then it stays false, so a
    // create that finishes earlier skips the TICKET_SHOW_ADD_SUCCESS event.
    private var isBuy = false

    // Reads only the first element of a List result, expected to be a NewComplexCatalog. A result
    // that is not a list, or is an empty list, is ignored.
    private val onNewComplexSelected = ResultListener {
        (it as? List<*>)?.firstOrNull()?.let { item ->
            val complex = item as NewComplexCatalog
            // Choosing a different complex drops the house choice, because that house came from
            // the previous complex's list. Choosing the same complex again keeps it.
            if (newComplexId != complex.id) clearNewHouseSelect()
            newComplexId = complex.id
            viewState.setNewHouseFieldVisibility(true)
            viewState.setNewComplexName(complex.name, false)
        }
    }

    // The first list element is taken as the house id. A result that is not a list, or is an empty
    // list, sets newHouseId to null, and the name lookup then does nothing.
    private val onNewHouseSelected = ResultListener {
        newHouseId = (it as? List<*>)?.firstOrNull() as Long?
        onNewHouseSelected(newHouseId)
    }

    // The ticket loads asynchronously, so the top bar and isBuy are filled in some time after
    // construction.
    init {
        bindSubscriptionAsync(
                ticketInteractor.getById(ticketId.value),
                onSuccess = { ticket ->
                    isBuy = ticket.buyTicketId.isNotNullOrZero()
                    viewState.setTopBarInfo(
                            ticket.type.name,
                            ticket.id
                    )
                }
        )

        // Registered so that results sent under the codes from getResultCodeByListener reach these
        // listeners.
        registerResult(onNewComplexSelected)
        registerResult(onNewHouseSelected)
    }

    // Opens the complex selector for the profile's cached city. It preselects the current id, or
    // 0L when none is chosen; the choice returns through onNewComplexSelected.
    fun onNewComplexClick() {
        dialogRouter.forward(
                SelectorScreen(
                        NewComplexesForShowsParams(
                                cityId = profileInteractor.getFromCache().cityId,
                                selectedIds = listOfNotNull(newComplexId ?: 0L),
                                returnType = ConfigurationParams.ReturnType.VALUE,
                                resultCode = getResultCodeByListener(onNewComplexSelected)
                        )
                )
        )
    }

    // Lists houses of the current complex, or of 0L when no complex is chosen, and preselects the
    // current house id the same way.
    fun onNewHouseClick() {
        dialogRouter.forward(
                SelectorScreen(
                        NewHousesForShowsParams(
                                newComplexId = newComplexId ?: 0L,
                                selectedIds = listOfNotNull(newHouseId ?: 0L),
                                resultCode = getResultCodeByListener(onNewHouseSelected)
                        )
                )
        )
    }

    // Resets both ids and hides the house field, because a house can only be chosen within a
    // complex.
    fun clearNewComplexSelect() {
        newComplexId = null
        clearNewHouseSelect()
        viewState.setNewComplexName(null, true)
        viewState.setNewHouseFieldVisibility(isVisible = false)
    }

    fun clearNewHouseSelect() {
        newHouseId = null
        viewState.setNewHouseName(null, true)
    }

    fun onBack() = dialogRouter.exit()

    // Also serves as the retry action of the error alert, so a retry validates the ids again
    // before resending.
    fun onCreateButtonClick() {
        if (checkParams()) createShow()
    }

    // Fetches every house of the current complex from the network and takes the one whose id
    // matches, only to show its name. A house with a null name leaves the field unchanged.
    private fun onNewHouseSelected(newHouseId: Long?) {
        newHouseId?.let {
            bindSubscriptionAsync(
                    newHouseInNewComplexInteractor.getFromNetwork(newComplexId ?: 0L),
                    onSuccess = { list ->
                        val newHouse = list.first { it.id == newHouseId }

                        newHouse.name?.let { name -> viewState.setNewHouseName(name, false) }
                    }
            )
        }
    }

    // Both checks run before returning so both errors can show together. For example,
    // newComplexId=5 and newHouseId=null shows only the house error and returns false.
    private fun checkParams(): Boolean {
        val newComplexChecked = (newComplexId ?: 0L) > 0
        val newHouseChecked = (newHouseId ?: 0L) > 0

        if (!newComplexChecked) viewState.showNewComplexNotSelectedError()
        if (!newHouseChecked) viewState.showNewHouseNotSelectedError()

        return newComplexChecked && newHouseChecked
    }

    // Sends the ticket id, the cached user id and a list holding the one house id. sendMetrics
    // wraps the request with start and error metric events. onSubscribe starts the overlay, and
    // both outcomes finish it.
    private fun createShow() {
        bindSubscriptionAsync(
                showsInteractor
                        .createShow(
                                ticketId = ticketId.value,
                                userId = profileInteractor.getFromCache().id,
                                newhousesIds = listOfNotNull(newHouseId)
                        )
                        .sendMetrics(
                                activatorEvent = ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_START,
                                errorEvent = ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_ERROR
                        ),
                onSuccess = {
                    if (isFromTicket.value && isBuy) {
                        // Sent only when the screen came from a ticket that has a buyTicketId.
                        ShowAnalyticsEvent.TICKET_SHOW_ADD_SUCCESS.sendToAnalytic()
                    }
                    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_JK)
                    overlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(
                            SnackbarData(titleRes = R.string.shows_success_created)
                    )
                    dialogRouter.closeAll()
                    // notifies result listeners that a show has been created
                    ResultBroadcasters.sendResult(13579, 0)
                },
                onError = { error ->
                    if (isFromTicket.value) {
                        // Unlike the success event, this one does not depend on isBuy.
                        ShowAnalyticsEvent.TICKET_SHOW_ADD_ERROR.sendToAnalytic()
                    }
                    overlayInteractor.finishLoading()
                    showError(error) { onCreateButtonClick() }
                },
                onSubscribe = { overlayInteractor.startLoading() }
        )
    }

    // A duplicate gets a fixed dialog with no retry. Every other error gets an alert whose retry
    // runs the given listener.
    private fun showError(error: Throwable, listener: () -> Unit) {
        when (error) {
            is DuplicateDetectedException -> showDuplicateError()
            else -> showAlertError(error, listener)
        }
    }

    // Not cancelable, so the user must press the button to dismiss it.
    private fun showDuplicateError() {
        dialogRouter.showDialog(
                DialogFragment.Arguments(
                        titleRes = R.string.shows_is_impossible,
                        descriptionRes = R.string.shows_nh_duplicate_detected,
                        positiveButtonRes = R.string.shared_understandably,
                        isCancelable = false
                )
        )
    }

    // when(true) takes the first matching branch, so an error that counts as both a network and a
    // server error shows the network alert. onClose resets the alert to Empty.
    private fun showAlertError(error: Throwable, listener: () -> Unit) {
        fun onClose() = viewState.fillAlert(AlertUi.Empty)
        when (true) {
            error.isNetworkError() -> viewState.fillAlert(AlertUi.NetworkError(listener, ::onClose))
            error.isServerError() -> viewState.fillAlert(AlertUi.ServiceError(listener, ::onClose))
            else -> viewState.fillAlert(AlertUi.SimpleError(listener, ::onClose))
        }
    }
}
