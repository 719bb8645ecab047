/*
 * Drives the detail screen of one mass calendar event, identified by the injected uid. Loading
 * starts as soon as the presenter is built: the event is mapped into screen elements, and the view
 * gets Loading, Content or Error through viewState. Editing opens an edit screen and registers a
 * result listener under a fixed key, and onDestroy removes the same key. Deleting asks for
 * confirmation first, then either exits with a snackbar or shows an alert whose retry repeats the
 * deletion.
 */
package com.quararo.calendar.eventdetailed.massevent

import android.content.Context
import com.talmetec.sendToAnalytic
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.mnemonic.calendar.CalendarType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailed.massevent.factory.MassEventFactory
import com.quararo.calendar.navigation.Screens.EditMassEventScreen
import com.dorroro.calendar.R
import network.HttpError

class MassEventPresenter(
    override val schedulers: SchedulersProvider,
    @EventUid uid: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val context: Context
) : RxMvpPresenter<MassEventView>(), PlaceholderView.Listener {

    /**
     * Read once from the wrapper; loading, editing and deleting all use this id.
     */
    private val eventId = uid.value

    init {
        // Runs before any view attaches; the view state records the render commands and replays
        // them later.
        loadEventInfo()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() {
        // The error placeholder's retry repeats the whole load, starting again from the Loading
        // state.
        loadEventInfo()
    }

    fun onCloseClick() = fragmentRouter.exit()

    override fun onDestroy() {
        // Clears the listener when the edit screen never reported a result; the key must match the
        // one in onEditClick.
        ResultBroadcasters.removeResultListener(1210232058)
        super.onDestroy()
    }

    fun onEditClick() {
        CalendarAnalyticEvent.CALENDAR_EVENT_EDIT.sendToAnalytic()
        // Reload and confirm once the edit screen reports a result
        ResultBroadcasters.setResultListener(1210232058) {
            // The listener removes itself first, so each edit result triggers one reload and one
            // snackbar.
            ResultBroadcasters.removeResultListener(1210232058)
            this.loadEventInfo()
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    text = R.string.profile_changes_saved
                )
            )
        }
        // The listener is registered before navigating, so a result from the edit screen finds it
        // in place.
        dialogRouter.forward(EditMassEventScreen(eventId))
    }

    fun onDeleteClick() {
        CalendarAnalyticEvent.CALENDAR_EVENT_DELETE.sendToAnalytic()
        // Deletion starts only from the positive button; cancelling does nothing.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.calendar_you_really_want_to_delete_mass_event,
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                positiveListener = ResultListener { deleteEvent() }
            )
        )
    }

    private fun loadEventInfo() {
        // The event's isOrg flag becomes canEditEvent in the Content state.
        calendarInteractor.getMassEventById(eventId)
            .map { eventInfo ->
                MassEventState.Content(
                    MassEventFactory(context, eventInfo).create(),
                    eventInfo.isOrg
                )
            }
            .bindSubscriptionAsync(viewState::render, ::handleLoadingError, {
                // The third callback shows Loading for this request.
                viewState.render(MassEventState.Loading)
            })
    }

    private fun deleteEvent() {
        // The calendar type passed is always ZIMBRA, whatever the event.
        calendarInteractor.deleteEventByUid(eventId, CalendarType.ZIMBRA)
            .bindSubscriptionAsync({
                CalendarAnalyticEvent.CALENDAR_EVENT_DELETE_SUCCESS.sendToAnalytic()
                // The success and failure paths both end the overlay loader started in the third
                // callback.
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        text = R.string.calendar_mass_event_deleted
                    )
                )
                // Leaves the screen, because the event it shows no longer exists.
                fragmentRouter.exit()
            }, {
                CalendarAnalyticEvent.CALENDAR_EVENT_DELETE_ERROR.sendToAnalytic()
                loaderOverlayInteractor.finishLoading()
                // Retry calls deleteEvent directly, skipping the confirmation dialog and the
                // CALENDAR_EVENT_DELETE analytic event.
                showError(
                    error = it,
                    retryAction = this::deleteEvent
                )
            }, {
                loaderOverlayInteractor.startLoading()
                // Clears any alert left from an earlier failed attempt before the new request.
                viewState.fillAlert(AlertUi.Empty)
            })
    }

    /**
     * The checks run in order and the first match wins: network errors first, then HttpError
     * server errors. Any other throwable, including an HttpError that is not a server error,
     * becomes SimpleError.
     */
    private fun handleLoadingError(error: Throwable) {
        viewState.render(
            MassEventState.Error(
                when {
                    error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
                    error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
                    else -> PlaceholderUiData.SimpleError(this)
                }
            )
        )
    }

    /**
     * Uses the same three-way classification as handleLoadingError, but shows the result as an
     * alert over the content. Closing the alert fills AlertUi.Empty.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        val onCloseAlertClick = {
            viewState.fillAlert(AlertUi.Empty)
        }
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(retryAction, onCloseAlertClick)
                error is HttpError && error.isServerError() -> AlertUi.ServiceError(retryAction, onCloseAlertClick)
                else -> AlertUi.SimpleError(retryAction, onCloseAlertClick)
            }
        )
    }
}
