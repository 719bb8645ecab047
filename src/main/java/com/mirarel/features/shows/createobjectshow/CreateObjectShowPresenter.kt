/*
 * Drives a screen that adds a show to a ticket, with an optional date, time and comment. Picker
 * results come back through ResultBroadcasters listeners keyed by the two request codes. They are
 * stored in selectedDate and selectedTime and shown on the view as text. onCreateShowClick checks
 * that date and time are set together, then createShow merges them into one Date and calls
 * ShowsInteractor. That call is wrapped with the loader overlay and metrics, and ends in either a
 * success exit or an alert whose retry repeats the request. All view output goes through
 * viewState, so it still reaches a view that attaches later.
 */
package com.mirarel.features.shows.createobjectshow

import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.ShowTicketId
import com.quararo.ticketsries.TicketId
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import java.util.Date

class CreateObjectShowPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @ShowTicketId private val showTicketId: PrimitiveWrapper<Long>,
    private val showsInteractor: ShowsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateObjectShowView>() {

    /**
     * Set only by the date picker listener; null means no date was chosen, which checkParams
     * accepts only when selectedTime is null too.
     */
    private var selectedDate: Date? = null
    private var selectedTime: Time? = null


    override fun onDestroy() {
        super.onDestroy()
        // Drops listeners still waiting for a picker result, so a result that arrives after
        // destruction no longer reaches this presenter or its view state.
        ResultBroadcasters.removeResultListener(REQUEST_DATE_PICKER)
        ResultBroadcasters.removeResultListener(REQUEST_TIME_PICKER)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onDateClick() {
        // Passed as the picker's minDate, so the earliest selectable date is the moment of the
        // click; the initial date also falls back to now when none was chosen.
        val currentDate = Date()
        val initialDate = selectedDate ?: Date()
        viewState.showDatePicker(initialDate, currentDate)
        // Registered after the picker is requested; it stores the picked date, shows it as
        // two-digit day and month with a four-digit year, and removes itself so only the first
        // result is handled.
        ResultBroadcasters.setResultListener(REQUEST_DATE_PICKER) { result ->
            val date = result as Date
            selectedDate = date
            viewState.setDate(date.convertBySDF("dd.MM.yyyy"))
            ResultBroadcasters.removeResultListener(REQUEST_DATE_PICKER)
        }
    }

    fun onTimeClick() {
        val initialTime = selectedTime ?: Time.getCurrent()
        viewState.showTimePicker(initialTime)
        ResultBroadcasters.setResultListener(REQUEST_TIME_PICKER) { result ->
            val time = result as? Time
            time?.let {
                selectedTime = time
                viewState.setTime(time.toStringValue())
            }
            ResultBroadcasters.removeResultListener(REQUEST_TIME_PICKER)
        }
    }

    /**
     * Nothing is sent when checkParams fails, because it has already marked the missing field on
     * the view.
     */
    fun onCreateShowClick(comment: String?) {
        if (checkParams()) {
            createShow(comment)
        }
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        viewState.hideKeyboard()

        // Closing the alert replaces it with AlertUi.Empty, which clears it from the view.
        val onCloseClick: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }

        // Network failures are checked first, then server failures, and anything else gets a
        // simple error; every alert gets the same retry listener.
        if (error.isNetworkError()) {
            viewState.fillAlert(AlertUi.NetworkError(listener, onCloseClick))
        } else if (error.isServerError()) {
            viewState.fillAlert(AlertUi.ServiceError(listener, onCloseClick))
        } else viewState.fillAlert(AlertUi.SimpleError(listener, onCloseClick))
    }

    private fun createShow(comment: String?) {
        // getYear returns years since 1900 and the deprecated Date constructor expects the same
        // offset, so the calendar year carries over unchanged; seconds and milliseconds become
        // zero and the local time zone applies.
        val dateWithTime = if (selectedDate != null && selectedTime != null) {
            Date(
                selectedDate!!.year,
                selectedDate!!.month,
                selectedDate!!.date,
                selectedTime!!.hour,
                selectedTime!!.minute
            )
        } else {
            // Reached only when both are null, since checkParams rejects a single value, so the
            // show is created without a date.
            null
        }

        // onSubscribe shows the loader before the request runs and each outcome hides it again; on
        // success the presenter also shows a snackbar, closes all dialogs and broadcasts true
        // under a fixed request code for listeners of a created show.
        bindSubscriptionAsync(
            showsInteractor.addShowForTicket(
                ticketId.value, showTicketId.value,
                dateWithTime, if ((comment?.length ?: 0) > 0) comment else null
            ).sendMetrics(
                activatorEvent = ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_METRICS_START,
                errorEvent = ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_METRICS_ERROR
            ),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        textRes = R.string.shows_success_created
                    )
                )
                dialogRouter.closeAll()
                ResultBroadcasters.sendResult(12202023, true)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    // Retry calls createShow again with the same comment but reads selectedDate
                    // and selectedTime afresh, so a picker change made while the alert is shown is
                    // used.
                    createShow(comment)
                }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    // Date and time must be either both set or both left empty
    private fun checkParams(): Boolean {
        val isDateValid = selectedDate != null
        val isTimeValid = selectedTime != null

        // Example: date picked but no time gives true != false, so only setTimeError runs and
        // false is returned; with both null or both set the check passes.
        if (isDateValid == isTimeValid) return true

        if (!isDateValid) viewState.setDateError()
        if (!isTimeValid) viewState.setTimeError()
        return false
    }

    companion object {
        /**
         * Request codes that tie each picker's result to its own listener, so they must differ
         * from each other and from other codes in use on ResultBroadcasters.
         */
        private const val REQUEST_DATE_PICKER = 1138
        private const val REQUEST_TIME_PICKER = 1116
    }
}
