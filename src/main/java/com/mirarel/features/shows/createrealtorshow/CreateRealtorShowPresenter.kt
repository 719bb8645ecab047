/*
 * Drives the screen that schedules a show for the current ticket. On creation it loads that ticket
 * from cache to learn the paired ticket type and the title. The user then picks a date, time,
 * realtor and counterpart ticket. Every change replaces the immutable state with a copy. Picker
 * and selector results arrive through ResultBroadcasters listeners keyed by integer codes.
 * Choosing a counterpart ticket starts a server check that may disable creation.
 * onCreateButtonClick needs a realtor before it calls addShowForTicket. A failed request shows an
 * alert whose retry runs the same request again.
 */
package com.mirarel.features.shows.createrealtorshow

import android.view.View
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import com.mirarel.features.shows.createrealtorshow.selectors.RealtorParams
import com.mirarel.navigation.Screens
import com.fenritro.selector.SelectorScreen
import java.util.Date

class CreateRealtorShowPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val ticketInteractor: TicketInteractor,
    private val showsInteractor: ShowsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<CreateRealtorShowView>() {

    /**
     * selectedRealtorId uses -1 for no realtor: onTicketClick sets it and onCreateButtonClick
     * checks it.
     */
    private var state = CreateRealtorShowState()

    /**
     * Results that are not a SpecialistSpace are ignored. onRealtorClick hands this listener's
     * code to the selector screen.
     */
    private val onRealtorSelected = ResultListener { data ->
        (data as? SpecialistSpace)?.let { onRealtorSelected(it) }
    }

    init {
        // The cached ticket's type decides which ticket type is offered for pairing. Its type id
        // picks the top bar title.
        ticketInteractor.getTicketFromCache(ticketId.value)
            .bindSubscriptionAsync(
                { ticket ->
                    // Rent-out and sell tickets are paired with rent and buy ticket types respectively
                    val ticketType = when (ticket.type) {
                        TicketType.RENT_OUT -> TicketType.RENT.id
                        TicketType.SELL -> TicketType.BUY.id
                        else -> null
                    }
                    // ticketType stays null for any type other than RENT_OUT and SELL, and
                    // onTicketClick then sends 0 through orZero.
                    state = state.copy(
                        ticketType = ticketType,
                        ticketOffice = ticket.officeId,
                        isNewBuilding = ticket.isNewBuilding
                    )

                    val topBarInfo = resourceManager.getString(TicketName[ticket.type.id].stringRes)

                    viewState.setTopBarInfo(topBarInfo, ticket.id)
                }
            )

        // Hides the create button while the keyboard is open. distinctUntilChanged skips repeated
        // equal keyboard states.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription { keyboardInfo ->
                viewState.changeCreateButtonVisibility(!keyboardInfo.isOpen)
            }

        // Registered once, here, so the listener exists before onRealtorClick asks for its result
        // code.
        registerResult(onRealtorSelected)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drop result listeners that may still be registered by this screen
        ResultBroadcasters.removeResultListener(1112122745)
        ResultBroadcasters.removeResultListener(7529)
        ResultBroadcasters.removeResultListener(1116)
        ResultBroadcasters.removeResultListener(1138)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onDateClick() {
        val newEndDate = Date()
        // The current selection, or now if none, is the initial value. Now is also passed as
        // newEndDate.
        viewState.showDatePicker(state.selectedDate ?: Date(), newEndDate)

        // Removes itself after one result, so each tap registers a fresh listener for code 1138.
        ResultBroadcasters.setResultListener(1138) { date ->
            state = state.copy(selectedDate = date as Date)
            viewState.setDate(convertBySDF(state.selectedDate, "dd.MM.yyyy"))

            ResultBroadcasters.removeResultListener(1138)
        }
    }

    fun onTimeClick() {
        viewState.showTimePicker(state.selectedTime ?: Time.getCurrent())

        // A result that is not a Time is ignored, but the listener is still removed.
        ResultBroadcasters.setResultListener(1116) { data ->
            (data as? Time)?.let { time ->
                state = state.copy(selectedTime = time)
                viewState.setTime(time.toStringValue())
            }

            ResultBroadcasters.removeResultListener(1116)
        }
    }

    fun onRealtorClick() {
        // Opens the selector with the current realtor id preselected, which may be -1. The result
        // comes back through onRealtorSelected.
        val screen = SelectorScreen(
            RealtorParams(
                R.string.shared_fio_or_code_realtor,
                ticketId.value,
                listOf(state.selectedRealtorId),
                getResultCodeByListener(onRealtorSelected)
            )
        )
        dialogRouter.forward(screen)
    }

    fun onTicketClick(view: View) {
        // This listener does not remove itself after a result; onDestroy removes it.
        ResultBroadcasters.setResultListener(1112122745) { data ->
            (data as? ShortTicket)?.let { ticket ->
                state = state.copy(selectedTicketId = ticket.id, selectedRealtorId = ticket.realtorId ?: -1L)
                viewState.setTicket(ticket.id.toString())
                viewState.setRealtor(ticket.fio.orEmpty())
                // The view is passed on so the warning snackbar can be anchored to it.
                checkObjectsBeforeAddShows(ticket.id, view)
            }
        }

        // A missing ticket id or ticket type is sent as 0. The current realtor id is passed along.
        dialogRouter.forward(Screens.TicketForSelectScreen(
            state.selectedTicketId.orZero(),
            state.ticketType.orZero(),
            state.selectedRealtorId
        ))
    }

    fun onTicketClearClick() {
        // Re-enables creation that checkObjectsBeforeAddShows may have disabled. The realtor taken
        // from the cleared ticket stays selected.
        state = state.copy(selectedTicketId = null)
        viewState.setTicket(null)
        viewState.changeEnableCreateButton(true)
    }

    fun onCreateButtonClick(comment: String?) {
        // Only a realtor is required; date, time, counterpart ticket and comment may be missing.
        if (state.selectedRealtorId == -1L) {
            viewState.showNotSelectedRealtorError()
        } else {
            createShow(comment)
        }
    }

    private fun onRealtorSelected(realtor: SpecialistSpace) {
        state = state.copy(selectedRealtorId = realtor.id)
        viewState.setRealtor(realtor.fio)
    }

    private fun checkObjectsBeforeAddShows(selectedTicketId: Long, view: View) {
        // Only this screen's ticket id is sent. The last callback clears any alert and starts the
        // loader; the other two callbacks stop it.
        showsInteractor.checkObjectsBeforeAddShows(selectedTicketId, listOf(ticketId.value))
            .bindSubscriptionAsync(
                { objectsValidationCheck ->
                    loaderOverlayInteractor.finishLoading()

                    // Creation is blocked when the server lists this screen's ticket as already
                    // having a show.
                    val isTicketAlreadyWithShow = objectsValidationCheck.alreadyWithShowsTickets
                        .contains(ticketId.value)

                    viewState.changeEnableCreateButton(!isTicketAlreadyWithShow)

                    if (isTicketAlreadyWithShow) {
                        val snackbarData = SnackbarData(
                            text = R.string.shows_already_an_open_error,
                            iconStyle = SnackbarIconStyle.Info
                        )
                        snackBarInteractor.showSnackbarV2(snackbarData, viewForSnackbar = view)
                    }
                },
                { error ->
                    loaderOverlayInteractor.finishLoading()
                    // Retry runs the same check again with the same ticket and view.
                    showError(error) {
                        checkObjectsBeforeAddShows(selectedTicketId, view)
                    }
                },
                {
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    private fun createShow(comment: String?) {
        // A show time is sent only when both date and time are set. The deprecated Date
        // constructor takes a year offset from 1900 and a zero-based month, the same form the
        // getters return, so the values pass through unchanged; seconds are zero.
        val date = if (state.selectedDate != null && state.selectedTime != null) {
            Date(
                state.selectedDate!!.year,
                state.selectedDate!!.month,
                state.selectedDate!!.date,
                state.selectedTime!!.hour,
                state.selectedTime!!.minute
            )
        } else {
            null
        }

        // An empty comment is sent as null. selectedTicketId is null when no counterpart ticket
        // was chosen or it was cleared.
        showsInteractor.addShowForTicket(
            state.selectedTicketId,
            ticketId.value,
            date,
            comment?.takeIf { it.isNotEmpty() },
            state.selectedRealtorId
        )
            .bindSubscriptionAsync(
                {
                    loaderOverlayInteractor.finishLoading()
                    val snackbarData = SnackbarData(text = R.string.shows_success_created)
                    snackBarInteractor.showSnackbarV2(snackbarData)
                    // Closes all dialog screens, then broadcasts true on code 151562023 for
                    // listeners elsewhere.
                    dialogRouter.closeAll()
                    ResultBroadcasters.sendResult(151562023, true)
                },
                { error ->
                    loaderOverlayInteractor.finishLoading()
                    showError(error) {
                        createShow(comment)
                    }
                },
                {
                    // Unlike the check, this does not clear an existing alert before loading.
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        val onCloseListener = { viewState.fillAlert(AlertUi.Empty) }
        // Network errors are checked first, then server errors; anything else gets a simple error.
        // Each alert retries through listener, and closing it resets the alert to Empty.
        val alert = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, onCloseListener)
            error.isServerError() -> AlertUi.ServiceError(listener, onCloseListener)
            else -> AlertUi.SimpleError(listener, onCloseListener)
        }
        viewState.fillAlert(alert)
    }
}
