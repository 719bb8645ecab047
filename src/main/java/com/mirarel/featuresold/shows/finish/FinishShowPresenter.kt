/*
 * Runs the screen that closes a show: it keeps the user's choices (criteria type, comment,
 * selected reason ids) as a State in a BehaviorRelay, and each distinct State reloads the criteria
 * list shown as check cells. View callbacks only replace the State, and onFinishClick reads the
 * latest State. It then branches on the kind of ShowInfoArgument: it finishes a known event
 * directly, or it finds or creates the show for a ticket's objects, a new house or an agency and
 * then finishes it through FinishShowInteractor. Each finish flow starts the loader overlay on
 * subscribe and stops it on success and on error. Success closes dialogs and sends analytics, and
 * an error shows an alert whose retry runs onFinishClick again.
 */
package com.mirarel.featuresold.shows.finish

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.ShowsBy
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.FinishShowInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.FinishShowResponse
import com.mirarel.data.shows.domain.Shows
import com.mirarel.data.shows.response.CreateShowResponse
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowInfo
import com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShow
import com.mirarel.network.showsold.OptionsType
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.client.stuffs.android.throwable.isServerError
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * The wrapped constructor values are picked by their qualifier annotations and unwrapped once into
 * fields, so later changes to a wrapper are not seen by this presenter.
 */
class FinishShowPresenter @Inject constructor(
    override val schedulers       : SchedulersProvider,
    private val finishShowInteractor: FinishShowInteractor,
    private val showsInteractor: ShowsInteractor,
    private val ticketInteractor: TicketInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val dialogRouter: DialogRouter,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    @ShowInfo
    private val finishShowInfo   : ShowInfoArgument,
    @ShowFromBuyer
    isShowFromBuyerWrapper: PrimitiveWrapper<Boolean>,
    @ShowDefaultCriteriaType
    criteriaTypeId: PrimitiveWrapper<Int>,
    @com.mirarel.di.EntityType
    entityType: PrimitiveWrapper<String>,
    @IsFromList
    isFromList: PrimitiveWrapper<Boolean>,
    @IsFromCalendar
    isFromCalendar: PrimitiveWrapper<Boolean>
) : RxMvpPresenter<FinishShowView>(), CheckCellDelegate.Listener {

    private val isShowFromBuyer = isShowFromBuyerWrapper.value
    /**
     * The entity type is used only in loadCriteria, where it chooses between the new-houses and
     * flats criteria sets.
     */
    private val entityType = entityType.value.let { EntityType.getByName(it) }
    private val isFromList = isFromList.value
    private val isFromCalendar = isFromCalendar.value

    /**
     * Works as a one-shot flag: SHOW_CLOSE_RATING is sent on the first criteria type change only,
     * once per presenter instance.
     */
    private var ratingChanged = 0

    /**
     * The initial criteria type maps an incoming DONE to DONE_POSITIVE and every other id to
     * CANCEL. For example, an id that resolves to DONE_NEGATIVE still starts the screen as CANCEL.
     */
    private val stateRelay = run {
        val criteriaType = CriteriaType.findById(criteriaTypeId.value).let {
            when(it) {
                CriteriaType.DONE -> CriteriaType.DONE_POSITIVE
                else -> CriteriaType.CANCEL
            }
        }
        BehaviorRelay.createDefault(State(criteriaType, null, emptyList()))
    }

    /**
     * Data class equality lets distinctUntilChanged skip reloading when a copy carries the same
     * values. Because reasons is a List, its order is part of that equality.
     */
    data class State(
        val criteriaType: CriteriaType = CriteriaType.DONE_POSITIVE,
        val comment: String? = null,
        val reasons: List<Long> = emptyList()
    )

    /**
     * The subscriptions in this block run for the presenter's lifetime. The relay already holds a
     * default State, so the criteria list loads at once.
     */
    init {
        setTopBarInfo(finishShowInfo.ticketId)

        /**
         * Logs every State emission, including repeats that distinctUntilChanged filters out
         * below.
         */
        bindSubscriptionAsync(stateRelay.hide(), onNext = { Timber.d("$it") })

        /**
         * Any State change, including each comment edit, sends a new criteria request.
         * flatMapSingle keeps all requests running instead of cancelling older ones.
         */
        bindSubscriptionAsync(
            stateRelay.hide().distinctUntilChanged()
                .flatMapSingle(::loadCriteria),
            onNext = viewState::showCriteria
        )

        /**
         * Uses the non-async binding for keyboard updates and passes only the open flag to the
         * view.
         */
        bindSubscription(
            KeyboardInfoHolder.observe().distinctUntilChanged(),
            onNext = { viewState.changeButtonVisibility(it.isOpen) }
        )
    }

    /**
     * Called by check cells. It adds or removes the reason id, and the new State reruns
     * loadCriteria, so the cells are rebuilt with isChecked taken from reasons. value is never
     * null because the relay was created with a default.
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        val state = stateRelay.value!!
        val newReasons = if(isChecked) state.reasons + id else state.reasons - id
        stateRelay.accept(state.copy(reasons = newReasons))
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * Only the first call sends the rating analytics event. Every call replaces the criteria type,
     * which also reloads the criteria list for the new status.
     */
    fun onCriteriaTypeChanged(newStatus: CriteriaType) {
        if(ratingChanged == 0) {
            ratingChanged++
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_CLOSE_RATING)
        }
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(criteriaType = newStatus))
    }

    /**
     * Ready-for-deposit is stored as an ordinary reason id. loadCriteria hides that id from the
     * list, so only this switch controls it, but it is still sent with the other criteria on
     * finish.
     */
    fun onReadyForDepositChanged(ready: Boolean) {
        if(ready) {
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CLOSE_READY_ON)
        }
        val state = stateRelay.value!!
        val newReasons = if(ready) state.reasons + READY_FOR_DEPOSIT_CHANGE_ID else state.reasons - READY_FOR_DEPOSIT_CHANGE_ID
        stateRelay.accept(state.copy(reasons = newReasons))
    }

    /**
     * The raw text is stored. An empty comment becomes a null note only when a finish request is
     * built.
     */
    fun onCommentChanged(value: String) {
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(comment = value))
    }

    /**
     * Takes a snapshot of the current State and chooses the flow from the type of finishShowInfo.
     * The alert retry also calls this method, so a retry uses the State as it is at that moment.
     */
    fun onFinishClick() {
        val state = stateRelay.value!!
        when (val info = finishShowInfo) {
            is ShowInfoArgument.ShowByEventId ->
                finishByEventId(state, info.eventId)
            is ShowInfoArgument.ShowByTicketIdAndObjectType ->
                finishByTicketIdAndObjectType(state, info)
            is ShowInfoArgument.ShowByTicketIdAndNewHouseId ->
                finishByTicketIdAndNewHouseId(state, info)
            is ShowInfoArgument.ShowByTicketIdAndAgency ->
                finishByTicketIdAndAgencyId(state, info)
        }
    }

    //region Private

    private fun setTopBarInfo(ticketId: Long) {
        // A ticket id of 0 means there is no ticket, so no top bar request is made.
        if (ticketId != 0L) {
            bindSubscriptionAsync(
                ticketInteractor.getById(ticketId),
                onSuccess = { ticket ->
                    viewState.setTopBarInfo(ticket.type.name, ticket.id)
                }
            )
        }
    }

    /**
     * Chooses NEW_HOUSES criteria for new-house entities and FLATS otherwise, then marks the cells
     * found in reasons. Example: reasons [17, 5] and criteria ids 5, 9, 17 give cells 5 (checked)
     * and 9 (unchecked); 17 is dropped.
     */
    private fun loadCriteria(state: State): Single<List<CheckCellElement>> =
        finishShowInteractor.getCriteriaByClass(
            estateClass = if(entityType == EntityType.NEWHOUSES) EstateClass.NEW_HOUSES else EstateClass.FLATS,
            status = state.criteriaType
        ).map { criteria ->
            criteria.filter { it.id != READY_FOR_DEPOSIT_CHANGE_ID }
        }.map { criteria ->
            criteria.map { criterion ->
                CheckCellElement(
                    id = criterion.id,
                    firstText = criterion.name,
                    isChecked = state.reasons.contains(criterion.id)
                )
            }
        }

    /**
     * Finishes an existing event by id without creating or looking up a show. Unlike the other
     * flows, success closes only this dialog with exit and broadcasts the event id and the
     * criteria type id as results.
     */
    private fun finishByEventId(
        state: State,
        eventInfoId: Long
    ) {
        val reasons = state.reasons
        // An empty comment is sent as a null note.
        val comment = state.comment?.takeIf { it.isNotEmpty() }
        bindSubscriptionAsync(
            onSubscribe = { overlayInteractor.startLoading() },
            single = finishShowInteractor.finishShow(
                eventId = eventInfoId,
                isBuyer = isShowFromBuyer,
                criteria = reasons,
                note = comment,
                status = state.criteriaType
            ),
            onSuccess = {
                overlayInteractor.finishLoading()
                dialogRouter.exit()
                ResultBroadcasters.sendResult(2499, eventInfoId)
                ResultBroadcasters.sendResult(1708, state.criteriaType.id)

                when(state.criteriaType) {
                    // CANCEL maps to the cancel close event.
                    CriteriaType.CANCEL ->
                        ShowAnalyticsEvent.SHOWS_CLOSE_CANCEL
                    // All three DONE variants map to the same done close event.
                    CriteriaType.DONE_POSITIVE,
                    CriteriaType.DONE_NEGATIVE,
                    CriteriaType.DONE ->
                        ShowAnalyticsEvent.SHOWS_CLOSE_DONE
                }.also(AnalyticsInteractor::sendEvent)

                when {
                    // isFromList is checked before isFromCalendar, so list analytics win when both
                    // are true. When neither is true, no source event is sent.
                    isFromList -> {
                        when(state.criteriaType) {
                            CriteriaType.CANCEL -> ShowAnalyticsEvent.SHOWS_CANCEL_SUCCESS
                            else -> ShowAnalyticsEvent.SHOWS_PASS_SUCCESS
                        }
                    }
                    isFromCalendar -> {
                        when(state.criteriaType) {
                            CriteriaType.CANCEL -> CalendarAnalyticEvent.CALENDAR_SHOW_CANCEL_SUCCESS
                            else -> CalendarAnalyticEvent.CALENDAR_SHOW_DONE_SUCCESS
                        }
                    }
                    else -> null
                }?.sendToAnalytic()
            },
            onError = { error ->
                when {
                    // The error analytics follow the same rule, list before calendar, as the
                    // success branch.
                    isFromList -> {
                        when(state.criteriaType) {
                            CriteriaType.CANCEL -> ShowAnalyticsEvent.SHOWS_CANCEL_ERROR
                            else -> ShowAnalyticsEvent.SHOWS_PASS_ERROR
                        }
                    }
                    isFromCalendar -> {
                        when(state.criteriaType) {
                            CriteriaType.CANCEL -> CalendarAnalyticEvent.CALENDAR_SHOW_CANCEL_ERROR
                            else -> CalendarAnalyticEvent.CALENDAR_SHOW_DONE_ERROR
                        }
                    }
                    else -> null
                }?.sendToAnalytic()

                overlayInteractor.finishLoading()
                showAlert(error)
            }
        )
    }

    /**
     * Creates a show for the given estates under the current agent, loads it back to find its
     * event, and finishes that event. Any failure along the chain ends the Completable with an
     * error.
     */
    private fun createAndFinishShow(
        state: State,
        ticketId: Long,
        estateIds: List<Long>
    ): Completable {

        // The agent id comes from the cached profile, so no profile request is made here.
        val agentId = profileInteractor.getFromCache().id
        return showsInteractor.createShow(
            ticketId = ticketId,
            userId = agentId,
            objectsIds = estateIds
        )
            .flatMap(::loadCreatedShow)
            .flatMap { finishCreatedShow(state, it) }
            .ignoreElement()
    }

    /**
     * Pairs the loaded shows with the id of the created event so that finishCreatedShow can pick
     * the matching event.
     */
    private fun loadCreatedShow(response: CreateShowResponse): Single<Pair<Shows, Long>> =
        showsInteractor.loadByEventId(
            id = response.id,
            isCustomer = isShowFromBuyer
        ).map { it to response.id }

    private fun finishCreatedShow(
        state: State,
        pair: Pair<Shows, Long>
    ): Single<FinishShowResponse> {

        val (shows, eventId) = pair

        // first throws if the loaded shows have no event with the created id, which fails the
        // chain and reaches the caller's onError.
        val finishedEvent = shows.events.first { it.eventId == eventId }
        // A null eventInfoId fails the chain with a NullPointerException, which also ends in the
        // caller's onError.
        val eventInfoId = finishedEvent.eventInfoId!!

        return finishShowInteractor.finishShow(
            eventId = eventInfoId,
            isBuyer = isShowFromBuyer,
            criteria = state.reasons,
            note = state.comment?.takeIf { it.isNotEmpty() },
            status = state.criteriaType
        )
    }

    /**
     * Reads the selected estate ids for the object type. The duplicate check then decides between
     * creating a new show and closing one that already exists for this ticket.
     */
    private fun finishByTicketIdAndObjectType(
        state: State,
        finishShowInfo: ShowInfoArgument.ShowByTicketIdAndObjectType
    ) {
        val ticketId = finishShowInfo.ticketId
        val selectedEstateIds = selectObjectsInteractor.get(finishShowInfo.objectType.toObjectType())

        bindSubscriptionAsync(
            onSubscribe = { overlayInteractor.startLoading() },
            completable = showsInteractor.checkDoubles(
                ticketId = ticketId,
                objectsIds = selectedEstateIds
            ).flatMapCompletable { checkDoubles ->
                if (checkDoubles.estates.alreadyExists.isEmpty()) {
                    // No duplicates were reported, so a new show is created and finished.
                    createAndFinishShow(state, ticketId, selectedEstateIds)
                } else {
                    // At least one selected estate already has a show on this ticket, so the
                    // existing event is found and finished instead.
                    loadAndCloseShow(state, ticketId, selectedEstateIds)
                }
            },
            onComplete = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_SUC)
                snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.shows_finish_success))
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
            },
            onError = {
                Timber.e(it)
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_ER)
                overlayInteractor.finishLoading()
                showAlert(it)
            }
        )
    }

    /**
     * Only the first estate id is examined, so an empty list throws. An event without a markStatus
     * is preferred; the call fails only when every matching event is already marked.
     */
    private fun loadAndCloseShow(
        state: State,
        ticketId: Long,
        estateIds: List<Long>
    ): Completable =
        showsInteractor.loadByTicketId(
            id = ticketId,
            isCustomer = isShowFromBuyer
        ).flatMap { shows ->

            val estateId = estateIds.first()
            // Prefers a matching event without a markStatus; otherwise takes any matching
            // event, and throws if none exists.
            val showById = shows.events
                .firstOrNull { it.sellId == estateId && it.markStatus == null }
                ?: shows.events
                    .first { it.sellId == estateId }

            if (showById.markStatus != null) {
                throw RuntimeException("Show not finished")
            }

            // A null eventInfoId fails the chain here and the error goes to onError.
            val eventInfoId = showById.eventInfoId!!

            finishShowInteractor.finishShow(
                eventId = eventInfoId,
                isBuyer = isShowFromBuyer,
                criteria = state.reasons,
                note = state.comment?.takeIf { it.isNotEmpty() },
                status = state.criteriaType
            )
        }.ignoreElement()

    /**
     * Follows the same create-or-close-existing flow as the object-type path, for one new house.
     * Events are matched by entityId rather than sellId.
     */
    private fun finishByTicketIdAndNewHouseId(
        state: State,
        finishShowInfo: ShowInfoArgument.ShowByTicketIdAndNewHouseId
    ) {
        val ticketId = finishShowInfo.ticketId
        val newHouseId = finishShowInfo.newHouseId

        bindSubscriptionAsync(
            onSubscribe = { overlayInteractor.startLoading() },
            completable =
                showsInteractor.checkDoubles(
                    ticketId = ticketId,
                    newHousesIds = listOf(newHouseId)
                ).flatMapCompletable { checkDoubles ->
                    if (checkDoubles.newHouses.alreadyExists.isEmpty()) {
                        // The agent id is read from the cached profile only when a new show has to
                        // be created.
                        val agentId = profileInteractor.getFromCache().id
                        showsInteractor.createShow(
                            ticketId = ticketId,
                            userId = agentId,
                            newhousesIds = listOf(newHouseId)
                        ).flatMap(::loadCreatedShow)
                            .flatMap { finishCreatedShow(state, it) }
                            .ignoreElement()
                    } else {
                        // The new house already has a show on this ticket. An unmarked matching
                        // event is preferred, and first throws if no event has this entityId.
                        showsInteractor.loadByTicketId(
                            id = ticketId,
                            isCustomer = isShowFromBuyer
                        ).flatMap { shows ->
                            val showByNhId = shows.events.firstOrNull {
                                it.entityId == newHouseId && it.markStatus == null
                            } ?: shows.events.first {
                                it.entityId == newHouseId
                            }
                            // Reached only when every event for this new house already has a
                            // markStatus. The exception reaches onError and shows the alert.
                            if (showByNhId.markStatus != null) {
                                throw RuntimeException("Show not finished")
                            }
                            val eventInfoId = showByNhId.eventInfoId!!

                            finishShowInteractor.finishShow(
                                eventId = eventInfoId,
                                isBuyer = isShowFromBuyer,
                                criteria = state.reasons,
                                note = state.comment?.takeIf { it.isNotEmpty() },
                                status = state.criteriaType
                            )
                        }.ignoreElement()
                    }
                },
            onComplete = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_SUC)
                snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.shows_finish_success))
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
            },
            onError = {
                Timber.e(it)
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_ER)
                overlayInteractor.finishLoading()
                showAlert(it)
            }
        )
    }

    /**
     * Looks for an existing event for this agency among NEW shows of the estate, searched by the
     * agency name with double quotes escaped. It finishes that event if found, and otherwise
     * creates an agency show for the estate and finishes it.
     */
    private fun finishByTicketIdAndAgencyId(
        state: State,
        finishShowInfo: ShowInfoArgument.ShowByTicketIdAndAgency
    ) {
        val estateId = finishShowInfo.estateId
        val agencyId = finishShowInfo.agencyId
        val agencyName = finishShowInfo.agencyName

        // All matching shows are requested as one page of up to 1000, and their events are
        // flattened into a single list before the agency id is matched.
        bindSubscriptionAsync(
            onSubscribe = { overlayInteractor.startLoading() },
            single =
                showsInteractor.getShows(
                    typeShows = ShowsQualifier.NEW,
                    page = 1,
                    pageSize = 1000,
                    option = OptionsType.SELL.key,
                    query = agencyName.replace("\"", "\\\""),
                    targetId = estateId,
                    showsBy = ShowsBy.OBJECT
                ).map(::flattenEvents)
                .flatMap { if (it.any { e -> e.entityId == agencyId }) {
                    // When more than one event has this agency id, the first one in flattened
                    // order is finished.
                    val alreadyCreatedEvent = it.first { e -> e.entityId == agencyId  }
                    val eventId = alreadyCreatedEvent.eventInfoId!!
                    finishShowInteractor.finishShow(
                        eventId = eventId,
                        isBuyer = isShowFromBuyer,
                        criteria = state.reasons,
                        note = state.comment?.takeIf { it.isNotEmpty() },
                        status = state.criteriaType
                    )
                } else {
                    // No event matched, so a show for the single estate is created with the agency
                    // attached, then loaded by its event id. A missing event or a null eventInfoId
                    // fails the chain in the next step.
                    val agentId = profileInteractor.getFromCache().id
                    showsInteractor.createShow(
                        userId = agentId,
                        objectsIds = listOf(estateId),
                        createAgencyShow = CreateAgencyShow(agencyId)
                    ).flatMap { response ->
                        showsInteractor.loadByEventId(
                            id = response.id,
                            isCustomer = isShowFromBuyer
                        ).map { shows ->
                            shows.events.firstOrNull { e -> e.eventId == response.id }?.eventInfoId
                        }
                    }.flatMap { eventInfoId ->
                        finishShowInteractor.finishShow(
                            eventId = eventInfoId!!,
                            isBuyer = isShowFromBuyer,
                            criteria = state.reasons,
                            note = state.comment?.takeIf { it.isNotEmpty() },
                            status = state.criteriaType
                        )
                    }
                }},
            onSuccess = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_SUC)
                snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.shows_finish_success))
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
            },
            onError = {
                Timber.e(it)
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_FSHOW_CREATE_ER)
                overlayInteractor.finishLoading()
                showAlert(it)
            }
        )
    }

    /**
     * Concatenates the events of every Shows in list order. The empty check is needed because
     * reduce throws on an empty list. Example: [[a, b], [c]] gives [a, b, c].
     */
    private fun flattenEvents(list: List<Shows>) =
        list.map(Shows::events).let { if (it.isNotEmpty()) it.reduce { a, b -> a + b } else emptyList() }

    /**
     * A network error is checked before a server error, and anything else gets the simple alert.
     * Retry calls onFinishClick again, and close clears the alert by setting AlertUi.Empty.
     */
    private fun showAlert(error: Throwable) {
        val onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
        viewState.fillAlert(when {
            error.isNetworkError() -> AlertUi.NetworkError(::onFinishClick, onCloseClick)
            error.isServerError() -> AlertUi.ServiceError(::onFinishClick, onCloseClick)
            else -> AlertUi.SimpleError(::onFinishClick, onCloseClick)
        })
    }

    //endregion

    companion object {
        /**
         * Reason id for the ready-for-deposit switch. It is kept out of the criteria list and
         * toggled only through onReadyForDepositChanged.
         */
        private const val READY_FOR_DEPOSIT_CHANGE_ID = 17L
    }
}
