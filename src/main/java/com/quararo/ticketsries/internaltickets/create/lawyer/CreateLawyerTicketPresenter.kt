/*
 * Drives a screen that creates a lawyer ticket tied to a parent ticket, in either Veltario mode
 * (with a counter ticket) or other-agency mode (with an agency). Form values live in
 * BehaviorRelays and plain fields. The init block subscribes each relay so that every change
 * updates the view. It then loads the parent ticket and its office work hours, restores any cached
 * draft, and registers result listeners. Picker screens hand values back through
 * ResultBroadcasters listeners, which push them into the relays. On create, isValid checks
 * documents, cost, counter ticket or agency, date and time against the work hours, and
 * createTicket sends a CreateLawyerTicket whose contract-specific fields are null unless the
 * matching document kind is selected.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.date.betweenMinutes
import com.core.stuffs.date.calendarHour
import com.core.stuffs.date.calendarMinute
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.getFormattedDayOfWeek
import com.core.stuffs.date.isEarlier
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.agencies.Agency
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTime
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocument
import com.veltario.models.data.ticket.lawyerdocuments.isContainsMain
import com.veltario.models.data.ticket.lawyerdocuments.isContainsPreliminary
import com.veltario.models.mnemonic.internaltickets.InternalTicketStatus
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.CreateLawyerTicketParamsQualifier
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.dataspace.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ObjectValue
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.toDefaultState
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.toPriceLong
import com.quararo.ticketsries.internaltickets.create.lawyer.documents.SelectedDocumentsParams
import com.quararo.ticketsries.internaltickets.create.lawyer.maritalstatus.MaritalStatus
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.agency.AgenciesForLawyerTicketParams
import network.HttpError
import java.util.Calendar
import java.util.Date

/**
 * Mode is held in the state relay. Which contract fields and whether the actual cost is shown
 * depend on the selected documents, the mode, the counter ticket and the parent ticket type loaded
 * in loadTicketAndWorkTime.
 */
@Suppress("ComplexMethod", "MaxLineLength")
class CreateLawyerTicketPresenter(
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    @CreateLawyerTicketParamsQualifier private val params: CreateLawyerTicketParams,
    private val dialogRouter: DialogRouter,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val lawyerDocumentInteractor: LawyerTicketDocumentsInteractor,
    private val ticketInteractor: TicketInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val actualCostHolder: ActualCostHolder,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<CreateLawyerTicketView>(), PlaceholderView.Listener {

    // region State
    private val state =
        BehaviorRelay.createDefault<CreateLawyerTicketState>(
            if (params.otherAgencyId.isNotNullOrZero()) {
                // Starts in other-agency mode only when params.otherAgencyId is non-null and
                // non-zero; for example otherAgencyId = 0 or null starts in Veltario mode.
                CreateLawyerTicketState.OtherAgency
            } else {
                CreateLawyerTicketState.Veltario
            },
        )
    /**
     * Seeded with an empty list, so the value is never null and documents count as missing until
     * at least one is accepted.
     */
    private val selectedDocuments =
        BehaviorRelay.createDefault<List<LawyerTicketDocument>>(
            emptyList(),
        )
    /**
     * Has no initial value, so value is null until accepted; onTicketClearClick later stores 0,
     * which the isNullOrZero checks also treat as no ticket.
     */
    private val selectedTicketId = BehaviorRelay.create<Long>()
    /**
     * Stays empty until a date is picked or restored; every time check returns false while this or
     * selectedTime is empty, because getSelectedCalendar needs both.
     */
    private val selectedDate = BehaviorRelay.create<Date>()
    private val selectedTime = BehaviorRelay.create<Time>()
    /**
     * Has no initial value; MaritalStatus.NONE is the cleared value, and createTicket sends it as
     * null.
     */
    private var maritalStatus: BehaviorRelay<MaritalStatus> = BehaviorRelay.create()
    /**
     * Local copy of the cost, overwritten by each emission of actualCostHolder in init.
     * saveStateToCache, createTicket and isValid read it.
     */
    private var actualCost: ActualCostData = ActualCostData()
    /**
     * Set only when loadTicketAndWorkTime succeeds; until then the documents and agency pickers do
     * nothing.
     */
    private var officeId: Long? = null
    private var comment: String = ""
    private var sharedBuyerOwnership: String? = ""
    private var listThings: String? = ""
    private var contractDate: BehaviorRelay<Date> = BehaviorRelay.create()
    private var isOnlineSigning: Boolean = false
    private var isReplanning: Boolean = false
    private var isAdvertising: Boolean = false
    private var isCommonProperty: Boolean = false
    private var selectedAgency: Agency? = null
    private var ticketType: TicketType? = null
    /**
     * Holds work-hour entries at least two hours long, or null before loading; the
     * getWorkStartTime and getWorkEndTime lookups return null while it is null.
     */
    private var workTimes: List<LawyerWorkTime>? = null
    /**
     * Suggested time as "HH:mm", written as a side effect of the time checks and read by the error
     * messages; it keeps the last value any check wrote.
     */
    private var after30Minute: String? = null
    /**
     * Mirrors the last showActualCost call; isValid demands a cost only while this is true.
     */
    private var isActualCostVisible: Boolean = false
    /**
     * Number of contract kinds (main, preliminary) seen on the last documents emission that
     * contained any; 0 before that. A change from a non-zero count resets the held cost.
     */
    private var documentsCount: Int = 0
    // endregion

    // region ResultListeners
    private val onAgencySelected = ResultListener {
        // Results that are not a list are ignored; only the first agency of the list is taken.
        with(it as? List<Agency>) {
            this?.firstOrNull()?.let { agency -> onAgencySelected(agency) }
        }
    }
    /**
     * Selected ids are resolved to documents asynchronously by onDocumentsSelected.
     */
    private val onDocumentSelected = ResultListener {
        with(it as? List<Long>) {
            this?.let { onDocumentsSelected(it) }
        }
    }
    // endregion

    // region Presenter lifecycle
    init {
        // Runs on the default state, on each mode button and on restoreDraft. Each run re-applies
        // params.counterTicket and params.otherAgencyName, so their values return on every mode
        // switch.
        state.bindSubscriptionAsync { itState ->
            viewState.setTypeSwitcherVisible(params.isCanChooseTicketOrAgency)
            params.counterTicket?.let {
                selectedTicketId.accept(it)
                viewState.setTicketId(it)
            }
            params.otherAgencyName?.let {
                // Goes through onAgencySelected, so the add-agency analytics event is sent again
                // on each state emission while params carry an agency name.
                onAgencySelected(
                    Agency(
                        params.otherAgencyId.orZero(),
                        params.otherAgencyName,
                    ),
                )
                viewState.setAgency(it)
            }
            when (itState) {
                CreateLawyerTicketState.Veltario -> {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_VELTARIO)
                    viewState.setTicketState(params.isCanChooseTicketOrAgency)
                }
                CreateLawyerTicketState.OtherAgency -> {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_AN)
                    viewState.setOtherAgencyState(params.isCanChooseTicketOrAgency)
                }
                else -> {}
            }
            // A juristic status other than ACTIVE picks the "not available" text, ACTIVE picks the
            // "cancel the active ticket" text. It is shown only when the user may not choose
            // between ticket and agency.
            val description =
                resourceManager.getString(
                    if (params.juristicTicketStatusId != InternalTicketStatus.ACTIVE.id) {
                        R.string.ticket_lawyer_changing_opposite_side_is_not_available
                    } else {
                        R.string.ticket_lawyer_cancel_the_active_ticket
                    },
                )
            if (params.isCanChooseTicketOrAgency.not()) {
                viewState.setDescription(description)
            }
            val docs = selectedDocuments.value
            val isMainContract = docs.orEmpty().isContainsMain()
            val isPreliminaryContract = docs.orEmpty().isContainsPreliminary()
            if (isMainContract || isPreliminaryContract) {
                // Actual cost is shown for a main or preliminary contract when one of these holds:
                // Veltario mode on a BUY ticket with a counter ticket, a SELL ticket, or other-agency
                // mode.
                if (isActualCostVisibleForBuyTicket() || ticketType == TicketType.SELL || isOtherAgency(state.value)) {
                    showActualCost(true)
                } else {
                    showActualCost(false)
                }
            } else {
                showActualCost(false)
            }
        }
        // distinctUntilChanged passes only changes of info, so the button visibility is updated
        // once per change.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription { info ->
                viewState.changeButtonVisibility(info.isOpen)
            }
        // Started before the draft is restored. workTimes stays null until it succeeds, and during
        // that time the holiday and time checks report no error.
        loadTicketAndWorkTime()

        // Main contract shows marital status, common property and shared ownership; preliminary
        // shows online deposit, replanning and advertising; either shows the contract date and the
        // text fields.
        selectedDocuments.bindSubscriptionAsync { docs ->
            val isMainContract = docs.orEmpty().isContainsMain()
            val isPreliminaryContract = docs.orEmpty().isContainsPreliminary()

            viewState.showMaritalStatus(isMainContract)
            viewState.showCommonProperty(isMainContract)
            viewState.showSharedOwnerships(isMainContract)
            viewState.showOnlineDeposit(isPreliminaryContract)
            viewState.showReplanning(isPreliminaryContract)
            viewState.showAdvertObject(isPreliminaryContract)
            viewState.showSigningMainDate(isMainContract || isPreliminaryContract)
            // Receives two flags: the preliminary flag and the inverse of the main flag.
            viewState.showListThingInContract(isPreliminaryContract, isMainContract.not())
            viewState.showTextFieldContainer(isMainContract || isPreliminaryContract)
            viewState.setDocuments(docs.size)
            if (isMainContract || isPreliminaryContract) {
                // Only the size is used: one entry per contract kind present, so 0, 1 or 2.
                val selectedDocumentsId = buildList {
                    if (isMainContract) add(1L)
                    if (isPreliminaryContract) add(2L)
                }
                val size = selectedDocumentsId.size
                // For example, with main chosen first (count 1) and preliminary added (size 2),
                // the holder cost is reset to its default state; the first choice from count 0
                // does not reset.
                if (documentsCount != 0 && size != documentsCount) {
                    val newState = actualCostHolder.getActualCostData().toDefaultState()
                    actualCostHolder.setActualCost(newState)
                }
                documentsCount = size
                // When this condition fails, nothing is called, so the cost keeps whatever
                // visibility it had.
                if (isActualCostVisibleForBuyTicket() || ticketType == TicketType.SELL || isOtherAgency(state.value)) {
                    showActualCost(true)
                }
            } else {
                showActualCost(false)
            }
        }
        // Also fires for the 0 stored by onTicketClearClick; the analytics event is skipped for 0.
        selectedTicketId.bindSubscriptionAsync { ticketId ->
            if (ticketId.isNullOrZero().not()) {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_TICKET)
            }
            val docs = selectedDocuments.value
            val isMainContract = docs.orEmpty().isContainsMain()
            val isPreliminaryContract = docs.orEmpty().isContainsPreliminary()
            // Shows the cost for a contract document in Veltario mode with a non-zero ticket.
            // Otherwise the local actualCost is reset with an empty object value; the holder is
            // not updated here.
            if ((isMainContract || isPreliminaryContract) && (ticketId == null || ticketId != 0L) && isOtherAgency(state.value).not()) {
                showActualCost(true)
            } else {
                showActualCost(false)
                // The reset touches only the local copy; the next holder emission replaces it.
                val newState = actualCost.toDefaultState().copy(objectCost = ObjectValue())
                actualCost = newState
            }
        }
        maritalStatus.bindSubscriptionAsync { status ->
            viewState.setMaritalStatus(status)
        }
        // A new date re-runs the time checks, because work hours are looked up by weekday; the
        // holiday error is shown or cleared here as well.
        selectedDate.bindSubscriptionAsync { date ->
            viewState.setDate(date.convertBySDF("dd.MM.yyyy"))
            checkTimeOnErrors()
            if (dateIsHoliday()) {
                viewState.showHolidayError()
            } else {
                viewState.clearDateError()
            }
        }
        contractDate.bindSubscriptionAsync { date ->
            viewState.setMainContractDate(date.convertBySDF("dd.MM.yyyy"))
        }
        selectedTime.bindSubscriptionAsync {
            viewState.setTime(it.toStringValue())
            checkTimeOnErrors()
        }
        // An empty or zero price shows empty text; otherwise the raw value and the default
        // currency symbol are joined through the two-item string and an analytics event is sent.
        actualCostHolder.observeActualCost().bindSubscription { newActualCost ->
            actualCost = newActualCost
            val objectValueRaw = newActualCost.objectCost.value
            val isValueEmpty = objectValueRaw?.toPriceLong().isNullOrZero()
            if (isValueEmpty) {
                viewState.showActualValueCost(String.empty())
            } else {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_PRICE)
                val text = resourceManager.getString(
                    R.string.shared_two_item,
                    objectValueRaw.orEmpty(),
                    DEFAULT_CURRENCY.symbol.orEmpty(),
                )
                viewState.showActualValueCost(text)
            }
        }
        // Runs after every subscription is in place, so restored values reach the view through
        // them.
        restoreDraft()
        // Registration links each listener to the result code that getResultCodeByListener later
        // hands to the selector screens.
        registerResult(onAgencySelected)
        registerResult(onDocumentSelected)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
    
    /**
     * Only these two modes exist; the else branch in init matches neither.
     */
    private sealed class CreateLawyerTicketState {
        
        object Veltario : CreateLawyerTicketState()
        
        object OtherAgency : CreateLawyerTicketState()
    }

    /**
     * Takes the first entry whose daysOfWeek contains the day; null when workTimes is null or no
     * entry covers that day.
     */
    private fun getWorkEndTime(currentDayOfWeek: Int): Date? = workTimes?.find { it.daysOfWeek.contains(element = currentDayOfWeek) }?.endTime

    private fun getWorkStartTime(currentDayOfWeek: Int): Date? = workTimes?.find { it.daysOfWeek.contains(element = currentDayOfWeek) }?.startTime

    // endregion

    private fun isOtherAgency(state: CreateLawyerTicketState?) = state == CreateLawyerTicketState.OtherAgency

    /**
     * True only in Veltario mode with a non-zero counter ticket on a BUY ticket.
     */
    private fun isActualCostVisibleForBuyTicket() =
        isOtherAgency(state.value)
            .not()
                && selectedTicketId.value.isNullOrZero().not()
                && this.ticketType == TicketType.BUY

    /**
     * Retry from the error placeholder repeats the whole load, including the Loading state.
     */
    override fun onStubErrorActionClick() {
        loadTicketAndWorkTime()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Writes every field as it stands, with no filtering by mode or contract kind as createTicket
     * does; restoreDraft reads it back by the same parent id.
     */
    fun saveStateToCache() {
        val parentTicketId = parentTicketId.value
        lawyerTicketInteractor.putLawyerStateToCache(
            CreateLawyerTicket(
                ticketId = parentTicketId,
                isOtherAgencyState = isOtherAgency(state.value),
                documents = selectedDocuments.value,
                readinessDate = selectedDate.value,
                readinessTime = selectedTime.value,
                counterTicketId = selectedTicketId.value,
                agency = selectedAgency,
                actualCost = actualCost,
                isOnlineContract = isOnlineSigning,
                marital = maritalStatus.value,
                commonProperty = isCommonProperty,
                sharedOwnership = sharedBuyerOwnership,
                listThing = listThings,
                dateOfContract = contractDate.value,
                replanning = isReplanning,
                advertising = isAdvertising,
                comments = comment,
            ),
        )
    }

    /**
     * Switching mode clears the cost in the holder and in the cached cost draft; the state
     * emission re-runs the mode subscription.
     */
    fun onVeltarioButtonClick() {
        state.accept(CreateLawyerTicketState.Veltario)
        clearActualCost()
    }

    fun onOtherAgencyButtonClick() {
        state.accept(CreateLawyerTicketState.OtherAgency)
        clearActualCost()
    }

    /**
     * For BUY and RENT tickets the counter ticket is passed in Veltario mode and 0 in other-agency
     * mode. Other ticket types pass the parent ticket; a null result becomes 0.
     */
    fun onActualCostClick() {
        val ticketId =
            if (listOf<TicketType?>(TicketType.BUY, TicketType.RENT).contains(ticketType)) {
                val selectedTicket = selectedTicketId.value
                if (isOtherAgency(state.value)) {
                    null
                } else {
                    selectedTicket
                }
            } else {
                parentTicketId.value
            }.orZero()
        // The Secondary flag of the screen receives the preliminary-contract check.
        val isSecondaryContractSelected = selectedDocuments.value.orEmpty().isContainsPreliminary()
        val isMainContractSelected = selectedDocuments.value.orEmpty().isContainsMain()
        dialogRouter.forward(
            TicketScreens.CreateLawyerTicketActualCostScreen(
                isSecondaryContractSelected = isSecondaryContractSelected,
                isMainContractSelected = isMainContractSelected,
                ticketId = ticketId,
            ),
        )
    }

    fun onDocumentsClick() {
        // The current document ids are passed so the selector opens with them preselected.
        val selected =
            selectedDocuments.value
                ?.map { it.id }
                .orEmpty()
                .toMutableList()
        // Without a loaded officeId the click has no effect.
        if (officeId != null) {
            dialogRouter.forward(
                SelectorScreen(
                    SelectedDocumentsParams(
                        officeId = officeId!!,
                        selectedIds = selected,
                        resultCode = getResultCodeByListener(onDocumentSelected),
                    ),
                ),
            )
        }
    }

    /**
     * Likewise needs officeId; selectedIds carries zero or one agency id.
     */
    fun onOtherAgencyClick() {
        officeId?.let { officeId ->
            dialogRouter.forward(
                SelectorScreen(
                    AgenciesForLawyerTicketParams(
                        officeId = officeId,
                        returnType = ConfigurationParams.ReturnType.VALUE,
                        selectedIds = listOfNotNull(selectedAgency?.id),
                        resultCode = getResultCodeByListener(onAgencySelected),
                        onErrorEvent = InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_AN_ERROR.eventName,
                    ),
                ),
            )
        }
    }

    fun onTicketNumberClick() {
        // One-shot listener that removes itself after the first result, even when the result is
        // not a ShortTicket and is ignored.
        ResultBroadcasters.setResultListener(11121227) { result ->
            (result as? ShortTicket)?.let {
                selectedTicketId.accept(it.id)
                viewState.setTicketId(it.id)
            }
            ResultBroadcasters.removeResultListener(11121227)
        }
        // Passes 0 when no counter ticket is selected.
        dialogRouter.forward(
            TicketScreens.CounterTicketScreen(
                ticketId = selectedTicketId.value ?: 0,
                parentTicketId = parentTicketId.value,
            ),
        )
    }

    /**
     * Removes listeners by code, including those registered by pickers that were opened but never
     * returned a result.
     */
    override fun onDestroy() {
        super.onDestroy()
        val broadCaster = ResultBroadcasters
        broadCaster.removeResultListener(7529)
        broadCaster.removeResultListener(8604)
        broadCaster.removeResultListener(1138)
        broadCaster.removeResultListener(1116)
        broadCaster.removeResultListener(11121227)
    }

    /**
     * Both date pickers register under code 1138, each with its own target relay, just before
     * opening the picker; now is both the fallback selection and the earliest date allowed.
     */
    fun onDateClick() {
        val later = Date()
        ResultBroadcasters.setResultListener(1138) {
            selectedDate.accept(it as Date)
            ResultBroadcasters.removeResultListener(1138)
        }

        viewState.showDatePicker(
            selectedDate = selectedDate.value ?: later,
            minDate = later,
        )
    }

    /**
     * Same picker flow as onDateClick, but the result goes to contractDate, which only updates the
     * contract date text.
     */
    fun onDateContractClick() {
        val later = Date()
        ResultBroadcasters.setResultListener(1138) {
            contractDate.accept(it as Date)
            ResultBroadcasters.removeResultListener(1138)
        }
        viewState.showDatePicker(
            selectedDate = contractDate.value ?: later,
            minDate = later,
        )
    }

    fun onOnlineContractChanged(isChecked: Boolean) {
        isOnlineSigning = isChecked
    }

    fun onReplanningChanged(isChecked: Boolean) {
        isReplanning = isChecked
    }

    fun onAdvertChanged(isChecked: Boolean) {
        isAdvertising = isChecked
    }

    fun onCommonPropertyChanged(isChecked: Boolean) {
        isCommonProperty = isChecked
    }

    /**
     * Emission goes to the view through the maritalStatus subscription in init.
     */
    fun onMaritalStatusSelected(status: MaritalStatus) {
        maritalStatus.accept(status)
    }

    /**
     * NONE is not among the offered options; it is set only by onMaritalStatusClear.
     */
    fun onMaritalStatusClick() {
        viewState.showMaritalStatusBottomSheet(
            selected = maritalStatus.value,
            options =
            listOf(
                MaritalStatus.MARRIED,
                MaritalStatus.NOT_MARRIED,
                MaritalStatus.MARRIED_CONTRACT,
            ),
        )
    }

    fun onMaritalStatusClear() {
        maritalStatus.accept(MaritalStatus.NONE)
    }

    /**
     * Opens at the stored time, or at the current time when none is set; results that are not a
     * Time are dropped, and the listener removes itself either way.
     */
    fun onTimeClick() {
        viewState.showTimePicker(selectedTime.value ?: Time.getCurrent())
        ResultBroadcasters.setResultListener(1116) {
            (it as? Time)?.let(selectedTime::accept)
            ResultBroadcasters.removeResultListener(1116)
        }
    }

    /**
     * isValid shows every field error before deciding, so nothing is sent while any error remains.
     */
    fun onCreateClick() {
        if (isValid()) {
            createTicket()
        }
    }

    fun onCommentChanged(value: String) {
        comment = value
    }

    fun onAfterTextListThingChanges(text: String?) {
        listThings = text
    }

    fun onAfterTextSharedBuyerChanges(text: String?) {
        sharedBuyerOwnership = text
    }

    /**
     * An empty list hides all contract fields and the cost through the documents subscription.
     */
    fun onDocumentsClearClick() {
        selectedDocuments.accept(emptyList())
    }

    /**
     * Stores 0 rather than clearing the relay; the selectedTicketId subscription then hides the
     * cost.
     */
    fun onTicketClearClick() {
        selectedTicketId.accept(0)
        viewState.setTicketId(0)
    }

    /**
     * Clears both the holder, which updates the local actualCost and the cost text, and the cached
     * cost draft.
     */
    fun onActualCostClearClick() {
        actualCostHolder.setActualCost(ActualCostData())
        lawyerTicketInteractor.clearActualCostDraft(parentTicketId.value)
    }

    /**
     * Clears only the agency; the mode stays other-agency, so isValid will flag AGENCY.
     */
    fun onOtherAgencyClearClick() {
        selectedAgency = null
        viewState.setAgency(String.empty())
    }

    /**
     * Reads the parent ticket from cache, then the work hours for its office. It keeps only
     * entries with both times whose span is at least two hours: 09:00–11:00 gives 120 / 60 = 2 and
     * is kept, 09:00–10:30 gives 90 / 60 = 1 and is dropped.
     */
    private fun loadTicketAndWorkTime() {
        ticketInteractor
            .getTicketFromCache(
                ticketId = parentTicketId.value,
            )
            .flatMap {
                lawyerTicketInteractor
                    .getLawyerWorkTime(it.officeId)
                    .map { times ->
                        times.filter { workTime ->
                            workTime.startTime != null && workTime.endTime != null &&
                                workTime.startTime.betweenMinutes(workTime.endTime.time) / 60 >= 2
                        }
                    }
                    .map { times ->
                        it to times
                    }
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    officeId = it.first.officeId
                    ticketType = it.first.type
                    workTimes = it.second
                    viewState.fillState(CreateLawyerState.Content)
                },
                onError = {
                    val errorUi =
                        when {
                            // Network errors, HTTP server errors and all others map to three
                            // placeholders; createTicket uses the same mapping for its alerts.
                            it.isNetworkError() -> {
                                PlaceholderUiData.NetworkError(this)
                            }

                            it is HttpError && it.isServerError() -> {
                                PlaceholderUiData.ServiceError(this)
                            }

                            else -> {
                                PlaceholderUiData.SimpleError(this)
                            }
                        }
                    viewState.fillState(CreateLawyerState.Error(errorUi))
                },
                onSubscribe = {
                    viewState.fillState(CreateLawyerState.Loading)
                },
            )
    }

    /**
     * Gathers every failing field, shows its error, scrolls to the failing position first in enum
     * order and shows a non-cancelable dialog; returns true only when nothing failed.
     */
    private fun isValid(): Boolean {
        val errorPositions = mutableListOf<CreateLawyerErrorPositions>()
        // The relay is seeded, so hasValue holds and an empty list is the usual failure.
        if (selectedDocuments.hasValue()) {
            if (selectedDocuments.value?.isEmpty() == true) {
                viewState.showNotSelectedDocumentsError()
                errorPositions.add(CreateLawyerErrorPositions.DOCUMENTS)
            }
        } else {
            viewState.showNotSelectedDocumentsError()
            errorPositions.add(CreateLawyerErrorPositions.DOCUMENTS)
        }
        // A missing or zero price fails only while the cost field is visible.
        if (actualCost.objectCost.value?.toPriceLong().isNullOrZero() && isActualCostVisible) {
            viewState.showNotSelectedActualCostError()
            errorPositions.add(CreateLawyerErrorPositions.PRICE)
        }
        // Veltario mode requires a counter ticket number; other-agency mode requires an agency.
        if (state.value == CreateLawyerTicketState.Veltario) {
            if (selectedTicketId.value.isNullOrZero()) {
                viewState.showNotSelectedTicketError()
                errorPositions.add(CreateLawyerErrorPositions.NUMBER)
            }
        } else if (state.value == CreateLawyerTicketState.OtherAgency) {
            if (selectedAgency == null) {
                viewState.showNotSelectedAgencyError()
                errorPositions.add(CreateLawyerErrorPositions.AGENCY)
            }
        }
        if (selectedDate.hasValue().not()) {
            viewState.showNotSelectedDateError()
            errorPositions.add(CreateLawyerErrorPositions.DATE_TIME)
        } else if (dateIsHoliday()) {
            viewState.showHolidayError()
            errorPositions.add(CreateLawyerErrorPositions.DATE_TIME)
        }
        // Only the first failing time case adds an error. timeIsNotValid runs first and fills
        // after30Minute for its message; the range checks show a generic range error.
        if (selectedTime.hasValue().not()) {
            viewState.showNotSelectedTimeError()
            errorPositions.add(CreateLawyerErrorPositions.DATE_TIME)
        } else if (timeIsNotValid()) {
            errorPositions.add(CreateLawyerErrorPositions.DATE_TIME)
            viewState.showInvalidTimeError(after30Minute.orEmpty())
        } else if (timeIsEarlier() || timeIsLater() || isTimeFirstHalfHour()) {
            errorPositions.add(CreateLawyerErrorPositions.DATE_TIME)
            viewState.showTimeRangeError()
        }
        if (errorPositions.isNotEmpty()) {
            // Sorting by ordinal makes the scroll target the earliest position in
            // CreateLawyerErrorPositions, whatever order the checks ran in.
            if (errorPositions.size > 1) {
                errorPositions.sortBy { it.ordinal }
            }
            errorPositions
                .firstOrNull()
                ?.let {
                    viewState.scrollToPosition(it)
                }
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    title = R.string.shared_empty_necessary_fields,
                    positiveButtonText = R.string.shared_understandably,
                    isCancelable = false,
                ),
            )
        }
        return errorPositions.isEmpty()
    }

    private fun restoreDraft() {
        // Does nothing when the cache holds no draft for the parent id. Documents are accepted
        // before the mode, so the mode subscription already sees them.
        lawyerTicketInteractor.getLawyerState(parentTicketId.value)?.let { state ->
            state.documents?.let {
                selectedDocuments.accept(it)
            }
            val newState =
                if (state.isOtherAgencyState) {
                    CreateLawyerTicketState.OtherAgency
                } else {
                    CreateLawyerTicketState.Veltario
                }
            this.state.accept(newState)
            viewState.setLawyerState(state.isOtherAgencyState)
            // A saved counter ticket is restored only in Veltario mode.
            if (isOtherAgency(newState).not()) {
                state.counterTicketId?.let { counterId ->
                    selectedTicketId.accept(counterId)
                }
            }
            // A saved agency is restored in either mode; only the counter ticket depends on the
            // mode.
            state.agency?.let {
                selectedAgency = it
                viewState.setAgency(it.name)
            }
            state.marital?.let {
                maritalStatus.accept(it)
            }
            state.dateOfContract?.let {
                contractDate.accept(it)
            }
            state.readinessDate?.let {
                selectedDate.accept(it)
            }
            state.readinessTime?.let {
                selectedTime.accept(it)
            }
            // Pushed to the holder; the holder stream then updates the local actualCost and the
            // cost text.
            state.actualCost?.let(actualCostHolder::setActualCost)
            (state.isOnlineContract ?: false).let {
                viewState.setOnlineSigning(it)
                isOnlineSigning = it
            }
            (state.replanning ?: false).let {
                viewState.setReplanning(it)
                isReplanning = it
            }
            (state.advertising ?: false).let {
                viewState.setAdvertising(it)
                isAdvertising = it
            }
            (state.commonProperty ?: false).let {
                viewState.setCommonProperty(it)
                isCommonProperty = it
            }
            state.comments.orEmpty().let {
                viewState.setComment(it)
                comment = it
            }
            state.listThing.orEmpty().let {
                viewState.setListThings(it)
                listThings = it
            }
            state.sharedOwnership.orEmpty().let {
                viewState.setSharedOwnership(it)
                sharedBuyerOwnership = it
            }
        }
    }

    /**
     * Shared by the result listener and the state subscription; it shows the name, sends the
     * analytics event and keeps the agency for saving and creation.
     */
    private fun onAgencySelected(agency: Agency) {
        viewState.setAgency(agency.name)
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_AN)
        this.selectedAgency = agency
    }

    private fun onDocumentsSelected(documentIds: List<Long>) {
        // The document subscription reacts when the cached documents arrive, not when the ids are
        // picked.
        lawyerDocumentInteractor.getFromCache(documentIds).bindSubscriptionAsync {
            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_DOCS)
            selectedDocuments.accept(it)
        }
    }

    /**
     * Internal so it can serve as the retry callback of the error alerts; each retry rebuilds the
     * request from the current fields.
     */
    internal fun createTicket() {
        val parentTicketId = parentTicketId.value
        val isVeltario = state.value is CreateLawyerTicketState.Veltario
        val isMainContract = selectedDocuments.value.orEmpty().isContainsMain()
        val isPreliminaryContract = selectedDocuments.value.orEmpty().isContainsPreliminary()
        // The overlay started here is finished in both the success and the error callbacks.
        loaderOverlayInteractor.startLoading()

        lawyerTicketInteractor
            .createLawyerTicket(
                createLawyer =
                CreateLawyerTicket(
                    ticketId = parentTicketId,
                    documents = selectedDocuments.value,
                    readinessDate = selectedDate.value,
                    readinessTime = selectedTime.value,
                    counterTicketId = if (isVeltario) selectedTicketId.value else null,
                    agency = if (!isVeltario) selectedAgency else null,
                    actualCost = actualCost,
                    isOnlineContract = if (isPreliminaryContract) isOnlineSigning else null,
                    marital =
                        if (isMainContract) {
                            // A cleared status (NONE) is sent as null.
                            maritalStatus.value
                                .takeIf { it != MaritalStatus.NONE }
                        } else {
                            null
                        },
                    commonProperty = if (isMainContract) isCommonProperty else null,
                    sharedOwnership = if (isMainContract) sharedBuyerOwnership else null,
                    listThing = if (isPreliminaryContract) listThings else null,
                    dateOfContract = if (isPreliminaryContract || isMainContract) contractDate.value else null,
                    replanning = if (isPreliminaryContract) isReplanning else null,
                    advertising = if (isPreliminaryContract) isAdvertising else null,
                    comments = comment,
                ),
            ).sendMetrics(
                activatorEvent = InternalTicketAnalyticEvent.INT_TICKET_JURISTIC_CREATE_START,
                errorEvent = InternalTicketAnalyticEvent.INT_TICKET_JURISTIC_CREATE_ERROR,
            )
            .bindSubscriptionAsync(
                onComplete = {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_CONTR_SUCCESS)
                    AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_INT_TICKET)
                    loaderOverlayInteractor.finishLoading()
                    ResultBroadcasters.sendResult(
                        4895,
                        0,
                    )
                    ResultBroadcasters.sendResult(
                        8952,
                        0,
                    )
                    dialogRouter.exit()
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(
                        data =
                        SnackbarData(
                            titleRes = R.string.edit_creating_success,
                        ),
                    )
                    lawyerTicketInteractor.clearLawyerDraft(parentTicketId)
                    lawyerTicketInteractor.clearActualCostDraft(parentTicketId)
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_CONTR_ERROR)
                    val alertUi =
                        when {
                            // Each alert gets createTicket as retry and closeAlert as dismiss.
                            it.isNetworkError() -> {
                                AlertUi.NetworkError(
                                    ::createTicket,
                                    ::closeAlert,
                                )
                            }

                            it is HttpError && it.isServerError() -> {
                                AlertUi.ServiceError(
                                    ::createTicket,
                                    ::closeAlert,
                                )
                            }

                            else -> {
                                AlertUi.SimpleError(
                                    ::createTicket,
                                    ::closeAlert,
                                )
                            }
                        }
                    viewState.fillAlert(alertUi)
                },
            )
    }

    /**
     * AlertUi.Empty replaces the current alert, which closes it.
     */
    internal fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * The first true branch wins. Because || stops early, a true timeIsEarlier skips
     * timeIsNotValid and isTimeFirstHalfHour, so after30Minute holds the value of the last check
     * that ran.
     */
    private fun checkTimeOnErrors() {
        when {
            timeIsEarlier() || timeIsNotValid() || isTimeFirstHalfHour() -> {
                viewState.showInvalidTimeError(
                    after30Minute.orEmpty(),
                )
            }
            timeIsLater() -> {
                viewState.showTimeRangeError()
            }
            isTimeLastHalfHour() -> {
                viewState.showInvalidLaterTimeError(
                    after30Minute.orEmpty(),
                )
            }
            else -> {
                viewState.clearTimeError()
            }
        }
    }

    // Picked time is too close to now or to the end of work; the nearest allowed time goes to after30Minute
    private fun timeIsNotValid(): Boolean {
        // Both pick parts are needed to build the calendar; without them the time is never
        // invalid.
        if (selectedTime.value != null && selectedDate.value != null) {
            val pickedDateTime = getSelectedCalendar()
            val currentDate = Date()
            val current30MinuteAfter = Calendar.getInstance()
            current30MinuteAfter.time = currentDate
            // Enters when the pick is before now, or less than 30 minutes from now as
            // betweenMinutes counts; otherwise the method returns false.
            if (pickedDateTime.time < currentDate || pickedDateTime.time.betweenMinutes(currentDate.time) < 30) {
                // The weekday comes from the current time, not from the picked date.
                val pickedDayOfWeek = current30MinuteAfter.getFormattedDayOfWeek()
                getWorkEndTime(pickedDayOfWeek)?.let { end ->
                    val workEndTime = getSelectedCalendar()
                    val workStartTime = getWorkStartTime(pickedDayOfWeek)
                    val workStart30MinuteAfter = getSelectedCalendar()
                    workStartTime?.let { start ->
                        workStart30MinuteAfter.setHourMinute(
                            hourOfDay = start.calendarHour(),
                            minute = start.calendarMinute(),
                        )
                        // Work start plus 30 minutes on the picked date, used as the earliest
                        // suggestion.
                        workStart30MinuteAfter.add(Calendar.MINUTE, 30)
                    }
                    if (workStartTime != null) {
                        workEndTime.setHourMinute(end.calendarHour(), end.calendarMinute())
                        // Now plus 31 minutes, the base for the suggested time.
                        current30MinuteAfter.add(Calendar.MINUTE, 31)
                        val endTime = workEndTime.time
                        // Both gaps must be at least 60 minutes: work end to the pick, and now+31
                        // to work end.
                        if (endTime.betweenMinutes(pickedDateTime.time.time) >= 60 &&
                            current30MinuteAfter.time.betweenMinutes(workEndTime.time.time) >= 60
                        ) {
                            if (endTime.isEarlier(pickedDateTime.time)) {
                                return false
                            }
                            // Example: start 09:00, now 08:50 gives now+31 = 09:21 and start+30 =
                            // 09:30; the earlier is now+31, so 09:30 is suggested.
                            if (pickedDateTime.time
                                    .isEarlier(workStart30MinuteAfter.time)
                            ) {
                                after30Minute =
                                    getHourTime(
                                        if (current30MinuteAfter.time
                                                .isEarlier(workStart30MinuteAfter.time)
                                        ) {
                                            workStart30MinuteAfter
                                        } else {
                                            current30MinuteAfter
                                        },
                                    )
                            } else if (pickedDateTime.time
                                    .betweenMinutes(current30MinuteAfter.time.time) < 31
                            ) {
                                after30Minute = getHourTime(current30MinuteAfter)
                            } else {
                                after30Minute = getHourTime(current30MinuteAfter)
                            }
                            return true
                        }
                        // When a gap is too short, a pick at or after work end is not reported
                        // here and is left to the range checks.
                        if (pickedDateTime.before(workEndTime).not()) {
                            return false
                        }
                        // Otherwise the suggestion moves to the next day's start plus 31 minutes.
                        setTomorrowStartWork(current30MinuteAfter)
                        after30Minute = getHourTime(current30MinuteAfter)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Flags a pick that falls before work start plus 31 minutes, and stores that time as the
     * suggestion.
     */
    private fun isTimeFirstHalfHour(): Boolean {
        if (selectedTime.value != null && selectedDate.value != null) {
            val pickedDateTime = getSelectedCalendar()
            val pickedDayOfWeek = pickedDateTime.getFormattedDayOfWeek()
            getWorkStartTime(pickedDayOfWeek)?.let {
                // Built from Calendar.getInstance(), so it carries the current date with the start
                // hour and minute; for example, a 09:00 start gives 09:31 today.
                val workStartTime = Calendar.getInstance()
                workStartTime.setHourMinute(
                    hourOfDay = it.calendarHour(),
                    minute = it.calendarMinute(),
                )
                workStartTime.add(Calendar.MINUTE, 31)
                if (pickedDateTime.time.isEarlier(workStartTime.time)) {
                    after30Minute = getHourTime(workStartTime)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Flags a pick less than 30 minutes before work end, or exactly at it, and suggests work end
     * minus 30 minutes. Example: end 18:00, pick 17:45 gives 15 minutes, so 17:30 is suggested.
     */
    private fun isTimeLastHalfHour(): Boolean {
        if (selectedTime.value != null && selectedDate.value != null) {
            val pickedDateTime = getSelectedCalendar()
            val pickedDayOfWeek = pickedDateTime.getFormattedDayOfWeek()
            getWorkEndTime(pickedDayOfWeek)?.let {
                val workEndTime = getSelectedCalendar()
                workEndTime.setHourMinute(
                    hourOfDay = it.calendarHour(),
                    minute = it.calendarMinute(),
                )
                val minutesToWorkEnd = pickedDateTime.time.betweenMinutes(workEndTime.time.time)
                if (minutesToWorkEnd < 30 && (pickedDateTime.time.isEarlier(workEndTime.time) || minutesToWorkEnd == 0L)) {
                    workEndTime.add(Calendar.MINUTE, -30)
                    after30Minute = getHourTime(workEndTime)
                    return true
                }
            }
        }
        return false
    }

    /**
     * A day counts as a holiday only when work hours are loaded and non-empty and no entry covers
     * the picked weekday; null or empty work hours give false.
     */
    private fun dateIsHoliday(): Boolean {
        if (selectedTime.value != null && selectedDate.value != null) {
            val pickedDateTime = getSelectedCalendar()
            val pickedDayOfWeek = pickedDateTime.getFormattedDayOfWeek()
            return workTimes?.takeIf { it.isNotEmpty() }?.none { it.daysOfWeek.contains(pickedDayOfWeek) } ?: return false
        }
        return false
    }

    /**
     * Compares the pick with the stored start Date as it is; when earlier, it suggests start plus
     * 31 minutes on the current date.
     */
    private fun timeIsEarlier(): Boolean {
        if (selectedTime.value != null && selectedDate.value != null) {
            val pickedDateTime = getSelectedCalendar()
            val pickedDayOfWeek = pickedDateTime.getFormattedDayOfWeek()
            getWorkStartTime(pickedDayOfWeek)?.let {
                with(pickedDateTime.time) {
                    if (isEarlier(it)) {
                        val workStartTime = Calendar.getInstance()
                        workStartTime.setHourMinute(
                            hourOfDay = it.calendarHour(),
                            minute = it.calendarMinute(),
                        )
                        workStartTime.add(Calendar.MINUTE, 31)
                        after30Minute = getHourTime(workStartTime)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True when the stored end Date is earlier than the pick, or when the pick is zero minutes
     * from work end set on the picked day.
     */
    private fun timeIsLater(): Boolean {
        if (selectedTime.value != null && selectedDate.value != null) {
            val pickedDateTime = getSelectedCalendar()
            val pickedDayOfWeek = pickedDateTime.getFormattedDayOfWeek()
            getWorkEndTime(pickedDayOfWeek)?.let { end ->
                val workEndTime = getSelectedCalendar()
                workEndTime.setHourMinute(
                    hourOfDay = end.calendarHour(),
                    minute = end.calendarMinute(),
                )
                // Distance from the pick to work end set on the picked date; 0 means the pick is
                // exactly at work end.
                val minuteBetween = pickedDateTime.time.betweenMinutes(workEndTime.time.time)
                if (end.isEarlier(pickedDateTime.time) || minuteBetween == 0L) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The date comes from selectedDate, hour and minute from selectedTime, and seconds and
     * milliseconds from selectedDate. Every caller checks both relays first.
     */
    private fun getSelectedCalendar(): Calendar {
        val pickedDateTime = Calendar.getInstance()
        pickedDateTime.time = selectedDate.value
        pickedDateTime.set(Calendar.HOUR_OF_DAY, selectedTime.value.hour)
        pickedDateTime.set(Calendar.MINUTE, selectedTime.value.minute)
        return pickedDateTime
    }

    /**
     * Moves one day ahead and sets that day's start hour when one exists, keeping the original
     * time otherwise, then adds 31 minutes. Example: Monday 18:40 with a Tuesday start at 09:00
     * gives Tuesday 09:31.
     */
    private fun setTomorrowStartWork(currentTime: Calendar) {
        currentTime.add(Calendar.DAY_OF_WEEK, 1)
        val currentDayOfWeek = currentTime.getFormattedDayOfWeek()
        val workStartTime = getWorkStartTime(currentDayOfWeek)
        workStartTime?.let {
            val calendar = currentTime
            calendar.setHourMinute(it.calendarHour(), it.calendarMinute())
            calendar
        }
        currentTime.add(Calendar.MINUTE, 31)
    }

    private fun Calendar.setHourMinute(
        hourOfDay: Int,
        minute: Int,
    ) {
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minute)
    }

    /**
     * Formats only hour and minute in 24-hour form, for the suggested time in error messages.
     */
    private fun getHourTime(calendar: Calendar): String? = calendar.time.convertBySDF("HH:mm")

    private fun clearActualCost() {
        actualCostHolder.setActualCost(ActualCostData())
        lawyerTicketInteractor.clearActualCostDraft(parentTicketId.value)
    }

    /**
     * Records the flag for isValid before toggling the view, so validation follows what is shown.
     */
    private fun showActualCost(isVisible: Boolean) {
        isActualCostVisible = isVisible
        if (isVisible) {
            viewState.showActualCost()
        } else {
            viewState.hideActualCost()
        }
    }

    companion object
}
