/*
 * Runs the screen that closes a show, either as done (positive or not) or as cancelled, and sends
 * the result to ShowsInteractor. Every input lives in one immutable State held by stateRelay: each
 * view callback copies the current State with one field changed and pushes it, and a subscription
 * recomputes field visibility and button enablement from it. On start the presenter loads the
 * cancel or finish reason list into checkable cells; allReasons keeps that list so checked ids can
 * later be turned into titles. onFinishClick routes to cancelShow, completeQuickShows or
 * finishShow. Each shows the loader, broadcasts results and closes on success, and offers a retry
 * alert on failure. Date and time pickers answer through ResultBroadcasters listeners that are
 * registered per click and removed after one result or in onDestroy.
 */
package com.mirarel.features.shows.finish

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.ObjectType
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.shows.close.CloseReason
import com.veltario.models.mnemonic.shows.ShowType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.IsSingleEstate
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.IsQuickFinish
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.di.SpecialistId
import com.mirarel.di.TicketId
import com.mirarel.features.shows.finish.`object`.getAbsoluteDate
import java.util.Date
import timber.log.Timber

/**
 * Injected ids and flags arrive wrapped in PrimitiveWrapper under qualifier annotations; they are
 * unwrapped once into the private fields below.
 */
class FinishShowPresenter(
    override val schedulers: SchedulersProvider,
    private val showsInteractor: ShowsInteractor,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val stubFacade: StubFacade,
    @SpecialistId realtorId: PrimitiveWrapper<Long>,
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @ShowId showId: PrimitiveWrapper<Long>,
    @ShowFromBuyer isShowFromBuyer: PrimitiveWrapper<Boolean>,
    @ShowDefaultCriteriaType criteriaTypeId: PrimitiveWrapper<Int>,
    @IsQuickFinish isQuickFinish: PrimitiveWrapper<Boolean>,
    @IsSingleEstate isSingle: PrimitiveWrapper<Boolean>,
    @IsFromList isFromList: PrimitiveWrapper<Boolean>,
    @IsFromCalendar isFromCalendar: PrimitiveWrapper<Boolean>
) :
    RxMvpPresenter<FinishShowView>(),
    CheckCellDelegate.Listener,
    PlaceholderView.Listener {

    private val isShowFromBuyer = isShowFromBuyer.value
    private val showId = showId.value.toLong()
    private val ticketId = ticketId.value.toLong()
    private val isQuickFinish = isQuickFinish.value
    private val isSingle = isSingle.value
    private val isFromList = isFromList.value
    private val isFromCalendar = isFromCalendar.value
    private val realtorId = realtorId.value.toLong()

    /**
     * Only ever goes from 0 to 1, so SHOW_CLOSE_RATING is sent at most once per presenter.
     */
    private var ratingChanged = 0

    /**
     * Replaced on every successful reason load and empty before that; the three finish paths read
     * it to map checked ids to titles, so checked ids it does not hold contribute no title.
     */
    private var allReasons: List<CloseReason> = emptyList()

    /**
     * Holds the only copy of the form; created with a default value, so the value!! reads below
     * never see an empty relay.
     */
    private val stateRelay: BehaviorRelay<State>

    /**
     * Evaluated on each read, so validateDate compares against the moment of the click rather than
     * the moment the screen opened.
     */
    private val currentDate: Date
        get() = Date().getAbsoluteDate()

    init {
        // The injected id must be known to CriteriaType.findById or !! throws; the id of DONE
        // starts the form in DONE_POSITIVE, and any other id starts it in CANCEL.
        val defaultCriteria = CriteriaType.findById(criteriaTypeId.value.toInt())!!.let {
            when (it) {
                CriteriaType.DONE -> CriteriaType.DONE_POSITIVE
                else -> CriteriaType.CANCEL
            }
        }
        stateRelay = BehaviorRelay.createDefault(State(defaultCriteria))
        // Logs every emission, duplicates included, unlike the subscription below.
        stateRelay.hide().bindSubscriptionAsync {
            Timber.d(it.toString())
        }

        // distinctUntilChanged uses data class equality, so only a real field change re-runs this.
        // In DONE_POSITIVE the button is always enabled. Otherwise it needs at least one checked
        // reason, plus non-empty anotherReason when OTHER_REASON_ID is checked. Example: CANCEL,
        // reasons [7], anotherReason null gives isReasonsFill true, isAnotherFill false, button
        // disabled.
        stateRelay.hide().distinctUntilChanged().bindSubscriptionAsync {
            val notCancel = it.criteriaType == CriteriaType.DONE_POSITIVE

            viewState.changeAnotherReasonVisibility(!it.reasons.contains(OTHER_REASON_ID) || notCancel)

            val isReasonsFill = it.reasons.isNotEmpty() || notCancel

            val isAnotherFill = if (it.reasons.contains(OTHER_REASON_ID) && !notCancel) {
                it.anotherReason.isNotNullOrEmpty()
            } else {
                true
            }

            viewState.changeButtonEnabled(isReasonsFill && isAnotherFill)
        }

        // Must run after stateRelay exists, because loadCriteria reads the criteria type from it.
        loadCriteria()
        val state = stateRelay.value!!
        // The default State takes the current day and time, so the pickers start from now.
        viewState.setDate(state.selectedDate.convertBySDF("dd.MM.yyyy"))
        viewState.setTime(state.selectedTime.toStringValue())

        KeyboardInfoHolder.observe().distinctUntilChanged().bindSubscription {
            viewState.changeButtonVisibility(it.isOpen)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(REQUEST_TIME)
        ResultBroadcasters.removeResultListener(REQUEST_DATE)
    }

    /**
     * Adding appends even if the id is already present; removing with minus drops only its first
     * occurrence. Example: [3, 7] with 3 unchecked becomes [7].
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        val state = stateRelay.value!!
        stateRelay.accept(
            state.copy(
                reasons = if (isChecked) {
                    state.reasons + id
                } else {
                    state.reasons - id
                }
            )
        )
    }

    /**
     * Retry after a load error reloads the list for whatever criteria type the state holds now.
     */
    override fun onStubErrorActionClick() {
        loadCriteria()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * The reason list is not reloaded here; it stays the one loaded for the criteria type at start
     * or at the last retry.
     */
    fun onCriteriaTypeChanged(newStatus: CriteriaType) {
        if (ratingChanged == 0) {
            ratingChanged++
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_CLOSE_RATING)
        }

        val state = stateRelay.value!!
        stateRelay.accept(state.copy(criteriaType = newStatus))
    }

    /**
     * Turning readiness off sends no analytics event, only the state change.
     */
    fun onReadyForDepositChanged(ready: Boolean) {
        if (ready) {
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CLOSE_READY_ON)
        }
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(isReady = ready))
    }

    fun onCommentChanged(value: String) {
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(comment = value))
    }

    fun onAnotherReasonChanged(value: String) {
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(anotherReason = value))
    }

    /**
     * CANCEL always cancels; any other type finishes, and the injected quick-finish flag picks the
     * call. Only finishShow checks the date.
     */
    fun onFinishClick() {
        val state = stateRelay.value!!
        when (state.criteriaType) {
            CriteriaType.CANCEL -> {
                cancelShow()
            }
            else -> {
                if (isQuickFinish) {
                    completeQuickShows()
                } else {
                    finishShow()
                }
            }
        }
    }

    /**
     * Builds the reason text: titles of checked reasons in allReasons order (not check order),
     * joined by ", ", without OTHER_REASON_ID, then the typed text if that id is checked. Example:
     * allReasons 1 Late, 2 Sick, 7 Other; checked [7, 2]; typed X gives "Sick, X". With only 7
     * checked the result is just X.
     */
    private fun cancelShow() {
        val state = stateRelay.value!!
        val reasons = allReasons
            .filter {
                state.reasons.contains(it.id) && it.id != OTHER_REASON_ID
            }
            .joinToString(separator = ", ") { it.title }
            .plus(
                if (state.reasons.contains(OTHER_REASON_ID)) {
                    "${if (state.reasons.size > 1) ", " else String.empty()}${state.anotherReason}"
                } else {
                    ""
                }
            )

        // The third callback starts the loader and both outcomes stop it, so the overlay is not
        // left up after an error.
        showsInteractor.cancelShow(
            id = showId,
            type = if (isShowFromBuyer) ShowType.BUY else ShowType.SELL,
            cancelReason = reasons,
            comment = state.comment
        ).bindSubscriptionAsync({
            loaderOverlayInteractor.finishLoading()
            // Listeners on CALLBACK_CANCEL get the CANCEL id here and the DONE id from finishShow,
            // so the value tells them the outcome.
            ResultBroadcasters.sendResult(CALLBACK_CANCEL, CriteriaType.CANCEL.id)
            ResultBroadcasters.sendResult(REQUEST_CALENDAR_UPDATED, true)
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CLOSE_CANCEL)
            // List entry takes priority over calendar entry; when neither flag is set no event is
            // sent.
            when {
                isFromList -> ShowAnalyticsEvent.SHOWS_CANCEL_SUCCESS
                isFromCalendar -> CalendarAnalyticEvent.CALENDAR_SHOW_CANCEL_SUCCESS
                else -> null
            }?.sendToAnalytic()
            dialogRouter.exit()
        }, {
            loaderOverlayInteractor.finishLoading()
            when {
                isFromList -> ShowAnalyticsEvent.SHOWS_CANCEL_ERROR
                isFromCalendar -> CalendarAnalyticEvent.CALENDAR_SHOW_CANCEL_ERROR
                else -> null
            }?.sendToAnalytic()
            // The alert's retry calls onFinishClick again, so it resends with whatever the state
            // holds at that moment.
            showAlert(it)
        }, {
            loaderOverlayInteractor.startLoading()
        })
    }

    /**
     * Completes the shows of the objects chosen in selectObjectsInteractor for this ticket and
     * realtor. It skips date validation, analytics and CALLBACK_CANCEL, and on success shows a
     * snackbar and closes every dialog instead of exiting one.
     */
    private fun completeQuickShows() {
        val state = stateRelay.value!!
        val isPositive = state.criteriaType == CriteriaType.DONE_POSITIVE

        showsInteractor.completeQuickShows(
            agencyRealtorId = realtorId,
            objectIds = selectObjectsInteractor.get(getObjectType()),
            ticketId = ticketId,
            valuation = isPositive,
            valuationExplain = if (!isPositive) {
                allReasons
                    .filter {
                        state.reasons.contains(it.id) && it.id != OTHER_REASON_ID
                    }
                    .joinToString(separator = ", ") { it.title }
                    .plus(
                        if (state.reasons.contains(OTHER_REASON_ID)) {
                            "${if (state.reasons.size > 1) ", " else String.empty()}${state.anotherReason}"
                        } else {
                            ""
                        }
                    )
            } else {
                null
            },
            isReady = state.isReady,
            showDate = state.date,
            comment = state.comment
        ).bindSubscriptionAsync({
            loaderOverlayInteractor.finishLoading()

            ResultBroadcasters.sendResult(REQUEST_CALENDAR_UPDATED, true)
            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shows_finish_success))
            dialogRouter.closeAll()
        }, {
            loaderOverlayInteractor.finishLoading()
            showAlert(it)
        }, {
            loaderOverlayInteractor.startLoading()
        })
    }

    /**
     * Sends nothing if the combined date and time lie in the future; validateDate then shows the
     * warning instead.
     */
    private fun finishShow() {
        val state = stateRelay.value!!
        if (validateDate(state)) {
            val isPositive = state.criteriaType == CriteriaType.DONE_POSITIVE
            showsInteractor.finishShow(
                id = showId,
                type = if (isShowFromBuyer) ShowType.BUY else ShowType.SELL,
                valuation = isPositive,
                valuationExplain = if (!isPositive) {
                    allReasons
                        .filter {
                            state.reasons.contains(it.id) && it.id != OTHER_REASON_ID
                        }
                        .joinToString(separator = ", ") { it.title }
                        .plus(
                            if (state.reasons.contains(OTHER_REASON_ID)) {
                                "${if (state.reasons.size > 1) ", " else String.empty()}${state.anotherReason}"
                            } else {
                                ""
                            }
                        )
                } else {
                    null
                },
                isReady = state.isReady,
                showDate = state.date,
                comment = state.comment
            ).bindSubscriptionAsync({
                loaderOverlayInteractor.finishLoading()
                // Success tells other listeners both the outcome and that the calendar needs
                // refreshing before the dialog exits.
                ResultBroadcasters.sendResult(CALLBACK_CANCEL, CriteriaType.DONE.id)
                ResultBroadcasters.sendResult(REQUEST_CALENDAR_UPDATED, true)
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CLOSE_DONE)
                when {
                    isFromList -> ShowAnalyticsEvent.SHOWS_PASS_SUCCESS
                    isFromCalendar -> CalendarAnalyticEvent.CALENDAR_SHOW_DONE_SUCCESS
                    else -> null
                }?.sendToAnalytic()
                dialogRouter.exit()
            }, {
                loaderOverlayInteractor.finishLoading()
                when {
                    isFromList -> ShowAnalyticsEvent.SHOWS_PASS_ERROR
                    isFromCalendar -> CalendarAnalyticEvent.CALENDAR_SHOW_DONE_ERROR
                    else -> null
                }?.sendToAnalytic()
                showAlert(it)
            }, {
                loaderOverlayInteractor.startLoading()
            })
        }
    }

    /**
     * The picker gets the current selection and the present moment. The listener clears the date
     * error, stores the result (the cast throws if it is not a Date), refreshes the label and
     * removes itself, so each click handles one result.
     */
    fun onDateClick() {
        viewState.showDatePicker(stateRelay.value.selectedDate, Date())
        ResultBroadcasters.setResultListener(REQUEST_DATE, {
            viewState.showDateError(false)
            val state = stateRelay.value!!
            stateRelay.accept(state.copy(selectedDate = it as Date))
            viewState.setDate(stateRelay.value.selectedDate.convertBySDF("dd.MM.yyyy"))
            ResultBroadcasters.removeResultListener(REQUEST_DATE)
        })
    }

    /**
     * A result that is not a Time is ignored, but the listener is still removed.
     */
    fun onTimeClick() {
        viewState.showTimePicker(stateRelay.value.selectedTime)
        ResultBroadcasters.setResultListener(REQUEST_TIME, {
            val time = it as? Time
            if (time != null) {
                viewState.showDateError(false)
                val state = stateRelay.value!!
                stateRelay.accept(state.copy(selectedTime = time))
                viewState.setTime(time.toStringValue())
            }
            ResultBroadcasters.removeResultListener(REQUEST_TIME)
        })
    }

    /**
     * CANCEL loads the generic cancel reasons; any other type loads finish reasons specific to
     * this show and side.
     */
    private fun loadCriteria() {
        viewState.showLoader()
        when (stateRelay.value.criteriaType) {
            CriteriaType.CANCEL -> loadCancelCriteria()
            else -> loadFinishCriteria()
        }
    }

    private fun loadCancelCriteria() {
        showsInteractor
            .getCancelReasons()
            .bindSubscriptionAsync({ reasons ->
                allReasons = reasons
                viewState.showData(
                    reasons.map {
                        CheckCellElement(id = it.id, firstText = it.title)
                    }
                )
            }, viewState::showError)
    }

    private fun loadFinishCriteria() {
        showsInteractor
            .getFinishReasons(
                showId = showId,
                type = if (isShowFromBuyer) ShowType.BUY else ShowType.SELL
            )
            .bindSubscriptionAsync({ reasons ->
                allReasons = reasons
                viewState.showData(
                    reasons.map {
                        CheckCellElement(id = it.id, firstText = it.title)
                    }
                )
            }, viewState::showError)
    }

    /**
     * Picks the object kind from the search filter's estate class: new houses and cottage villages
     * have their own kinds, and every other class falls back to Estate. The injected single flag
     * is passed to each.
     */
    private fun getObjectType(): ObjectType {
        val filter = searchFilterInteractor.get()
        return when (filter.class_2.toEstateClass()) {
            EstateClass.NEW_HOUSES -> ObjectType.NewComplexes(isSingle)
            EstateClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage(isSingle)
            else -> ObjectType.Estate(isSingle)
        }
    }

    /**
     * The network check runs before the server check, so an error matching both shows the network
     * alert; closing replaces the alert with AlertUi.Empty.
     */
    private fun showAlert(e: Throwable) {
        val onFinishClick: () -> Unit = this::onFinishClick

        val onCloseAlertClick = {
            viewState.fillAlert(AlertUi.Empty)
        }

        viewState.fillAlert(
            when {
                e.isNetworkError() -> AlertUi.NetworkError(onFinishClick, onCloseAlertClick)
                e.isServerError() -> AlertUi.ServiceError(onFinishClick, onCloseAlertClick)
                else -> AlertUi.SimpleError(onFinishClick, onCloseAlertClick)
            }
        )
    }

    /**
     * A date equal to now passes. Example: today at a later hour than now fails, which opens a
     * non-cancelable warning dialog and marks the date field.
     */
    private fun validateDate(state: State): Boolean {
        val isDateValid = state.date <= currentDate
        if (!isDateValid) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    messageRes = R.string.shows_warning_about_end_date,
                    positiveActionRes = R.string.shared_understandably,
                    isCancelable = false
                )
            )

            viewState.showDateError(true)
        }
        return isDateValid
    }

    /**
     * The default selectedTime is taken from selectedDate's hours and minutes, so a default State
     * holds the current time; init replaces only criteriaType.
     */
    data class State(
        val criteriaType: CriteriaType = CriteriaType.DONE_POSITIVE,
        val comment: String? = null,
        val anotherReason: String? = null,
        val reasons: List<Long> = emptyList(),
        val isReady: Boolean = false,
        val selectedDate: Date = Date(),
        val selectedTime: Time = Time(selectedDate.hours, selectedDate.minutes)
    ) {
        /**
         * Combines the year, month and day of selectedDate with selectedTime's hour and minute,
         * read in the default time zone with seconds at zero. Example: a selectedDate at 09:15:40
         * with selectedTime 14:30 gives that day at 14:30:00.
         */
        val date: Date
            get() = Date(
                selectedDate.year,
                selectedDate.month,
                selectedDate.date,
                selectedTime.hour,
                selectedTime.minute
            )
    }

    /**
     * These numbers only pair sendResult calls with setResultListener and removeResultListener
     * calls that use the same key.
     */
    companion object {
        private const val REQUEST_TIME = 1116
        private const val REQUEST_DATE = 1138
        private const val CALLBACK_CANCEL = 2499
        private const val REQUEST_CALENDAR_UPDATED = 12202023

        // Reason whose text is typed in by the user instead of taken from the list
        private const val OTHER_REASON_ID = 7L
    }
}
