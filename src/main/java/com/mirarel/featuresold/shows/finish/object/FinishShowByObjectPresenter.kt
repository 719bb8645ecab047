/*
 * Drives a screen that closes a show as done or cancelled and sends the result to the server.
 * Construction picks the criteria type, loads the reason list and draws the form. Each listener
 * callback copies the single FinishShowByObjectState and passes it to accept, which stores it,
 * rebuilds the screen elements and sets whether the button is enabled. onFinishClick chooses one
 * of four flows from the ShowInfoArgument kind, and every flow ends in finishShow, which turns the
 * current state into the request. The ticket-based flows first check for doubles, then either
 * create a show and finish its new event, or load an existing show and finish a matching event.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.navigation.ShowsBy
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.CheckDoubles
import com.mirarel.business.shows.FinishShowInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.FinishShowResponse
import com.mirarel.data.shows.domain.Event
import com.mirarel.data.shows.domain.Shows
import com.mirarel.data.shows.response.CreateShowResponse
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowInfo
import com.mirarel.features.shows.finish.`object`.ResultShows
import com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShow
import com.mirarel.featuresold.shows.finish.`object`.adapter.FinishShowByObjectKeys.Comment
import com.mirarel.featuresold.shows.finish.`object`.factory.CancelShowByObjectFactory
import com.mirarel.featuresold.shows.finish.`object`.factory.FinishShowByObjectFactory
import com.mirarel.network.showsold.OptionsType
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class FinishShowByObjectPresenter(
    override val schedulers: SchedulersProvider,
    @ShowInfo private val finishShowInfo: ShowInfoArgument,
    @ShowFromBuyer isShowFromBuyerWrapper: PrimitiveWrapper<Boolean>,
    @ShowDefaultCriteriaType criteriaTypeId: PrimitiveWrapper<Int>,
    @IsFromList isFromList: PrimitiveWrapper<Boolean>,
    @IsFromCalendar isFromCalendar: PrimitiveWrapper<Boolean>,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val finishShowInteractor: FinishShowInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val showsInteractor: ShowsInteractor,
    private val resourceManager: ResourceManager
) : RxMvpPresenter<FinishShowByObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    PlaceholderView.Listener,
    CheckCellDelegate.Listener,
    RadioCellDelegate.Listener {

    /**
     * The three flags are read from their wrappers once. isShowFromBuyer is passed to the load
     * calls, while finishShow uses the copy kept in finishShowState.
     */
    private val isShowFromBuyer = isShowFromBuyerWrapper.value
    private val isFromList = isFromList.value
    private val isFromCalendar = isFromCalendar.value

    /**
     * This getter reads the profile cache on every access, including once while finishShowState is
     * first built.
     */
    private val user: CommonProfile
        get() = profileInteractor.getFromCache()

    /**
     * Only a DONE id becomes DONE_POSITIVE; every other id, including one that findById does not
     * match as DONE, starts the screen in CANCEL mode. The criteria type is never changed after
     * this, so it fixes the factory, the reason source and the button rule for the screen's
     * lifetime.
     */
    private var finishShowState = FinishShowByObjectState(
        criteriaType = when (CriteriaType.findById(criteriaTypeId.value)) {
            CriteriaType.DONE -> CriteriaType.DONE_POSITIVE
            else -> CriteriaType.CANCEL
        },
        isShowFromBuyer = isShowFromBuyerWrapper.value,
        isFromRentalDepartment = user.isFromRentalDepartment
    )


    /**
     * The reasons request starts before the keyboard subscription. While the keyboard is open the
     * button is hidden; distinctUntilChanged drops repeated identical keyboard states.
     */
    init {
        loadState()
        bindSubscription(
            KeyboardInfoHolder
                .observe()
                .distinctUntilChanged()
        ) { info ->
            viewState.changeButtonVisibility(gone = info.isOpen)
        }
    }

    /**
     * CANCEL mode asks for the FLATS criteria of the CANCEL type, and other modes ask for the
     * active criteria. Reason id 17 is removed from either list, because finishShow adds 17 only
     * through the hasDeposit switch. The button is shown only after the list arrives, and
     * onStubErrorActionClick calls this again to retry.
     */
    private fun loadState() {
        val maybeReasons = when (finishShowState.criteriaType) {
            CriteriaType.CANCEL -> finishShowInteractor.getCriteriaByClass(EstateClass.FLATS, finishShowState.criteriaType)
            else -> finishShowInteractor.getActiveCriteria()
        }.map { it.filter { c -> c.id != 17L } }

        bindSubscriptionAsync(maybeReasons,
            onSuccess = {
                viewState.changeButtonVisibility(gone = false)
                accept(finishShowState.copy(reasons = it))
            })
    }

    // <editor-fold desc="Listeners impl">
    override fun onRadioClickListener(item: RadioCellElement) { // Nothing to do
    }

    /**
     * Only string keys are handled, and the key's value is mapped through ResultShows.get.
     * isChecked is ignored, so each click sets that radio's result.
     */
    override fun onRadioClickByKeyListener(key: ScreenElementKey, isChecked: Boolean) {
        when (key) {
            is StringScreenElementKey -> accept(finishShowState.copy(resultShows = ResultShows.get(key.value)))
            else -> {}
        }
    }

    /**
     * The key is not checked, so any switcher on this screen sets hasDeposit. The analytics event
     * is sent only when the switch turns on.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        if (state) sendToAnalytic(ShowAnalyticsEvent.SHOWS_CLOSE_READY_ON)
        accept(finishShowState.copy(hasDeposit = state))
    }

    /**
     * Only the Comment key stores text; other text fields leave the state as it is.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is Comment -> accept(finishShowState.copy(comment = text))
            else -> {}
        }
    }

    /**
     * Checking adds the reason id and unchecking removes it. accept then re-evaluates the button
     * rule, which depends on selectedReasons being empty.
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        accept(
            finishShowState.copy(
                selectedReasons =
                if (isChecked) finishShowState.selectedReasons + id
                else finishShowState.selectedReasons - id
            )
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * A stub error retries the whole reasons load, not the finish request.
     */
    override fun onStubErrorActionClick() {
        loadState()
    }
    // </editor-fold desc="Listeners impl">

    // <editor-fold desc="Actions">
    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * This when covers all four ShowInfoArgument kinds. The alert retry buttons call back into
     * here, so a retry runs the same flow again with the state as it is then.
     */
    fun onFinishClick() {
        when (val info = finishShowInfo) {
            is ShowInfoArgument.ShowByEventId -> finishByEventId(info.eventId)
            is ShowInfoArgument.ShowByTicketIdAndObjectType -> finishByTicketIdAndObjectType(info)
            is ShowInfoArgument.ShowByTicketIdAndNewHouseId -> finishByTicketIdAndNewHouseId(info)
            is ShowInfoArgument.ShowByTicketIdAndAgency -> finishByTicketIdAndAgencyId(info)
        }
    }

    /**
     * with() captures finishShowState as it is when this is called. finishShow(eventInfoId) is
     * also built at once, so the request and the analytics branches both use that snapshot, even
     * if the state changes while the request runs. On success the screen exits, eventInfoId is
     * broadcast with code 2499 and the criteria id with code 1708. On subscribe the loader starts
     * and any old alert is cleared.
     */
    private fun finishByEventId(eventInfoId: Long) = with(finishShowState) {
        bindSubscriptionAsync(
            single = finishShow(eventInfoId),
            onSuccess = {
                overlayInteractor.finishLoading()
                dialogRouter.exit()
                ResultBroadcasters.sendResult(2499, eventInfoId)
                ResultBroadcasters.sendResult(
                    resultCode = 1708,
                    result = criteriaType.id
                )
                sendToAnalytic(
                    when (criteriaType) {
                        // All three DONE variants report the same close event, so only CANCEL is
                        // counted apart.
                        CriteriaType.DONE_POSITIVE,
                        CriteriaType.DONE_NEGATIVE,
                        CriteriaType.DONE -> ShowAnalyticsEvent.SHOWS_CLOSE_DONE
                        CriteriaType.CANCEL -> ShowAnalyticsEvent.SHOWS_CLOSE_CANCEL
                    }
                )
                if (isFromList) {
                    // isFromList wins over isFromCalendar; when neither is set, no origin event is
                    // sent on success or error.
                    sendToAnalytic(
                        when (criteriaType) {
                            CriteriaType.CANCEL -> ShowAnalyticsEvent.SHOWS_CANCEL_SUCCESS
                            else -> ShowAnalyticsEvent.SHOWS_PASS_SUCCESS
                        }
                    )
                } else if (isFromCalendar) {
                    sendToAnalytic(
                        when (criteriaType) {
                            CriteriaType.CANCEL -> CalendarAnalyticEvent.CALENDAR_SHOW_CANCEL_SUCCESS
                            else -> CalendarAnalyticEvent.CALENDAR_SHOW_DONE_SUCCESS
                        }
                    )
                }
            },
            onError = {
                if (isFromList) {
                    sendToAnalytic(
                        when (criteriaType) {
                            CriteriaType.CANCEL -> ShowAnalyticsEvent.SHOWS_CANCEL_ERROR
                            else -> ShowAnalyticsEvent.SHOWS_PASS_ERROR
                        }
                    )
                } else if (isFromCalendar) {
                    sendToAnalytic(
                        when (criteriaType) {
                            CriteriaType.CANCEL -> CalendarAnalyticEvent.CALENDAR_SHOW_CANCEL_ERROR
                            else -> CalendarAnalyticEvent.CALENDAR_SHOW_DONE_ERROR
                        }
                    )
                }

                overlayInteractor.finishLoading()
                showAlert(it)
            },
            onSubscribe = {
                overlayInteractor.startLoading()
                closeAlert()
            }
        )
    }

    /**
     * The doubles check is run for this single new house, and its result decides whether to create
     * a show or reuse one. Success closes every dialog with closeAll, where the event-id flow
     * calls exit.
     */
    private fun finishByTicketIdAndNewHouseId(finishShowInfo: ShowInfoArgument.ShowByTicketIdAndNewHouseId) {
        val ticketId = finishShowInfo.ticketId
        val newHouseId = finishShowInfo.newHouseId
        val maybe = showsInteractor.checkDoubles(ticketId, newHousesIds = listOf(newHouseId))
            .flatMapCompletable { finishByTicketIdAndNewHouseId(newHouseId, ticketId, it) }
        bindSubscriptionAsync(
            maybe,
            onComplete = {
                sendToAnalytic(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_SUC)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(message = R.string.shows_finish_success)
                )
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
            },
            onError = {
                Timber.e(it)
                AnalyticsInteractor.reportError(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_ER, it)
                overlayInteractor.finishLoading()
                showAlert(it)
            },
            onSubscribe = {
                overlayInteractor.startLoading()
            }
        )
    }

    /**
     * With no existing doubles, a show is created for the ticket and the current user, then
     * reloaded by the new id. The event whose eventId equals that id supplies the eventInfoId to
     * finish. Otherwise the ticket's shows are loaded and the three-argument overload picks the
     * event. ignoreElement drops the finish response, so callers see only completion or error.
     */
    private fun finishByTicketIdAndNewHouseId(
        newHouseId: Long,
        ticketId: Long,
        checkDoubles: CheckDoubles
    ): Completable {
        return if (checkDoubles.newHouses.alreadyExists.isEmpty()) {
            showsInteractor.createShow(ticketId, user.id, newhousesIds = listOf(newHouseId))
                .flatMap {
                    showsInteractor.loadByEventId(it.id, isShowFromBuyer).map { shows -> shows to it.id }
                }
                .flatMap {
                    // The pair holds the loaded Shows and the created show id. first throws if no
                    // event has that id, and !! throws if eventInfoId is null; in either case the
                    // Completable fails and the caller's onError shows the alert.
                    val eventInfoId = it.first.events.first { event -> event.eventId == it.second }.eventInfoId!!
                    finishShow(eventInfoId)
                }
                .ignoreElement()
        } else {
            showsInteractor.loadByTicketId(ticketId, isShowFromBuyer)
                .flatMap { finishByTicketIdAndNewHouseId(newHouseId, it) }
                .ignoreElement()
        }
    }

    /**
     * An unmarked event for the house is preferred; if only marked ones exist, the fallback aborts
     * with the exception below. The fallback uses first, which throws if the house has no event.
     */
    private fun finishByTicketIdAndNewHouseId(newHouseId: Long, shows: Shows): Single<FinishShowResponse> {
        val event = shows.events.find { it.entityId == newHouseId && it.markStatus == null }
            ?: shows.events.first { it.entityId == newHouseId }
        // The throw runs inside a flatMap mapper, so RxJava passes it downstream as an error and
        // the caller shows the alert instead of crashing.
        if (event.markStatus != null) throw RuntimeException("Show not finished")
        val eventInfoId = event.eventInfoId!!
        return finishShow(eventInfoId)
    }

    /**
     * The agency flow searches the NEW shows sold for the estate, using the agency name as the
     * query. Only page 1, with up to 1000 results, is searched. Events from all matches are
     * flattened, and an event for the agency is finished if it exists; otherwise a show is
     * created. Because the result is a Single, success is handled in onSuccess.
     */
    private fun finishByTicketIdAndAgencyId(finishShowInfo: ShowInfoArgument.ShowByTicketIdAndAgency) {
        val estateId = finishShowInfo.estateId
        val agencyId = finishShowInfo.agencyId
        // Each double quote is escaped with a backslash before the name is used as the query. For
        // example, Alpha "One" becomes Alpha \"One\".
        val name = finishShowInfo.agencyName.replace("\"", "\\\"")
        val maybe = showsInteractor.getShows(
            typeShows = ShowsQualifier.NEW,
            page = 1,
            pageSize = 1000,
            option = OptionsType.SELL.key,
            targetId = estateId,
            showsBy = ShowsBy.OBJECT,
            query = name
        ).map { finishByTicketIdAndAgencyIdEvents(it) }.flatMap { finishByTicketIdAndAgencyIdFind(estateId, agencyId, it) }
        bindSubscriptionAsync(
            maybe,
            onSuccess = {
                sendToAnalytic(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_SUC)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(message = R.string.shows_finish_success)
                )
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
            },
            onError = {
                Timber.e(it)
                AnalyticsInteractor.reportError(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_ER, it)
                overlayInteractor.finishLoading()
                showAlert(it)
            },
            onSubscribe = {
                overlayInteractor.startLoading()
            }
        )
    }

    /**
     * All event lists are joined in order, so [[a], [b, c]] becomes [a, b, c]. takeIf guards
     * reduce, which throws on an empty list; no shows gives an empty list.
     */
    private fun finishByTicketIdAndAgencyIdEvents(shows: List<Shows>): List<Event> =
        shows.map { it.events }
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc: List<Event>, events: List<Event> -> acc + events }
            ?: emptyList()

    /**
     * The first event whose entityId equals agencyId is finished directly. Otherwise an agency
     * show is created for the estate and reloaded, and the event with the created id is finished.
     * If that event is missing, or its eventInfoId is null, the Single fails and onError shows the
     * alert.
     */
    private fun finishByTicketIdAndAgencyIdFind(
        estateId: Long, agencyId: Long,
        events: List<Event>
    ): Single<FinishShowResponse> {
        val event = events.find { it.entityId == agencyId }
        return if (event != null) {
            val eventInfoId = event.eventInfoId!!
            finishShow(eventInfoId)
        } else showsInteractor.createShow(
            userId = user.id,
            objectsIds = listOf(estateId),
            createAgencyShow = CreateAgencyShow(agencyId = agencyId)
        ).flatMap { response: CreateShowResponse ->
            showsInteractor.loadByEventId(response.id, isShowFromBuyer)
                .map {
                    it.events
                        .find { event -> event.eventId == response.id }
                        ?.eventInfoId
                }
        }.flatMap { finishShow(it!!) }
    }

    /**
     * The selected object ids are read once for the object type, and the same list is used for the
     * doubles check and for the create or load step. Only this flow also broadcasts true with code
     * 1611112023 on success.
     */
    private fun finishByTicketIdAndObjectType(finishShowInfo: ShowInfoArgument.ShowByTicketIdAndObjectType) {
        val ticketId = finishShowInfo.ticketId
        val list = selectObjectsInteractor.get(finishShowInfo.objectType.toObjectType())
        val completable = showsInteractor.checkDoubles(ticketId, list)
            .flatMapCompletable { finishByTicketIdAndObjectType(ticketId, list, it) }
        bindSubscriptionAsync(
            completable,
            onComplete = {
                sendToAnalytic(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_SUC)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(message = R.string.shows_finish_success)
                )
                ResultBroadcasters.sendResult(1611112023, true)
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
            },
            onError = {
                Timber.e(it)
                AnalyticsInteractor.reportError(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_ER, it)
                overlayInteractor.finishLoading()
                showAlert(it)
            },
            onSubscribe = {
                overlayInteractor.startLoading()
            }
        )
    }

    /**
     * If no estate is an existing double, one show is created for all the ids. Otherwise an
     * existing show is closed, matched only on the first id.
     */
    private fun finishByTicketIdAndObjectType(
        ticketId: Long,
        estateIds: List<Long>,
        checkDoubles: CheckDoubles
    ): Completable =
        if (checkDoubles.estates.alreadyExists.isEmpty()) {
            createAndFinishShow(ticketId, estateIds)
        } else {
            loadAndCloseShow(ticketId, estateIds)
        }
    // </editor-fold desc="Actions">

    // <editor-fold desc="Fill">
    private fun accept(state: FinishShowByObjectState, withBind: Boolean = false) {
        finishShowState = state
        val elements = when (finishShowState.criteriaType) {
            CriteriaType.CANCEL ->
                CancelShowByObjectFactory(
                    resourceManager = resourceManager,
                    finishShowState = finishShowState,
                )
            else ->
                FinishShowByObjectFactory(
                    resourceManager = resourceManager,
                    finishShowState = finishShowState
                )
        }.create()
        if (withBind) {
            viewState.showDataWithBind(elements)
        } else {
            viewState.showDataWithoutBind(elements)
        }
        val isConditionsFilled =
            when {
                finishShowState.resultShows == ResultShows.DISLIKED && finishShowState.selectedReasons.isEmpty() -> false
                finishShowState.criteriaType == CriteriaType.CANCEL && finishShowState.selectedReasons.isEmpty() -> false
                else -> true
            }
        viewState.changeButtonEnabled(isConditionsFilled)
    }

    /**
     * Network errors are checked before server errors; anything else gets the simple alert. Every
     * variant retries onFinishClick, and closing it sets the alert to Empty.
     */
    private fun showAlert(error: Throwable) = viewState.fillAlert(
        when {
            error.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = this@FinishShowByObjectPresenter::onFinishClick,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
            error.isServerError() -> AlertUi.ServiceError(
                onButtonClick = this@FinishShowByObjectPresenter::onFinishClick,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
            else -> AlertUi.SimpleError(
                onButtonClick = this@FinishShowByObjectPresenter::onFinishClick,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        }
    )

    private fun closeAlert() = viewState.fillAlert(AlertUi.Empty)
    // </editor-fold desc="Fill">

    // <editor-fold desc="Logic">
    private fun createAndFinishShow(ticketId: Long, estateId: List<Long>): Completable =
        showsInteractor.createShow(
            ticketId,
            user.id,
            estateId
        )
            .flatMap { response ->
                showsInteractor.loadByEventId(response.id, isShowFromBuyer).map { it to response.id }
            }
            .flatMap {
                val eventInfoId = it.first.events.first { event -> event.eventId == it.second }.eventInfoId!!
                finishShow(eventInfoId)
            }
            .ignoreElement()

    /**
     * Only the first estate id is matched; first() throws if the list is empty. The event choice
     * follows the same unmarked-first rule as the new-house flow.
     */
    private fun loadAndCloseShow(ticketId: Long, estateId: List<Long>): Completable =
        showsInteractor.loadByTicketId(ticketId, isShowFromBuyer)
            .flatMap { shows ->
                val sellId = estateId.first()
                val event = shows.events.find { it.sellId == sellId && it.markStatus == null }
                    ?: shows.events.first { it.sellId == sellId }
                // As in the new-house overload, this exception comes from inside flatMap and
                // arrives as an error in the object-type flow's onError.
                if (event.markStatus != null) throw RuntimeException("Show not finished")
                val eventInfoId = event.eventInfoId!!
                finishShow(eventInfoId)
            }
            .ignoreElement()

    /**
     * The request is built from finishShowState when this is called. Reasons are sent for a
     * DISLIKED result, or in CANCEL mode; otherwise the list is empty, and 17 is added when
     * hasDeposit is true. For example, DONE_POSITIVE that is not DISLIKED, with reasons {3} and
     * the deposit on, sends [17]. CANCEL with {3, 5} and no deposit sends [3, 5].
     */
    private fun finishShow(eventId: Long): Single<FinishShowResponse> {
        val showFromBuyer = finishShowState.isShowFromBuyer
        val reasons = when (finishShowState.resultShows) {
            ResultShows.DISLIKED -> finishShowState.selectedReasons
            else -> when (finishShowState.criteriaType) {
                CriteriaType.CANCEL -> finishShowState.selectedReasons
                else -> null
            }
        } ?: emptyList<Long>()
        val defects = if (finishShowState.hasDeposit) listOf(17L) else emptyList()
        val listOfFeedback = reasons + defects
        val criteriaType = finishShowState.criteriaType
        // The review id is sent only outside CANCEL mode; a cancel always sends a null reviewId.
        val reviewType = finishShowState.resultShows.let { resultShows ->
            resultShows.reviewId.takeIf { finishShowState.criteriaType != CriteriaType.CANCEL }
        }
        // A null or empty comment is sent as null, never as an empty note.
        val comment = finishShowState.comment.takeUnless { it.isNullOrEmpty() }

        return finishShowInteractor.finishShow(
            eventId = eventId,
            isBuyer = showFromBuyer,
            criteria = listOfFeedback,
            note = comment,
            status = criteriaType,
            reviewId = reviewType
        )
    }
    // </editor-fold desc="Logic">
}
