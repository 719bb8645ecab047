/*
 * Runs a form that creates a lawyer ticket linked to the parent ticket whose id is injected.
 * Inputs the view reads back live in BehaviorRelays, whose subscriptions in init format them and
 * re-run checks, while other inputs sit in plain fields. Results from picker and selector screens
 * come back through ResultBroadcasters listeners keyed by result codes; most are set just before
 * or after navigating and removed when they fire or in onDestroy. The parent ticket, loaded once
 * in init, sets the starting mode, the buy/sale/lease/rent type, client and city. onCreateClick
 * runs fieldsIsValid, and only when it passes does createTicket build a CreateLawyerTicket and
 * submit it behind a loader overlay, with a retry dialog on failure.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ticket.ries.actualcost.actualdata.ActualCostData
import com.core.models.data.ticket.ries.actualcost.actualdata.getTotalPrice
import com.core.models.data.ticket.ries.actualcost.actualdata.own.OwnValue
import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.date.betweenMinutes
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.TicketsFilter.Type
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.SelectedChildrenIds
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.SelectedDocumentsIds
import com.quararo.ticketsries.internalticketsold.create.lawyer.shares.SharesInfo
import com.quararo.ticketsries.internalticketsold.create.lawyer.shares.SharesType
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.profile.core.ProfileInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.agency.AgencyParams
import com.fenritro.selector.SelectorScreen
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * parentTicketId wraps the id of the ticket this lawyer ticket is created from; every dependency
 * is resolved from the scope by the factory.
 */
@InjectViewState
@Suppress("EXPERIMENTAL_API_USAGE")
class CreateLawyerTicketPresenter @Inject constructor(
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val agencyInteractor: TicketAgencyInteractor,
    private val profileInteractor: ProfileInteractor<Profile>,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val ticketInteractor: TicketInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val actualCostHolder: ActualCostHolder,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateLawyerTicketView>() {

    companion object {
        /**
         * Pattern for the completion date text; the deal entry date uses the same pattern written
         * as a literal in onDateSelected.
         */
        private const val DATE_FORMAT = "dd.MM.yyyy"

        /**
         * Document ids checked against the selected documents; their presence switches on the
         * actual-cost field, online deposit, the determination params and the two commission
         * dates.
         */
        private const val LEGAL_TICKET_DOCUMENT_MORTGAGE_ID = 49L
        private const val LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID = 56L

        /**
         * Keys for ResultBroadcasters; each listener set in this class is removed in onDestroy,
         * and EDIT_TICKET_RESULT_CODE is only sent, after a successful create.
         */
        private const val ACTUAL_COST_RESULT_CODE = 7529
        private const val PICK_BUY_TICKET_CONTRACT_RESULT_CODE = 8604
        private const val DATE_PICKER_RESULT_CODE = 1138
        private const val LAWYER_TICKET_DOCUMENTS_EDIT_RESULT_CODE = 510
        private const val TIME_PICKER_RESULT_CODE = 1116
        private const val EDIT_TICKET_RESULT_CODE = 4895
    }

    /**
     * Starts Hidden and moves to Ticket when the parent loads (unless it is NEWHOUSE) or when a
     * mode button is tapped; the mode decides which of ticket number or agency is validated and
     * sent.
     */
    private val state = BehaviorRelay
        .createDefault<CreateLawyerTicketState>(CreateLawyerTicketState.Hidden)
    /**
     * Share-determination inputs; each handler replaces the value with a copy, and createTicket
     * sends whatever value it holds at that moment.
     */
    private val determineShares = BehaviorRelay
        .createDefault(SharesInfo())

    /**
     * These relays have no default, so hasValue() stays false until the first pick, which
     * fieldsIsValid uses to spot unset fields.
     */
    private val selectedDocuments = BehaviorRelay
        .create<List<LawyerTicketDocument>>()
    /**
     * Clearing accepts 0 instead of emptying the relay, so the isNullOrZero checks treat both
     * unset and cleared as missing.
     */
    private val selectedAgencyId = BehaviorRelay
        .create<Long>()
    private val selectedTicketId = BehaviorRelay
        .create<Long>()
    private val selectedDate = BehaviorRelay
        .create<Date>()
    private val selectedTime = BehaviorRelay
        .create<Time>()

    /**
     * How many of the two cost-related documents were selected last time; a change in this count
     * resets the own part of the actual cost.
     */
    private var documentsCount = 0
    /**
     * A zero actual cost fails validation only while this is true.
     */
    private var isActualCostVisible = false
    /**
     * Latest value pushed by actualCostHolder, cached so validation and createTicket can read it
     * synchronously.
     */
    private var actualCost = ActualCostData()
    private var sendOnMail = false
    private var onlineDeposit = false
    /**
     * Required only in cities from jurCommissionInfoCities when a cost-related document is
     * selected.
     */
    private var dateReceiptCommission: Date? = null
    private var dealEntryDate: Date? = null
    private var comment = String()

    /**
     * Copied from the parent ticket when it loads; null until then.
     */
    private var cityId: Long? = null
    private var clientId: Long? = null
    private var parentTicketType: TicketsFilter.Type? = null
    /**
     * Empty until the async load finishes, so until then contains(cityId) is false and the
     * commission-date rules are off.
     */
    private var jurCommissionInfoCities: List<Long> = emptyList()

    /**
     * The agency selector returns a list; its first element is taken as the id, and a non-list or
     * empty result is ignored.
     */
    private val onAgencySelected = ResultListener { given: Any ->
        val agencies = given as? List<*>
        val selectedId = agencies?.firstOrNull() as Long?
        selectedId?.let(this::onAgencySelected)
    }

    init {
        // Loaded once; read later by the documents subscription and by fieldsIsValid.
        bindSubscriptionAsync(
            lawyerTicketInteractor.getJurCommissionInfoCities(),
            onSuccess = { jurCommissionInfoCities = it }
        )

        bindSubscriptionAsync(
            state,
            onNext = {
                when (it) {
                    // Hidden renders nothing, leaving both selectors out until a mode is chosen.
                    CreateLawyerTicketState.Hidden -> Unit
                    CreateLawyerTicketState.Ticket -> viewState.setTicketState()
                    CreateLawyerTicketState.OtherAgency -> viewState.setOtherAgencyState()
                }
            }
        )

        // distinctUntilChanged stops repeated keyboard events with the same state from toggling
        // the button again.
        bindSubscription(
            KeyboardInfoHolder
                .observe()
                .distinctUntilChanged(),
            onNext = { info ->
                viewState
                    .changeButtonVisibility(info.isOpen)
            }
        )

        ticketInteractor
            .getById(parentTicketId.value)
            .also { bindSubscriptionAsync(it) { ticket ->
                if(ticket.type.id != TicketName.NEWHOUSE.longId()) state.accept(CreateLawyerTicketState.Ticket)
                // Maps the type id into one of four groups by its id sets; any other id gives
                // null, so neither parent-id branch in createTicket applies and only the picked
                // ticket can fill the counterpart.
                parentTicketType = when (ticket.type.id) {
                    in Type.Buy.ids -> Type.Buy
                    in Type.Sale.ids -> Type.Sale
                    in Type.Lease.ids -> Type.Lease
                    in Type.Rent.ids -> Type.Rent
                    else -> null
            }
                // clientId is sent with the new ticket; cityId drives the commission-date rules.
                clientId = ticket.client?.riesId
                cityId = ticket.cityId
                // True for Buy or Rent parents, which pick their counterpart ticket by number.
                viewState.changeNumberText(
                    parentTicketType in listOf(Type.Buy,Type.Rent)
                )

            } }

        bindSubscriptionAsync(
            selectedDocuments,
            onNext = { documentsIds ->
                viewState.setDocuments(
                    documentsIds.flatMap {
                        // Each document's name is followed by its advanced children's names, so [A
                        // with a1,a2, B] shows as [A, a1, a2, B].
                        listOf(it.name)
                            .plus(it.advanced.orEmpty().map { document -> document.name })
                    }
                )

                val isMortgage = containsId(
                    documentsIds,
                    LEGAL_TICKET_DOCUMENT_MORTGAGE_ID
                )

                if (!isMortgage) {
                    // Without the mortgage document the checkbox is hidden, so a stale checked
                    // value is dropped and not sent.
                    onlineDeposit = false
                }

                viewState.showOnlineDeposit(isMortgage)
                viewState.showDetermineParams(
                    containsId(selectedDocuments.value, LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID),
                    containsId(selectedDocuments.value, LEGAL_TICKET_DOCUMENT_MORTGAGE_ID),
                    jurCommissionInfoCities.contains(cityId)
                )

                val documents = documentsIds.map { it.id }

                if (needShowActualCost(documents)) {
                    // Holds whichever of the two cost-related documents is present; in this branch
                    // at least one is, so the count is 1 or 2.
                    val ids = ArrayList<Long>()

                    if (containsId(documentsIds, LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID)) {
                        ids.add(LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID)
                    }

                    if (containsId(documentsIds, LEGAL_TICKET_DOCUMENT_MORTGAGE_ID)) {
                        ids.add(LEGAL_TICKET_DOCUMENT_MORTGAGE_ID)
                    }

                    val documentsCount = ids.count()
                    // A first selection (stored count 0) keeps the entered cost; going from 1 to 2
                    // cost documents, or back, clears it.
                    if (this@CreateLawyerTicketPresenter.documentsCount != 0
                        && documentsCount != this@CreateLawyerTicketPresenter.documentsCount) {
                        actualCostHolder.apply {
                            // Order matters: the first call drops the own data and the second
                            // recomputes totalPrice from the result.
                            setActualCost(getActualCostData().copy(ownData = OwnValue()))
                            setActualCost(getActualCostData().copy(totalPrice = getActualCostData().getTotalPrice()))
                        }
                    }

                    // Written even when unchanged so the next emission compares against the
                    // current selection.
                    this.documentsCount = documentsCount

                    isActualCostVisible = true
                    // The view is asked to show the field only while no cost has been entered; a
                    // non-zero total leaves it as it is.
                    if (actualCost.getTotalPrice() == 0L) {
                        viewState.showActualCost()
                    }
                } else {
                    // Hiding the field also turns off the zero-cost check in fieldsIsValid.
                    isActualCostVisible = false
                    viewState.hideActualCost()
                }
            }
        )

        bindSubscriptionAsync(
            selectedAgencyId,
            onNext = { agencyId ->
                if (agencyId.isNullOrZero()) {
                    // A cleared (0) agency empties the text; an id that getById cannot resolve
                    // leaves the text unchanged.
                    viewState.setAgency(String.empty())
                } else {
                    agencyInteractor
                        .getById(agencyId)
                        ?.let { viewState.setAgency(it.name.orEmpty()) }
                }
            }
        )
        bindSubscriptionAsync(
            selectedTicketId,
            onNext = { ticketId ->
                viewState.setTicketId(ticketId)
            }
        )

        // Date and time are checked together, so changing either one re-runs timeIsNotValid.
        bindSubscriptionAsync(
            selectedDate,
            onNext = {
                viewState.setDate(
                    it.convertBySDF(DATE_FORMAT),
                    DateField.CompletionDate
                )
                if (timeIsNotValid()) {
                    viewState.showInvalidTimeError()
                } else {
                    viewState.clearTimeError()
                }
            }
        )

        bindSubscriptionAsync(
            selectedTime,
            onNext = {
                viewState.setTime(it.toStringValue())
                if (timeIsNotValid()) {
                    viewState.showInvalidTimeError()
                } else {
                    viewState.clearTimeError()
                }
            }
        )

        // Subscribed without the async variant, so actualCost stays in step with the holder for
        // later synchronous reads.
        bindSubscription(
            actualCostHolder.observeActualCost(),
            onNext = {
                actualCost = it

                if (it.totalPrice == 0L) {
                    viewState.showActualValueCost(String.empty())
                } else {
                    // The total is grouped in the device locale by NumberFormat and paired with
                    // the currency symbol of the search filter's city, not the parent ticket's
                    // city.
                    viewState.showActualValueCost(
                        resourceManager
                            .getString(
                                R.string.shared_two_item, NumberFormat
                                    .getInstance()
                                    .format(it.totalPrice), currencyInteractor
                                    .getByCityId(
                                        cityId = searchFilterInteractor
                                            .get()
                                            .address
                                            .city
                                            .id
                                    )
                                    .symbol
                                    .orEmpty()
                            )
                    )
                }
            }
        )

        // Computed once at start for the hints; a later change of the filter city does not update
        // them.
        val symbol = currencyInteractor
            .getByCityId(
                cityId = searchFilterInteractor
                    .get()
                    .address
                    .city
                    .id
            )
            .symbol
            .orEmpty()

        viewState.setSumHint(
            resourceManager
                .getString(
                    R.string.consumer_credit_sum, symbol
                )
        )

        viewState.showSubmittedPreliminary(resourceManager.getString(R.string.lawyer_ticket_submitted_on_preliminary,
            symbol))

        // Registers the agency listener so getResultCodeByListener can hand its code to the
        // selector screen.
        registerResult(onAgencySelected)
    }

    fun onMortgageFavorChange(isChecked: Boolean) {
        determineShares.accept(determineShares.value.copy(isMortgageFavorSellers = isChecked))
    }

    fun onRegisteredObjectSaleChange(isChecked: Boolean) {
        determineShares.accept(determineShares.value.copy(isRegisteredObjectSale = isChecked))
    }

    fun onSumChange(value: String) {
        // Kept as text after trimSpaces; it is not parsed here.
        determineShares.accept(determineShares.value.copy(sum = value.trimSpaces()))
    }

    fun onDaysChange(value: String) {
        // Empty text maps to null; any other text is parsed with toInt.
        determineShares
            .accept(determineShares.value.copy(daysCount = if (value.isEmpty()) null else value.toInt()))
    }

    /**
     * Offers the two share types, preselecting the current one (null when none).
     */
    fun onDeterminationShares() = viewState
        .showDeterminationSharedDialog(
            values = listOf(SharesType.Ownership, SharesType.Common),
            selected = determineShares.value.type
        )

    fun onDeterminationSelect(type: SharesType) {
        determineShares.accept(determineShares.value.copy(type = type))
        viewState.showDetermineType(resourceManager.getString(type.resId))
    }

    /**
     * Resetting to null also clears the shown type text.
     */
    fun onDetermineCancelClick() {
        determineShares.accept(determineShares.value.copy(type = null))
        viewState.showDetermineType(String.empty())
    }

    fun onBackClick() = dialogRouter.exit()

    fun onTicketButtonClick() = state.accept(CreateLawyerTicketState.Ticket)
    fun onOtherAgencyButtonClick() = state.accept(CreateLawyerTicketState.OtherAgency)

    /**
     * Tells the cost screen which of the two cost-related documents are selected, so it can show
     * the matching inputs.
     */
    fun onActualCostClick() {
        val hasLegalDeposit =
            containsId(selectedDocuments.value, LEGAL_TICKET_DOCUMENT_MORTGAGE_ID)

        val hasLegalDocument =
            containsId(selectedDocuments.value, LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID)

        dialogRouter
            .forward(TicketScreens
                .CreateLawyerTicketActualCostScreen(hasLegalDeposit, hasLegalDocument))
    }

    /**
     * Rebuilds the current selection as parent ids plus (child docId, parent id) pairs so the
     * selector can preselect both levels.
     */
    fun onDocumentsClick() {
        val docs = (selectedDocuments.value?.map { it.id } ?: emptyList()).toMutableList()
        val folders = selectedDocuments.value
            ?.mapNotNull { doc ->
                doc.advanced?.map { SelectedChildrenIds(it.docId ,doc.id) }
            }
            ?.flatten()
            ?.toMutableList() ?: mutableListOf()

        val selectedDocuments = SelectedDocumentsIds(
            parentIds = docs,
            childrenIds = folders
        )

        dialogRouter.forward(TicketScreens.LawyerTicketDocumentsSelectorScreen(selectedDocuments))

        // This listener is not removed when it fires; it is replaced on the next click and removed
        // in onDestroy.
        ResultBroadcasters.setResultListener(
            resultCode = LAWYER_TICKET_DOCUMENTS_EDIT_RESULT_CODE,
            listener = { result ->
                val nextSelected = result as List<LawyerTicketDocument>
                this.selectedDocuments.accept(nextSelected)
            })
    }

    /**
     * Uses the city from the cached profile; listOfNotNull gives an empty list before any pick,
     * while a cleared value is passed as 0.
     */
    fun onOtherAgencyClick() = dialogRouter.forward(
        screen = SelectorScreen(
            params = AgencyParams(
                cityId = profileInteractor.getFromCache().cityId!!,
                selectedIds = listOfNotNull(selectedAgencyId.value),
                resultCode = getResultCodeByListener(onAgencySelected)
            )
        )
    )

    fun onTicketNumberClick() {
        val cityId = profileInteractor.getFromCache().cityId!!

        // Set before navigating and removed once it fires, so each pick is delivered once.
        ResultBroadcasters.setResultListener(PICK_BUY_TICKET_CONTRACT_RESULT_CODE, { result ->
            val ticketId = result as Long
            selectedTicketId.accept(ticketId)
            ResultBroadcasters.removeResultListener(PICK_BUY_TICKET_CONTRACT_RESULT_CODE)
        })

        dialogRouter.forward(
            TicketScreens.PickTicketScreen(
                cityId,
                parentTicketId.value
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(ACTUAL_COST_RESULT_CODE)
        ResultBroadcasters.removeResultListener(PICK_BUY_TICKET_CONTRACT_RESULT_CODE)
        ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        ResultBroadcasters.removeResultListener(LAWYER_TICKET_DOCUMENTS_EDIT_RESULT_CODE)
        ResultBroadcasters.removeResultListener(TIME_PICKER_RESULT_CODE)
    }

    /**
     * fieldType is captured by the listener, so one result code serves all three date fields;
     * minDate stops past days from being picked.
     */
    fun onDateClick(fieldType: DateField) {
        ResultBroadcasters.setResultListener(
            resultCode = DATE_PICKER_RESULT_CODE,
            listener = { given ->
                (given as? Date)?.let { date -> onDateSelected(date, fieldType) }
                ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
            }
        )
        viewState.showDatePicker(
            selectedDate = getDateByField(fieldType),
            minDate = Date()
        )
    }

    /**
     * Each date field takes its own path: two are stored directly, the completion date goes
     * through its relay.
     */
    private fun onDateSelected(date: Date, fieldType: DateField) {
        when (fieldType) {
            DateField.DealEntryDate -> {
                dealEntryDate = date
                // Picking the deal entry date also fills the commission date, shown as month and
                // year only.
                dateReceiptCommission = dealEntryDate
                viewState.setDate(dealEntryDate.convertBySDF("dd.MM.yyyy"), fieldType)
                viewState.setDate(date.convertBySDF("MM.yyyy"), DateField.DateReceiptCommission)
            }

            DateField.DateReceiptCommission -> {
                dateReceiptCommission = date
                viewState.setDate(dateReceiptCommission.convertBySDF("MM.yyyy"), fieldType)
            }

            DateField.CompletionDate -> {
                // Going through the relay lets its subscriber format the text and re-check the
                // time.
                selectedDate.accept(date)
            }
        }
    }

    /**
     * Falls back to the current moment when the field is still empty, so the picker opens on
     * today.
     */
    private fun getDateByField(fieldType: DateField): Date =
        when (fieldType) {
            DateField.DealEntryDate -> dealEntryDate
            DateField.DateReceiptCommission -> dateReceiptCommission
            DateField.CompletionDate -> selectedDate.value
        } ?: Date()

    /**
     * Opens on the chosen time, or the current time when none is set; the listener removes itself
     * after one result.
     */
    fun onTimeClick() {
        val date = selectedTime.value
        viewState.showTimePicker(time = date ?: Time.getCurrent())
        ResultBroadcasters.setResultListener(
            resultCode = TIME_PICKER_RESULT_CODE,
            listener = { given ->
                (given as? Time)?.let(selectedTime::accept)
                ResultBroadcasters.removeResultListener(TIME_PICKER_RESULT_CODE)
            }
        )
    }

    fun onCreateClick() {
        // Sent on every click, before and regardless of validation.
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_CONTRACT)

        if (fieldsIsValid()) {
            createTicket()
        }
    }

    fun onSendOnMailChanged(isChecked: Boolean) {
        sendOnMail = isChecked
    }

    fun onOnlineDepositChanged(isChecked: Boolean) {
        onlineDeposit = isChecked
    }

    fun onCommentChanged(value: String) {
        comment = value
    }

    fun onDocumentsClearClick() = selectedDocuments.accept(emptyList())

    fun onTicketClearClick() = selectedTicketId.accept(0)

    fun onActualCostClearClick() = actualCostHolder.setActualCost(ActualCostData())

    fun onOtherAgencyClearClick() = selectedAgencyId.accept(0)


    /**
     * Shows an error for each missing field, scrolls to the topmost one and shows a single dialog;
     * the result gates createTicket.
     */
    private fun fieldsIsValid(): Boolean {
        var isValid = true

        val errors = ArrayList<CreateLawyerErrorPositions>()

        if (!selectedDocuments.hasValue() || selectedDocuments.value?.isEmpty() == true) {
            viewState.showNotSelectedDocumentsError()
            isValid = false
            errors.add(CreateLawyerErrorPositions.DOCUMENTS)
        }

        if (actualCost.getTotalPrice() == 0L && isActualCostVisible) {
            viewState.showNotSelectedActualCostError()
            isValid = false
            errors.add(CreateLawyerErrorPositions.PRICE)
        }

        if (state.value == CreateLawyerTicketState.Ticket) {
            if (selectedTicketId.value.isNullOrZero()) {
                viewState.showNotSelectedTicketError()
                isValid = false
                errors.add(CreateLawyerErrorPositions.NUMBER)
            }
        } else if (state.value == CreateLawyerTicketState.OtherAgency) {
            if (selectedAgencyId.value.isNullOrZero()) {
                viewState.showNotSelectedAgencyError()
                isValid = false
                errors.add(CreateLawyerErrorPositions.AGENCY)
            }
        }

        if (!selectedDate.hasValue()) {
            viewState.showNotSelectedDateError(DateField.CompletionDate)
            errors.add(CreateLawyerErrorPositions.DATE_TIME)
            isValid = false
        }

        if (!selectedTime.hasValue()) {
            viewState.showNotSelectedTimeError()
            isValid = false
            errors.add(CreateLawyerErrorPositions.DATE_TIME)
        } else if (selectedDate.hasValue() && timeIsNotValid()) {
            errors.add(CreateLawyerErrorPositions.DATE_TIME)
            viewState.showInvalidTimeError()
            return false
        }

        if (!isValid) {
            // positionOnUi orders the errors by their place on screen, so the scroll goes to the
            // highest one.
            if (errors.count() > 1) errors.sortBy { it.positionOnUi }
            errors.firstOrNull()?.let { viewState.scrollToPosition(it) }

            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    titleResId = R.string.shared_empty_necessary_fields,
                    positiveTextResId = R.string.shared_understandably,
                    isCancelable = false
                )
            )
        }

        // These checks run after the dialog step, so when they are the only failures they mark the
        // fields and block creation with no scroll or dialog.
        if (jurCommissionInfoCities.contains(cityId) &&
            containsAnyId(selectedDocuments.value, listOf(LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID, LEGAL_TICKET_DOCUMENT_MORTGAGE_ID))) {
            if (dealEntryDate == null) {
                viewState.showNotSelectedDateError(DateField.DealEntryDate)
                errors.add(CreateLawyerErrorPositions.DEAL_ENTRY_DATE)
                isValid = false
            }
            if (dateReceiptCommission == null) {
                viewState.showNotSelectedDateError(DateField.DateReceiptCommission)
                errors.add(CreateLawyerErrorPositions.DATE_RECEIPT_COMMISSION)
                isValid = false
            }
        }
        return isValid
    }

    private fun onAgencySelected(agencyId: Long) = selectedAgencyId.accept(agencyId)

    /**
     * Builds the request from the current form state; the relay values are read without null
     * checks, relying on fieldsIsValid having passed.
     */
    private fun createTicket() {
        val parentTicketId = parentTicketId.value
        val state = this.state.value
        val ticketId = selectedTicketId.value
        // A Sale or Lease parent is the seller side and a Buy or Rent parent the buyer side; the
        // other side comes from the picked ticket in Ticket mode, else null. A Buy parent with
        // picked ticket 7 gives buyer = parent id, seller = 7.
        val objectId =
            if(parentTicketType in listOf(Type.Sale, Type.Lease)) parentTicketId
            else if (state == CreateLawyerTicketState.Ticket) ticketId
            else null
        val sellTicketIdNalog =
            if(parentTicketType in listOf(Type.Buy, Type.Rent)) parentTicketId
            else if (state == CreateLawyerTicketState.Ticket) ticketId
            else null

        // An agency is sent only in OtherAgency mode; getById may return null for an unknown id.
        val agency =
            if (state == CreateLawyerTicketState.OtherAgency) agencyInteractor.getById(selectedAgencyId.value)
            else null

        val completionDate = selectedDate.value
        val completionTime = selectedTime.value
        val documents = selectedDocuments.value.map { it.id }
        // The city comes from the cached profile, not from the parent ticket.
        val cityId = profileInteractor.getFromCache().cityId!!

        // Both commission month fields are taken from the same date; the deal date is sent as a
        // full timestamp.
        val createTicket = CreateLawyerTicket(
            buyerTicketId = sellTicketIdNalog,
            sellerTicketId = objectId,
            agency = agency,
            documentsIds = documents,
            templateNames = selectedDocuments.value,
            cityId = cityId,
            date = completionDate,
            time = completionTime,
            clientId = clientId,
            sendOnEmail = sendOnMail,
            onlineDeposit = onlineDeposit,
            actualCost = actualCost,
            comment = comment,
            determineShares = determineShares.value,
            dealDate = dealEntryDate?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
            sellDealDate = dateReceiptCommission?.convertBySDF("yyyy-MM"),
            buyDealDate = dateReceiptCommission?.convertBySDF("yyyy-MM")
        )

        // For a Buy parent in Ticket mode, the picked ticket is loaded first and its object id is
        // added as sellerObjectId; flatMap makes create wait for that load.
        val createSourse =
            if (this.state.value is CreateLawyerTicketState.Ticket && parentTicketType is Type.Buy) {
                ticketInteractor
                    .getById(ticketId)
                    .flatMap { ticket ->
                        lawyerTicketInteractor.create(createTicket.copy(sellerObjectId = ticket.ticketObject?.id))
                    }
            }
            else {
                lawyerTicketInteractor.create(createTicket)
            }

        // The loader starts on subscribe and is finished on both success and error.
        bindSubscriptionAsync(
            createSourse
                .sendMetrics(
                    InternalTicketAnalyticEvent.INT_TICKET_JURISTIC_CREATE_START,
                    InternalTicketAnalyticEvent.INT_TICKET_JURISTIC_CREATE_ERROR
                ),
            onSuccess = {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_CONTR_SUCCESS)
                AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_INT_TICKET)

                loaderOverlayInteractor.finishLoading()

                ResultBroadcasters.sendResult(EDIT_TICKET_RESULT_CODE, 0)
                dialogRouter.exit()
                dialogRouter.exit()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(titleRes = R.string.edit_creating_success))
            },
            onError = { error ->
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_CONTR_ERROR)
                loaderOverlayInteractor.finishLoading()

                dialogRouter.forward(
                    AlertDialogScreen(
                        arguments = AlertDialogFragment
                            .Arguments(
                                title = resourceManager.getString(R.string.shared_error),
                                message = resourceManager.getString(R.string.tickets_create_error),
                                positiveText = resourceManager.getString(R.string.shared_retry),
                                positiveColorRes = ColorDesc.accentNormal,
                                negativeText = resourceManager.getString(R.string.shared_cancel),
                                negativeColorRes = ColorDesc.textSecondary,
                                positiveResultListener = ResultListener { createTicket() }
                            )
                    ))
            },
            onSubscribe = { loaderOverlayInteractor.startLoading() })
    }

    private fun needShowActualCost(documentIds: List<Long>) =
        documentIds.contains(LEGAL_TICKET_ISSUANCE_SUM_SHARES_ID)
                || documentIds.contains(LEGAL_TICKET_DOCUMENT_MORTGAGE_ID)

    /**
     * False when date or time is missing, so only a complete pair is checked; otherwise the date's
     * day is combined with the picked hour and minute.
     */
    private fun timeIsNotValid(): Boolean {
        if (selectedTime.value == null || selectedDate.value == null) return false

        val calendar = Calendar.getInstance()
        val currentDate = Date()

        // Seconds and milliseconds are kept from the selected date's value.
        calendar.time = selectedDate.value
        calendar.set(Calendar.HOUR_OF_DAY, selectedTime.value.hour)
        calendar.set(Calendar.MINUTE, selectedTime.value.minute)

        // the chosen moment must be at least 15 minutes ahead of now
        return !(calendar.time >= currentDate && calendar.time.betweenMinutes(currentDate.time) >= 15)
    }

    /**
     * Expects a non-null list; containsAnyId below treats a null list as having none of the ids.
     */
    private fun containsId(documents: List<LawyerTicketDocument>, documentId: Long): Boolean =
        documents.any { it.id == documentId }

    private fun containsAnyId(documents: List<LawyerTicketDocument>?, documentId: List<Long>): Boolean =
        documents?.any { it.id in documentId } ?: false

    /**
     * Hidden is the start state; Ticket and OtherAgency pick which counterpart input is used.
     */
    private sealed class CreateLawyerTicketState {
        object Hidden : CreateLawyerTicketState()
        object Ticket : CreateLawyerTicketState()
        object OtherAgency : CreateLawyerTicketState()
    }

    /**
     * Tells the shared date-picker flow which of the three dates a pick belongs to.
     */
    sealed class DateField {
        object DealEntryDate : DateField()
        object DateReceiptCommission : DateField()
        object CompletionDate : DateField()
    }

}
