/*
 * Drives the detail screen of one Google calendar event. At construction it fetches the event by
 * the injected id, builds screen elements from it and renders Loading, Content or Error on the
 * view. Edit registers a one-shot result listener before opening the edit screen, so a saved
 * result reloads the event and shows a snackbar. Delete asks for confirmation, then deletes behind
 * a loader overlay and leaves the screen on success. A load failure replaces the screen with a
 * placeholder whose retry reloads, while a delete failure shows an alert whose retry repeats the
 * deletion.
 */
package com.quararo.calendar.eventdetailed.googleevent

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
import com.veltario.featureflags.FeatureFlags
import com.veltario.models.mnemonic.calendar.CalendarType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailed.googleevent.factory.GoogleEventFactory
import com.quararo.calendar.navigation.Screens
import com.dorroro.calendar.R
import network.HttpError

class GoogleEventPresenter(
    override val schedulers: SchedulersProvider,
    @EventUid uid: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val context: Context
) : RxMvpPresenter<GoogleEventView>(), PlaceholderView.Listener {

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above the
     * init block or loadEventInfo would read an unset eventId.
     */
    private val eventId = uid.value


    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Loading starts when the presenter is created, not when a view attaches; renders issued
     * before that are held by the view state and replayed.
     */
    init {
        loadEventInfo()
    }

    override fun onStubErrorActionClick() {
        loadEventInfo()
    }

    fun onCloseClick() {
        fragmentRouter.exit()
    }

    /**
     * Removes the edit-result listener in case the edit screen never reported back, so the
     * callback cannot reach a destroyed presenter.
     */
    override fun onDestroy() {
        ResultBroadcasters.removeResultListener(RESULT_CODE_EDIT)
        super.onDestroy()
    }

    /**
     * The listener is registered before navigating so the result cannot arrive unobserved, and it
     * unregisters itself on the first result, so one edit visit triggers at most one reload.
     */
    fun onEditClick() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_EVENT_EDIT)
        // Reload the event once the edit screen reports a saved result
        ResultBroadcasters.setResultListener(RESULT_CODE_EDIT) { reload ->
            ResultBroadcasters.removeResultListener(RESULT_CODE_EDIT)
            loadEventInfo()
            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.profile_changes_saved))
        }
        dialogRouter.forward(Screens.EditGoogleEventScreen(eventId))
    }

    fun onDeleteClick() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_EVENT_DELETE)
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                titleRes = R.string.calendar_you_really_want_to_delete_mass_event,
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                positiveListener = ResultListener { deleteEvent() }
            )
        )
    }

    /**
     * The mapped Content allows editing when the user is the organizer or the GOOGLE_CALENDAR flag
     * is enabled, so with the flag on every event is editable; onSubscribe renders Loading first,
     * so each retry passes through Loading again.
     */
    private fun loadEventInfo() {
        val stream = calendarInteractor.getGoogleEventById(eventId).map { eventInfo ->
            GoogleEventState.Content(
                elements = GoogleEventFactory(context, eventInfo).create(),
                canEditEvent = eventInfo.isOrg || FeatureFlags.GOOGLE_CALENDAR.isEnable
            )
        }

        bindSubscriptionAsync(
            single = stream,
            onSuccess = viewState::render,
            onError = ::handleLoadingError,
            onSubscribe = { viewState.render(GoogleEventState.Loading) }
        )
    }

    /**
     * The overlay starts and any earlier alert is cleared before the request, which also dismisses
     * the alert that launched a retry; both outcomes stop the overlay, and on error deleteEvent
     * itself is passed as the retry action.
     */
    private fun deleteEvent() {
        bindSubscriptionAsync(
            completable = calendarInteractor.deleteEventByUid(eventId, CalendarType.GOOGLE),
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            },
            onComplete = {
                sendToAnalytic(CalendarAnalyticEvent.CALENDAR_EVENT_DELETE_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(textRes = R.string.calendar_mass_event_deleted)
                )
                fragmentRouter.exit()
            },
            onError = {
                sendToAnalytic(CalendarAnalyticEvent.CALENDAR_EVENT_DELETE_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(it, ::deleteEvent)
            }
        )
    }

    /**
     * Checks run in order, so a network failure wins; only an HttpError whose isServerError is
     * true gets ServiceError, and any other HttpError falls to SimpleError. Passing this as
     * listener wires retry to onStubErrorActionClick.
     */
    private fun handleLoadingError(error: Throwable) {
        val uiData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }
        viewState.render(GoogleEventState.Error(uiData))
    }

    /**
     * Same classification as handleLoadingError, but shown as a dismissible alert over the current
     * content; closing it resets the alert to AlertUi.Empty.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        val onCloseAlertClick = { viewState.fillAlert(AlertUi.Empty) }
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(retryAction, onCloseAlertClick)
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(retryAction, onCloseAlertClick)
            else -> AlertUi.SimpleError(retryAction, onCloseAlertClick)
        }
        viewState.fillAlert(alertUi)
    }
}

/**
 * Key shared by the registration in onEditClick and the removals in its callback and onDestroy;
 * all three must use this same value.
 */
private const val RESULT_CODE_EDIT = 1210232058
