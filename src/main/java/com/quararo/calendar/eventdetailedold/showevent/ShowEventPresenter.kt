/*
 * Drives a show-event detail screen. It loads the event for the injected uid as soon as it is
 * constructed, keeps the result in eventInfo, and renders Loading, Content or Error states to the
 * view. Cell, people, button and map callbacks read that cached event to navigate, open the
 * contacts sheet or open a map, so they assume a load has already succeeded. Edit and finish
 * register listeners on ResultBroadcasters under the two companion keys, and onDestroy removes
 * both. A successful result reloads the event and shows a snackbar.
 */
package com.quararo.calendar.eventdetailedold.showevent

import android.content.Context
import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.mnemonics.calendar.status.ShowStatus
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys
import com.quararo.calendar.eventdetailedold.showevent.factory.ShowEventFactory
import com.quararo.calendar.navigation.CalendarNavigator
import com.quararo.calendar.navigation.Screens
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.calendar.R
import network.HttpError

class ShowEventPresenter constructor(
    override val schedulers: SchedulersProvider,
    @EventUid uid: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val calendarInteractor: CalendarInteractor,
    private val calendarNavigator: CalendarNavigator,
    private val stubFacade: StubFacade,
    private val context: Context,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val screenActionInteractor: ScreenActionInteractor
) : RxMvpPresenter<ShowEventView>(), PlaceholderView.Listener, ButtonDelegate.Listener, CellDelegate.Listener,
    PeopleCellDelegate.Listener {

    /**
     * Assigned only inside loadEventInfo's map step, so reading it before the first successful
     * load throws UninitializedPropertyAccessException.
     */
    lateinit var eventInfo: EventInfo.ShowEventInfo
    private val eventUid = uid.value

    init {
        // The request starts when the presenter is created, not when a view attaches.
        loadEventInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both keys means a result that arrives after the screen is gone no longer
        // reloads or navigates through this presenter.
        ResultBroadcasters.removeResultListener(EDIT_REQUEST_KEY)
        ResultBroadcasters.removeResultListener(REQUEST_KEY)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error placeholder repeats the full load, which renders Loading again.
        loadEventInfo()
    }

    override fun onButtonClickListener(key: ScreenElementKey) {
        // The key is ignored, so any button delegated here opens the map selector.
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_MAPS)
        viewState.showMapSelector()
    }

    override fun onCellClick(item: CellElement) {
        when (item.key) {
            EventScreenKeys.ObjectInfoKey -> {
                // New-building objects go to the complex screen only when newComplexId is
                // non-null, so otherwise the click does nothing. All other types open the estate
                // screen by object id.
                if (eventInfo.type == EntityType.NEWHOUSES) {
                    eventInfo.objectInfo.newComplexId?.let {
                        calendarNavigator.forwardToNewComplexScreen(it.toLong())
                    }
                } else {
                    calendarNavigator.forwardToEstateScreen(eventInfo.objectInfo.id)
                }
            }
        }
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_CLIENT)
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(eventInfo.ticketId))
    }

    override fun onFirstItemClickListener(item: PeopleCellElement) {
        viewState.openContactsSheet(eventInfo.clientInfo.phoneNumbers.map { phoneNumberFormatter.toAsYouTypeFormat(it) })
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onEditClick() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_EDIT)
        // The listener removes itself before reloading, so one edit registration reacts to at most
        // one result.
        ResultBroadcasters.setResultListener(EDIT_REQUEST_KEY) {
            ResultBroadcasters.removeResultListener(EDIT_REQUEST_KEY)
            loadEventInfo()
            snackBarInteractor.showSnackbarV2(data = SnackbarData(textRes = R.string.profile_changes_saved))
        }

        dialogRouter.forward(Screens.EditShowEventScreen(eventUid))
    }

    fun onFinishClick(type: CriteriaType) {
        calendarNavigator.forwardToFinishShowScreen(
            showInfoArgument = ShowInfoArgument.ShowByEventId(eventId = eventInfo.eventInfoId, ticketId = eventInfo.ticketId),
            isObject = EntityType.getObjectTypesKeys().contains(eventInfo.type.key) && !eventInfo.isFromBuyer,
            criteriaType = type,
            isShowFromBuyer = eventInfo.isFromBuyer,
            entityType = eventInfo.type.key,
            isFromCalendar = true
        )

        // This listener is registered after navigating and does not remove itself, so it stays
        // active until onDestroy. Results that are not Int are ignored.
        ResultBroadcasters.setResultListener(REQUEST_KEY) { result ->
            if (result is Int) {
                trackFinishEventAction()

                // The cancel id closes this screen and shows the cancelled message. Any other Int
                // keeps the screen, reloads the event and shows the success message.
                val message = if (result == CriteriaType.CANCEL.id) {
                    fragmentRouter.exit()
                    R.string.shows_canceled
                } else {
                    loadEventInfo()
                    R.string.shows_finish_success
                }

                snackBarInteractor.showSnackbarV2(data = SnackbarData(textRes = message))
            }
        }
    }

    fun onSelectMapType(type: MapType) {
        // The Rosreestr link is null and its click does nothing, so only the three other providers
        // send analytics.
        viewState.openMap(OpenMapHelper(
            coordinates = eventInfo.objectInfo.coordinates,
            address = eventInfo.objectInfo.address,
            rosReestrMapLink = null,
            mapType = type,
            onYandexClick = { sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_MAP_Y) },
            onGisClick = { sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_MAP_GIS) },
            onGoogleClick = { sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_MAP_G) },
            onRosreestrClick = {})
        )
    }

    fun onContactSelected(contact: String) {
        viewState.tryToCall(contact)
    }

    private fun loadEventInfo() {
        calendarInteractor.getShowEventById(eventUid).map {
            // eventInfo is updated as a side effect before the content is built, so the click
            // handlers see the newest event once Content renders.
            eventInfo = it
            // The third argument is true only for PLANNED status, which lets the view tell planned
            // shows from all others.
            ShowEventState.Content(ShowEventFactory(context, eventInfo).create(), it.status.stringRes, it.status == ShowStatus.PLANNED)
        }.bindSubscriptionAsync(
            onSuccess = viewState::render, onError = ::handleLoadingError,
            onSubscribe = { viewState.render(ShowEventState.Loading) })
    }

    fun handleLoadingError(error: Throwable) {
        // Order matters: network errors are checked first, then HttpError server errors, and
        // everything else becomes a simple error. Each placeholder gets this presenter as its
        // listener, so its retry reaches onStubErrorActionClick.
        val dataError = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }

        viewState.render(ShowEventState.Error(dataError))
    }

    private fun trackFinishEventAction() {
        // The subscription's outcome is not used, so a tracking failure does not affect the finish
        // flow.
        screenActionInteractor.trackAction(
            ScreenType.Calendar, CalendarActionType.FINISH_EVENT).bindSubscriptionAsync()
    }

    private companion object {
        /**
         * Distinct keys keep the finish and edit listeners on separate ResultBroadcasters
         * channels.
         */
        const val REQUEST_KEY = 1708
        const val EDIT_REQUEST_KEY = 1210232058
    }
}
