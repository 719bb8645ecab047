/*
 * Drives a screen for one show event. It loads the event by uid through CalendarInteractor, turns
 * it into list elements with ShowEventFactory and renders Loading, then Content or Error. Click
 * handlers read the cached eventInfo to navigate, open maps or list phone numbers, so they assume
 * a load has succeeded. Edit and finish flows register a ResultBroadcasters listener before
 * opening their screen, and react to its result by reloading or exiting and showing a snackbar.
 */
package com.quararo.calendar.eventdetailed.showevent

import android.content.Context
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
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
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ObjectInfoKey
import com.quararo.calendar.eventdetailed.showevent.factory.ShowEventFactory
import com.quararo.calendar.navigation.CalendarNavigator
import com.quararo.calendar.navigation.Screens.EditShowEventScreen
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.navigation.TicketScreens.DetailedTicketScreen
import com.dorroro.calendar.R
import network.HttpError

@InjectViewState
class ShowEventPresenter(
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
) : RxMvpPresenter<ShowEventView>(),
	PlaceholderView.Listener,
	ButtonDelegate.Listener,
	CellDelegate.Listener,
	PeopleCellDelegate.Listener {

	/**
	 * Read once at construction; every reload and the edit screen use this same id.
	 */
	private val eventUid: String = uid.value

	/**
	 * Set inside the load stream; reading it before the first successful load throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var eventInfo: EventInfo.ShowEventInfo

	init {
		loadEventInfo()
	}

	/**
	 * Both result listeners are removed so that a result arriving after destruction cannot reload
	 * or navigate through this presenter.
	 */
	override fun onDestroy() {
		super.onDestroy()

		// result code of the finish-show listener
		ResultBroadcasters.removeResultListener(2499)
		// result code of the edit-show dialog
		ResultBroadcasters.removeResultListener(1210232058)
	}

	override fun onStubActionClick() {
		stubFacade.onActionClick()
	}

	override fun onStubErrorActionClick() {
		loadEventInfo()
	}

	/**
	 * The key is ignored, so any button on this screen logs the maps event and opens the map
	 * selector.
	 */
	override fun onButtonClickListener(key: ScreenElementKey) {
		sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_MAPS)
		viewState.showMapSelector()
	}

	override fun onCellClick(item: CellElement) {
		// Only the object-info cell reacts; other cells are ignored.
		if (item.key != ObjectInfoKey) return

		// With no object class, the object is opened as a new complex by newComplexId converted
		// with toLong(), and nothing happens if that id is null. Otherwise the estate screen opens
		// by the object's id.
		if (eventInfo.objectInfo.objectType?.objectClass == null)
			eventInfo.objectInfo.newComplexId?.toLong()?.let(calendarNavigator::forwardToNewComplexScreen)
		else
			calendarNavigator.forwardToEstateScreen(eventInfo.objectInfo.id)
	}

	override fun onPeopleClickListener(item: PeopleCellElement) {
		sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_CLIENT)
		fragmentRouter.forward(DetailedTicketScreen(ticketId = eventInfo.ticketId))
	}

	override fun onFirstItemClickListener(item: PeopleCellElement) {
		// Each phone number is reformatted before the contacts sheet opens; if clientInfo or its
		// phoneNumbers is null, no sheet is shown.
		eventInfo.clientInfo?.phoneNumbers
			?.map(phoneNumberFormatter::toAsYouTypeFormat)
			?.let(viewState::openContactsSheet)
	}

	@Suppress("unused")
	fun onBackClick() {
		fragmentRouter.exit()
	}

	@Suppress("unused")
	fun onEditClick() {
		sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_EDIT)
		// result code of the edit-show dialog
		ResultBroadcasters.setResultListener(1210232058) {
			ResultBroadcasters.removeResultListener(1210232058)
			loadEventInfo()
			snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.profile_changes_saved))
		}
		dialogRouter.forward(EditShowEventScreen(eventId = eventUid))
	}

	@Suppress("unused")
	fun onFinishClick(type: CriteriaType) {
		// The listener is set before navigating so that the finish screen's result reaches it.
		addShowSuccessFinishListener()
		calendarNavigator.forwardToFinishShowScreen(
			eventInfo.showId,
			criteriaType = type,
			isShowFromBuyer = eventInfo.isFromBuyer,
			isFromCalendar = true
		)
	}

	/**
	 * Coordinates and address come from the cached event. Three callbacks each send a distinct
	 * analytics event, while the fourth does nothing, so that case is not tracked.
	 */
	fun onSelectMapType(type: MapType) = viewState.openMap(
		OpenMapHelper(
			eventInfo.objectInfo.coordinates,
			eventInfo.objectInfo.address,
			null,
			type,
			{ sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_MAP_Y) },
			{ sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_MAP_GIS) },
			{ sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_OPEN_MAP_G) },
			{}
		)
	)

	fun onContactSelected(contact: String) = viewState.tryToCall(contact)

	private fun loadEventInfo() {
		// eventInfo is assigned inside map, so it is already set when Content reaches render.
		// Loading is rendered on subscribe, before any result.
		calendarInteractor.getShowEventById(eventUid).map { event ->
			eventInfo = event
			val factory = ShowEventFactory(context, eventInfo)
			// The cast widens Content to ShowEventState so the stream matches render. For example,
			// status PLANNED gives canEditEvent true, and any other status gives false.
			ShowEventState.Content(
				elements = factory.create(),
				statusRes = eventInfo.status.singularRes,
				canEditEvent = eventInfo.status == ShowsTabStatus.PLANNED
			) as ShowEventState
		}.bindSubscriptionAsync(
			onSuccess = viewState::render,
			onError = ::handleLoadingError,
			onSubscribe = { viewState.render(ShowEventState.Loading) }
		)
	}

	private fun handleLoadingError(error: Throwable) = ShowEventState.Error(
		when {
			error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
			error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
			else -> PlaceholderUiData.SimpleError(this)
		}
	).let(viewState::render)

	private fun trackFinishEventAction() {
		// The tracking call is subscribed with no success or error handling.
		screenActionInteractor.trackAction(ScreenType.Calendar, CalendarActionType.FINISH_EVENT).bindSubscriptionAsync()
	}

	private fun addShowSuccessFinishListener() {
		// Unlike the edit listener, this one does not remove itself; only onDestroy removes it.
		// Results that are not an Int are ignored.
		ResultBroadcasters.setResultListener(2499) { result ->
			val resultCode = result as? Int ?: return@setResultListener
			trackFinishEventAction()

			// A result equal to CriteriaType.CANCEL.id closes this screen and reports
			// cancellation; any other Int reloads the event and reports success.
			val resId = if (resultCode == CriteriaType.CANCEL.id) {
				fragmentRouter.exit()
				R.string.shows_canceled
			} else {
				loadEventInfo()
				R.string.shows_finish_success
			}
			snackBarInteractor.showSnackbarV2(
				snackbar = SnackbarData(message = resId)
			)
		}
	}

}
