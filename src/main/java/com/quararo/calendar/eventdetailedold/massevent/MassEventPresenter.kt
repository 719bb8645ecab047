/*
 * Drives the detail screen of one mass event, identified by the injected uid. It loads the event
 * as soon as it is constructed, turns it into screen elements and pushes Loading, Content or Error
 * states to the view. Edit opens a separate screen and reloads when that screen reports back
 * through a broadcaster key. Delete asks for confirmation first, then calls the interactor under a
 * loading overlay. Load failures become full-screen placeholders whose retry calls back into this
 * presenter, while delete failures become dismissable alerts that retry the delete.
 */
package com.quararo.calendar.eventdetailedold.massevent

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
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.massevent.factory.MassEventFactory
import com.quararo.calendar.navigation.Screens.EditMassEventScreen
import com.dorroro.calendar.R
import javax.inject.Inject
import network.HttpError

class MassEventPresenter @Inject constructor(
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
     * Unwrapped once; every load and delete call uses this same id.
     */
    private val eventId = uid.value

    init {
        // Loading starts at construction, so no separate call is needed to fetch the event the
        // first time.
        loadEventInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the edit-result listener set in onEditClick, so a result arriving after the screen
        // is destroyed neither reloads nor shows a snackbar.
        ResultBroadcasters.removeResultListener(1210232058)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Reached from the placeholder built in handleLoadingError, which passes this presenter as
        // its listener, so retry simply repeats the load.
        loadEventInfo()
    }

    fun onCloseClick() {
        fragmentRouter.exit()
    }

    fun onEditClick() {
        CalendarAnalyticEvent.CALENDAR_EVENT_EDIT.sendToAnalytic()
        // Registered before forwarding so the edit screen's result is caught; the listener removes
        // itself first, so one reported result yields one reload and one snackbar.
        ResultBroadcasters.setResultListener(1210232058) {
            ResultBroadcasters.removeResultListener(1210232058)
            loadEventInfo()
            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.profile_changes_saved))
        }
        dialogRouter.forward(EditMassEventScreen(eventId))
    }

    fun onDeleteClick() {
        CalendarAnalyticEvent.CALENDAR_EVENT_DELETE.sendToAnalytic()
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.calendar_you_really_want_to_delete_mass_event,
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                positiveButtonListener = ResultListener { deleteEvent() }
            )
        )
    }

    private fun loadEventInfo() {
        val single = calendarInteractor.getMassEventById(eventId)
            .map {
                MassEventState.Content(
                    MassEventFactory(context, it).create(),
                    it.isOrg
                )
            }
        bindSubscriptionAsync(
            single = single,
            onSuccess = viewState::render,
            onError = ::handleLoadingError,
            onSubscribe = { viewState.render(MassEventState.Loading) }
        )
    }

    internal fun deleteEvent() {
        bindSubscriptionAsync(
            calendarInteractor.deleteEventByUid(eventId),
            onComplete = {
                CalendarAnalyticEvent.CALENDAR_EVENT_DELETE_SUCCESS.sendToAnalytic()
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.calendar_mass_event_deleted))
                fragmentRouter.exit()
            },
            onError = { error: Throwable ->
                CalendarAnalyticEvent.CALENDAR_EVENT_DELETE_ERROR.sendToAnalytic()
                loaderOverlayInteractor.finishLoading()
                showError(error) { deleteEvent() }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    internal fun handleLoadingError(error: Throwable) {
        // Order matters: a network error is checked first, then an HttpError that is a server
        // error; anything else, including an HttpError that is not a server error, gets the simple
        // placeholder.
        val data = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError && error.isServerError() ->
                PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }
        viewState.render(MassEventState.Error(uiData = data))
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // Uses the same classification as handleLoadingError but produces an alert; each alert's
        // second callback clears it by filling AlertUi.Empty.
        val ui = when {
            error.isNetworkError() -> AlertUi.NetworkError(
                retryAction,
                { viewState.fillAlert(AlertUi.Empty) }
            )
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(
                retryAction,
                { viewState.fillAlert(AlertUi.Empty) }
            )
            else -> AlertUi.SimpleError(
                retryAction,
                { viewState.fillAlert(AlertUi.Empty) }
            )
        }
        viewState.fillAlert(ui)
    }

}
