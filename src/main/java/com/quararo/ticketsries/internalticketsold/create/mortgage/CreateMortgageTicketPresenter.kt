/*
 * Runs a screen that creates a mortgage or consumer-credit ticket under a parent ticket. Each user
 * edit copies the current CreateMortgageTicketState with one field changed and pushes it into a
 * BehaviorRelay that the view renders from. At startup, loadTicket fills in the estate type,
 * currency, client and matrix-deal permission from the parent ticket. On create, the presenter
 * reads the parent's city, creates the ticket with a built comment, then sends extra comments and
 * ignores their failures. Success closes the screen, broadcasts a result and shows a snackbar;
 * failure shows a retryable alert.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.currency.fullDigitsSale
import com.core.models.data.specialist.Specialist
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.mortgage.CommunicationMethod
import com.core.models.mnemonics.mortgage.TargetCredit
import com.core.models.mnemonics.ticket.TicketAssertion
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.upCase
import com.core.stuffs.string.upFirstLetter
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.IsCreateFromInternal
import com.quararo.ticketsries.IsMortgage
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.dorroro.profile.core.ProfileInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.people.brokers.BrokersParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Completable
import io.reactivex.rxkotlin.toSingle
import network.HttpError

/**
 * The three PrimitiveWrapper arguments are unwrapped once into fields. Every other dependency is
 * kept as a property.
 */
class CreateMortgageTicketPresenter(
    @TicketId parentTicketId: PrimitiveWrapper<Long>,
    @IsCreateFromInternal isCreateFromInternal: PrimitiveWrapper<Boolean>,
    @IsMortgage isMortgage: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val ticketInteractor: TicketInteractor,
    private val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractor<Profile>,
    private val currencyInteractor: CurrencyInteractor,
    private val dialogRouter: DialogRouter,
    private val commentInteractor: TicketCommentsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<CreateMortgageTicketView>() {

    private val parentId = parentTicketId.value
    /**
     * The relay starts with a default state, so the `!!` reads in the change handlers find a value
     * from the first event. Each accept re-renders the view.
     */
    private val stateRelay: BehaviorRelay<CreateMortgageTicketState> = BehaviorRelay.createDefault(CreateMortgageTicketState())
    /**
     * Falls back to a fresh default state if the relay holds no value.
     */
    private val currentState: CreateMortgageTicketState get() = stateRelay.value ?: CreateMortgageTicketState()
    /**
     * Any result that is not a Specialist is ignored. The listener is registered in init, and its
     * result code is handed to the selector in onBrokerClick so the chosen broker comes back here.
     */
    private val onBrokerSelected = ResultListener {
        if (it is Specialist) {
            onBrokerSelected(it)
        }
    }

    private val isCreateFromInternal = isCreateFromInternal.value
    private val isMortgage = isMortgage.value

    /**
     * These type-key lists are compared with the parent ticket's type id, turned to a string, in
     * loadTicket to pick an estate class.
     */
    private val flatTypes = listOf(
        TicketName.SELL_FLAT, TicketName.BUY_FLAT, TicketName.LEASE_FLAT, TicketName.RENT_FLAT
    ).map { it.key }
    private val newHouseTypes = listOf(TicketName.NEWHOUSE).map { it.key }
    private val cottageTypes = listOf(
        TicketName.SELL_COTTAGE, TicketName.BUY_COTTAGE, TicketName.RENT_COTTAGE, TicketName.LEASE_COTTAGE
    ).map { it.key }
    private val commercialTypes = listOf(
        TicketName.SELL_OFFICES, TicketName.BUY_OFFICES, TicketName.RENT_OFFICES, TicketName.LEASE_OFFICES
    ).map { it.key }

    /**
     * estateTypes and typeNames are parallel arrays: index i of one matches index i of the other.
     * typeChanged depends on this order staying the same.
     */
    private val estateTypes = arrayOf(
        EstateClass.FLATS,
        EstateClass.NEW_HOUSES,
        EstateClass.COTTAGES,
        EstateClass.COMMERCIAL
    )
    /**
     * targetTypes and targetNames are parallel in the same way, and targetChanged depends on that.
     */
    private val targetTypes = arrayOf(
        TargetCredit.TARGETBUYOBJECT,
        TargetCredit.OTHERTARGET,
    )

    /**
     * Display names are resolved once, at construction, through resourceManager, in the same order
     * as estateTypes.
     */
    private val typeNames = estateTypes.map { getTypeNameByEstateClass(it) }.toTypedArray()
    private val targetNames = targetTypes.map { getTargetNameByEstateClass(it) }.toTypedArray()

    val currentType: String
        get() = currentState.estateTypeName

    val currentTarget: String
        get() = currentState.targetName

    /**
     * The broker listener is registered before any selector can open. The view is then bound to
     * the state relay, and only after that is the parent ticket loaded, so the view sees every
     * later state.
     */
    init {
        registerResult(onBrokerSelected)

        stateRelay
            .hide()
            .bindSubscriptionAsync(viewState::render)

        loadTicket()

        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription {
                // The create button is hidden while the keyboard is open. distinctUntilChanged
                // skips repeated identical keyboard info.
                viewState.changeCreateButtonVisibility(!it.isOpen)
            }
    }

    private fun onBrokerSelected(broker: Specialist) {
        stateRelay.accept(
            stateRelay.value!!.copy(broker = broker)
        )
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun assertionChanged(newAssertion: TicketAssertion) {
        stateRelay.accept(
            stateRelay.value!!.copy(ticketAssertion = newAssertion)
        )
    }

    fun typeChanged(newTypeName: String) {
        // The name must be one of typeNames. Its index picks the estate class, e.g. the name at
        // index 2 gives COTTAGES.
        val estateType = estateTypes[typeNames.indexOf(newTypeName)]

        stateRelay.accept(
            stateRelay.value!!.copy(
                estateTypeName = newTypeName,
                estateType = estateType
            )
        )
    }

    fun targetChanged(newTargetName: String) {
        // The name must be one of targetNames. Its index selects the TargetCredit at the same
        // position.
        val targetType = targetTypes[targetNames.indexOf(newTargetName)]

        stateRelay.accept(
            stateRelay.value!!.copy(
                targetName = newTargetName,
                targetClass = targetType
            )
        )
    }

    fun commentChanged(value: String) {
        stateRelay.accept(
            stateRelay.value!!.copy(comment = value)
        )
    }

    fun matrixDealChanged(value: Boolean) {
        stateRelay.accept(
            stateRelay.value!!.copy(matrixDeal = value)
        )
    }

    /**
     * Every non-digit is stripped, e.g. "1 500 000" becomes "1500000". Input with no digits leaves
     * an empty string, which the comment builders treat as absent.
     */
    fun fundsChanged(value: String) {
        // keep digits only
        val numericValue = value.replace("\\D".toRegex(), "").trim()
        stateRelay.accept(
            stateRelay.value!!.copy(initialFunds = numericValue)
        )
    }

    /**
     * For consumer credit this field holds the term, because buildCommentConsumer passes it to the
     * term template.
     */
    fun estateCostChanged(value: String) {
        // keep digits only
        val numericValue = value.replace("\\D".toRegex(), "").trim()
        stateRelay.accept(
            stateRelay.value!!.copy(estateCost = numericValue)
        )
    }

    fun onCommunicationMethodsSelected(newMethods: List<CommunicationMethod>) {
        stateRelay.accept(
            stateRelay.value!!.copy(communicationMethods = newMethods)
        )
    }

    /**
     * The isMortgage parameter shadows the field of the same name, and every branch below uses the
     * parameter. Only mortgage requires an assertion to be chosen.
     */
    fun onCreateTicketClick(isMortgage: Boolean) {
        if (isMortgage && !stateIsValid()) return

        val type = if (isMortgage) TicketName.MORTGAGE.key.toLong() else TicketName.CONSUMER_CREDIT.key.toLong()

        // This analytics event fires whenever the state flag is set, before any network call.
        if (currentState.matrixDeal) InternalTicketAnalyticEvent.INSTICKETS_MORTGAGE_MATRIX.sendToAnalytic()

        // Only mortgage sends its comment together with the creation request. Consumer-credit
        // lines are sent one by one after creation.
        val commentText = if (isMortgage) buildComment() else null

        overlayInteractor.startLoading()
        // The parent ticket is fetched to get its cityId for the new ticket. isMatrixDeal is sent
        // only when matrixDealIsAllowedByType holds and is null otherwise.
        val request = ticketInteractor.getById(parentId)
            .map { ticket -> ticket.cityId }
            .flatMap { cityId ->
                ticketInteractor.createWithComment(
                    EditTicket(
                        type = type,
                        creatorType = "Realtor",
                        resource = "ries_app_v2",
                        cityId = cityId,
                        parentId = parentId,
                        clientId = currentState.clientId,
                        brokerId = currentState.broker?.id,
                        isMatrixDeal = currentState.takeIf { it.matrixDealIsAllowedByType }?.matrixDeal
                    ),
                    commentText
                )
            }
            .flatMap { ticketId ->
                val assertionComment = buildAssertionComment()

                // If sending the assertion comment fails, the error is dropped and the ticket id
                // is still passed on, so creation still counts as a success.
                if (assertionComment != null) {
                    commentInteractor.send(comment = assertionComment, ticketId = ticketId)
                        .andThen(ticketId.toSingle())
                        .onErrorResumeNext { ticketId.toSingle() }
                } else {
                    ticketId.toSingle()
                }
            }
            .flatMap { ticketId ->
                if (!isMortgage) {
                    // The consumer comment is split on newlines and each line is sent in order as
                    // its own comment. A failure stops the remaining lines, but the ticket id is
                    // still emitted.
                    buildCommentConsumer().split("\n")
                        .map { commentInteractor.send(comment = it, ticketId = ticketId) }
                        .let { Completable.concat(it) }
                        .andThen(ticketId.toSingle())
                        .onErrorResumeNext { ticketId.toSingle() }
                } else {
                    ticketId.toSingle()
                }
            }

        // sendMetrics reports a start event and, on failure, an error event around the whole
        // chain.
        request
            .sendMetrics(
                activatorEvent = InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_CREATE_START,
                errorEvent = InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_CREATE_ERROR,
            )
            .bindSubscriptionAsync({
                // The success event depends on both flags: internal creation splits into mortgage
                // or credit, and any other origin always reports the mortgage list event.
                AnalyticsInteractor.sendEvent(
                    if (isCreateFromInternal) {
                        if (isMortgage) {
                            InternalTicketAnalyticEvent.INSTICKETS_CREATE_MORT_SUCCESS
                        } else {
                            InternalTicketAnalyticEvent.INSTICKETS_CREATE_CREDIT_SUCCESS
                        }
                    } else {
                        MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_CREATE_SUCCESS
                    }
                )
                AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_INT_TICKET)
                overlayInteractor.finishLoading()
                dialogRouter.exit()
                dialogRouter.exit()
                // Listeners registered for this result code receive true.
                ResultBroadcasters.sendResult(4895, true)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(text = R.string.edit_creating_success),
                )
            }, { error ->
                if (!isCreateFromInternal) {
                    AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_CREATE_ERROR)
                } else if (isMortgage) {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_MORT_ERROR)
                } else {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_CREDIT_ERROR)
                }

                overlayInteractor.finishLoading()
                // Retry reruns the whole method with the same flag, including validation and the
                // parent-ticket lookup.
                showError(error) { onCreateTicketClick(isMortgage) }
            })
    }

    fun onBrokerClick() {
        // The selector gets a single selected id, or 0 when no broker is set.
        val ids = listOf(stateRelay.value.broker?.id.orZero())
        val resultCode = getResultCodeByListener(onBrokerSelected)

        val params = BrokersParams(
            selectedIds = ids,
            resultCode = resultCode
        )

        dialogRouter.forward(SelectorScreen(params))
    }

    fun onCommunicationMethodClick() {
        val allMethods = arrayListOf(
            CommunicationMethod.VIDEO,
            CommunicationMethod.PHONE,
            CommunicationMethod.EMAIL,
            CommunicationMethod.THREE_WAY_CONVERSATION,
            CommunicationMethod.TELEGRAM,
            CommunicationMethod.VIBER,
            CommunicationMethod.WHATSAPP,
        )

        // The current selection is passed so the sheet can show it as chosen.
        viewState.showCommunicationMethodBottomSheet(allMethods, stateRelay.value.communicationMethods)
    }

    /**
     * When no assertion has been chosen yet, the first enum value is shown as selected.
     */
    fun onAssertionClick() {
        viewState.showTicketAssertionBottomSheet(
            TicketAssertion.values().toList(),
            stateRelay.value.ticketAssertion ?: TicketAssertion.values()[0]
        )
    }

    /**
     * An empty targetName shows the first target name as selected.
     */
    fun onCreditClick() {
        viewState.showPickTypeBottomSheet(
            PickTypeItems(targetNames),
            currentTarget.ifEmpty { targetNames[0] },
        )
    }

    fun onEstateTypeClick() {
        viewState.showPickTypeBottomSheet(
            PickTypeItems(typeNames),
            currentType,
        )
    }

    /**
     * Any EstateClass other than the four in estateTypes maps to an empty string.
     */
    private fun getTypeNameByEstateClass(estateType: EstateClass): String = when (estateType) {
        EstateClass.FLATS -> resourceManager.getString(R.string.shared_type_flat)
        EstateClass.NEW_HOUSES -> resourceManager.getString(R.string.shared_new_house)
        EstateClass.COTTAGES -> resourceManager.getString(R.string.mortgage_country)
        EstateClass.COMMERCIAL -> resourceManager.getString(R.string.shared_commercial)
        else -> ""
    }

    /**
     * Accepts null, which loadTicket passes when no target has been chosen, and returns an empty
     * string for it.
     */
    private fun getTargetNameByEstateClass(targetCredit: TargetCredit?): String = when (targetCredit) {
        TargetCredit.TARGETBUYOBJECT, TargetCredit.OTHERTARGET -> resourceManager.getString(targetCredit.stringRes)
        else -> String.empty()
    }

    /**
     * Joins the non-null parts with newlines. Funds, cost and free comment are dropped when empty,
     * while the estate type line is always present. New houses use a different template whose
     * result is capitalised.
     */
    private fun buildComment(): String {
        val currentState = currentState

        val estateTypeQualifier = currentState.estateTypeName.upFirstLetter()
        val estateType = if (currentState.estateType != EstateClass.NEW_HOUSES) {
            resourceManager.getString(R.string.mortgage_estate_type, estateTypeQualifier)
        } else {
            resourceManager.getString(R.string.shared_property_type, estateTypeQualifier).upFirstLetter()
        }
        // An empty list becomes null and its line is dropped. Otherwise the method names are
        // joined with joinToString's default ", " separator.
        val communicationMethods = currentState.communicationMethods.takeIf { it.isNotEmpty() }
            ?.joinToString { resourceManager.getString(it.stringRes) }

        return listOfNotNull(
            resourceManager.getString(
                R.string.mortgage_funds_range,
                currentState.initialFunds,
                currentState.currency,
            ).takeIf { currentState.initialFunds.isNotEmpty() },
            resourceManager.getString(
                R.string.mortgage_estate_cost_range,
                currentState.estateCost,
                currentState.currency,
            ).takeIf { currentState.estateCost.isNotEmpty() },
            estateType,
            communicationMethods?.let {
                resourceManager.getString(
                    R.string.mortgage_communication_method_favorite,
                    it
                )
            },
            resourceManager.getString(
                R.string.shared_detail_comment,
                currentState.comment
            ).takeIf { currentState.comment.isNotEmpty() },
        ).joinToString("\n")
    }

    /**
     * The sum-and-term line appears only when both values are non-empty. The target line appears
     * only when targetClass is set.
     */
    private fun buildCommentConsumer(): String {
        val currentState = currentState
        val targetMessage = currentState.targetClass
            ?.let { currentState.targetName.upFirstLetter() }
            ?.let { resourceManager.getString(R.string.consumer_target_string, it) }

        return listOfNotNull(
            resourceManager.getString(
                R.string.consumer_credit_params,
                resourceManager.getString(
                    R.string.consumer_credit_sum_param,
                    currentState.initialFunds,
                    currentState.currency,
                ),
                resourceManager.getString(
                    R.string.consumer_credit_term_param,
                    currentState.estateCost
                )
            ).takeIf { currentState.initialFunds.isNotEmpty() && currentState.estateCost.isNotEmpty() },
            targetMessage,
            resourceManager.getString(
                R.string.shared_detail_comment,
                currentState.comment
            ).takeIf { currentState.comment.isNotEmpty() }
        ).joinToString("\n")
    }

    /**
     * Returns null when the assertion is unset or NONE_APPLIES. Otherwise it returns the
     * bracketed, upper-cased urgency title and the assertion sentence joined by a space.
     */
    private fun buildAssertionComment(): String? {
        val assertion = stateRelay.value.ticketAssertion

        if (assertion == TicketAssertion.NONE_APPLIES) return null

        val assertionText = assertion?.let { resourceManager.getString(it.stringRes) }
        val assertionTitle = resourceManager.getString(
            R.string.shared_round_brackets,
            resourceManager.getString(R.string.shared_urgently).upCase()
        )

        return assertionText?.let {
            listOfNotNull(
                assertionTitle,
                resourceManager.getString(
                    R.string.mortgage_when_creating_ticket,
                    it
                )
            ).joinToString(" ")
        }
    }

    /**
     * Shows the assertion error and returns false when no assertion is chosen.
     */
    private fun stateIsValid(): Boolean = if (stateRelay.value?.ticketAssertion == null) {
        viewState.showAssertionError()
        false
    } else {
        true
    }

    private fun loadTicket() {
        // Looks up the matrix-deal responsible for the parent's city, using 0 when the city is
        // null. Currency comes from the cached profile's city rather than the ticket's. Matrix
        // deals are allowed only on the mortgage screen and only when a responsible exists.
        ticketInteractor.getById(parentId)
            .flatMap { ticket ->
                ticketInteractor.getMatrixDealResponsible(ticket.cityId.orZero())
                    .map { hasResponsible -> ticket to hasResponsible }
            }
            .bindSubscriptionAsync(
                onSuccess = { (ticket, matrixDealHasResponsible) ->
                    val cityId = profileInteractor.getFromCache().cityId
                    val currency = currencyInteractor.getByCityId(cityId)

                    val type = ticket.type.id.toString()
                    val estateType = when {
                        // Parent types that are not in any list default to FLATS.
                        type in flatTypes -> EstateClass.FLATS
                        type in newHouseTypes -> EstateClass.NEW_HOUSES
                        type in cottageTypes -> EstateClass.COTTAGES
                        type in commercialTypes -> EstateClass.COMMERCIAL
                        else -> EstateClass.FLATS
                    }

                    val isMatrixDeal = isMortgage && matrixDealHasResponsible
                    stateRelay.accept(
                        stateRelay.value!!.copy(
                            estateType = estateType,
                            estateTypeName = getTypeNameByEstateClass(estateType),
                            currency = currency.symbol.orEmpty(),
                            currencyDigits = currency.fullDigitsSale,
                            clientId = ticket.client?.riesId,
                            targetClass = stateRelay.value!!.targetClass,
                            targetName = getTargetNameByEstateClass(stateRelay.value!!.targetClass),
                            broker = stateRelay.value!!.broker,
                            matrixDealIsAllowed = isMatrixDeal,
                        )
                    )

                    viewState.showContent()
                },
                onSubscribe = { viewState.showLoader() },
            )
    }

    /**
     * Network errors, server HttpErrors and everything else each get their own alert kind. All
     * three share the retry action, and closing any of them resets the alert to Empty.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        val closeAction: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }

        when {
            error.isNetworkError() -> {
                viewState.fillAlert(
                    AlertUi.NetworkError(
                        onButtonClick = retryAction,
                        onCloseClick = closeAction
                    )
                )
            }

            error is HttpError && error.isServerError() -> {
                viewState.fillAlert(
                    AlertUi.ServiceError(
                        onButtonClick = retryAction,
                        onCloseClick = closeAction
                    )
                )
            }

            else -> {
                viewState.fillAlert(
                    AlertUi.SimpleError(
                        onButtonClick = retryAction,
                        onCloseClick = closeAction
                    )
                )
            }
        }
    }
}
