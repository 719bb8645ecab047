/*
 * Drives the booking dialog: it keeps the date the user picked and sends a booking request for the
 * current flat and a given ticket. onChangeReserveBeforeDate opens the picker and registers a
 * one-shot listener on result code 1138 that stores and displays the date; onDestroy removes that
 * listener if it is still waiting. createBooking shows progress and runs the request through
 * bindSubscriptionAsync; success closes via the router and shows a snackbar with the returned id,
 * while failure opens an error dialog whose action retries the same ticket.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.BookingParamsRies
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.objectsui.analytics.BookingAnalyticEvent
import com.veltario.objectsui.di.FlatId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.navigation.Screens.AlertDialogScreen
import java.util.Date

@InjectViewState
class BookingNewComplexPresenter(
    @FlatId private val flatId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val ticketInteractor: TicketInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<BookingNewComplexView>() {

    /**
     * Null until the user picks a date; createBooking then sends an empty string.
     */
    private var pickedDate: Date? = null

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onChangeReserveBeforeDate() {
        // Preselects the previous pick or now, and sets now as the minimum so earlier days cannot
        // be chosen.
        viewState.showDatePicker(
            pickedDate ?: Date(),
            Date()
        )
        // The listener removes itself after the first result, so every opening of the picker
        // handles exactly one result and reopening registers it again.
        ResultBroadcasters.setResultListener(1138) {
            // Throws ClassCastException if the result is not a Date.
            pickedDate = (it as Date)
            viewState.setReserveBeforeDate(pickedDate?.convertBySDF("dd MMMM yyyy г."))
            ResultBroadcasters.removeResultListener(1138)
        }
    }

    fun createBooking(ticketId: Long) {
        viewState.showProgress()
        bindSubscriptionAsync(
            ticketInteractor.createBookingTicket(
                BookingParamsRies(
                    flatId = flatId.value,
                    ticketId = ticketId,
                    reservationFor = pickedDate?.convertBySDF("yyyy-MM-dd") ?: String.empty()
                )
            ),
            { locationId ->
                viewState.hideProgress()
                // exit is called twice on the dialog router after a successful booking.
                dialogRouter.exit()
                dialogRouter.exit()
                AnalyticsInteractor.sendEvent(BookingAnalyticEvent.JK_FLAT_BOOKING_SUCCESS)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        resourceManager.getString(
                            R.string.shared_request_created,
                            locationId as Long
                        )
                    )
                )
            },
            {
                viewState.hideProgress()
                AnalyticsInteractor.sendEvent(BookingAnalyticEvent.JK_FLAT_BOOKING_ERROR)
                dialogRouter.forward(
                    AlertDialogScreen(
                        AlertDialogFragment.ErrorArguments(
                            R.string.booking_new_building_message_error,
                            {
                                // The retry reuses the same ticket id and reads pickedDate again
                                // at that moment.
                                createBooking(ticketId)
                            }
                        )
                    )
                )
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener when the picker was opened but never returned a date.
        ResultBroadcasters.removeResultListener(1138)
    }
}
