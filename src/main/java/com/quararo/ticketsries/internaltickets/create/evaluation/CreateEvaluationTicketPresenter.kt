/*
 * Runs the form that creates an evaluation ticket under a parent ticket. On construction it loads
 * the parent ticket and its specialist to prefill the realtor, client name, object code and
 * currency, hides the create button while the keyboard is open, and registers the bank-selection
 * listener. Each user edit or selector result replaces an immutable EvaluationTicketState through
 * copy. Pressing create first validates every required field, marks each failure and scrolls to
 * the topmost one. Only a fully valid state is sent, with a loader overlay, analytics events, and
 * either a success exit with a snackbar or an error alert that can retry.
 */
package com.quararo.ticketsries.internaltickets.create.evaluation

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.specialist.toShort
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.models.mnemonics.ticket.Replanning
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.internal.evaluation.CreateEvaluationTicket
import com.quararo.ticketsries.data.internal.evaluation.EvaluationTicketState
import com.quararo.ticketsries.navigation.TicketNavigator
import com.dorroro.profile.core.ProfileInteractor
import com.fenritro.screens.bank.BankParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single
import javax.inject.Inject
import network.HttpError

/**
 * The injected constructor arguments are resolved from the Toothpick scope by the matching
 * factory, which reads parentTicketId as a PrimitiveWrapper<Long> under the TicketId qualifier.
 */
@InjectViewState
class CreateEvaluationTicketPresenter @Inject constructor(
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val profileInteractor: ProfileInteractor<Profile>,
    private val currencyInteractor: CurrencyInteractor,
    private val ticketNavigator: TicketNavigator,
    private val specialistInteractor: SpecialistInteractor,
    private val bankInteractor: BankInteractor,
    private val resourceManager: ResourceManager,
    private val ticketInteractor: TicketInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<CreateEvaluationTicketView>() {

    /**
     * Holds all form data. Handlers never mutate it in place; they swap in a copy. Validation and
     * the creation request both read from it, so whatever the last handler stored is what gets
     * checked and sent.
     */
    private var state = EvaluationTicketState()

    /**
     * Starts as the cached profile's city. It is replaced by the parent ticket's city once that
     * loads, and it is used both for the currency lookup and as the city passed to the bank
     * selector.
     */
    private var cityId = profileInteractor.getFromCache().cityId

    /**
     * Takes the first id of a list result and passes it to onBankChanged. A payload that is not a
     * list, or an empty list, yields null, which clears the selected bank.
     */
    private val onBankSelected = ResultListener {
        onBankChanged((it as? List<Long>)?.firstOrNull())
    }

    /**
     * Labels for the default ticket type, property type and overstatement are shown straight away
     * from the initial state, before the asynchronous parent-ticket load finishes.
     */
    init {
        viewState.formatPhoneNumbersBy(phoneNumberFormatter)
        viewState.setTicketTypeName(resourceManager.getString(state.ticketType.stringRes))
        viewState.setPropertyTypeName(resourceManager.getString(state.propertyType.stringRes))
        viewState.setOverstatement(resourceManager.getString(state.overstatement.stringRes))
        // Chains two loads into a single Pair. If the parent ticket has a staffId, the specialist
        // is fetched and shortened; otherwise the pair holds null as the realtor alongside the
        // ticket.
        val request =
            ticketInteractor.getById(parentTicketId.value).flatMap { ticket ->
                ticket.staffId?.let { staffId ->
                    specialistInteractor.getById(staffId).map { it.toShort() to ticket }
                } ?: Single.just(null to ticket)
            }
        // The ticket's city overrides the profile city before the currency lookup, so the currency
        // follows the ticket when it has a city. For example, a ticket whose cityId is null keeps
        // the profile city.
        bindSubscriptionAsync(request, { (realtor, ticket) ->
            ticket.cityId?.let { cityId = it }
            val currencySign = currencyInteractor.getByCityId(cityId)
            viewState.setCurrency(currencySign)
            val anthroponym = ticket.client?.fio?.toString()
            val objectId = ticket.ticketObject?.id
            // Only non-null values are pushed to the view, yet the state copy below stores
            // realtor, anthroponym and objectCode even when they are null. A realtor without a
            // name is still kept in state and therefore passes the realtor check.
            if (realtor != null) realtor.fio?.let { viewState.setRealtorName(it) }
            if (anthroponym != null) viewState.setClientName(anthroponym)
            if (objectId != null) viewState.setObjectCode(objectId.toString())
            state = state.copy(
                realtor = realtor,
                anthroponym = anthroponym,
                objectCode = objectId,
            )
        })
        // With distinctUntilChanged, an emission equal to the previous one does not toggle the
        // button again. The create button is visible only while the keyboard is closed.
        val keyboardObservable = KeyboardInfoHolder.observe().distinctUntilChanged()
        bindSubscription(keyboardObservable) {
            viewState.changeCreateButtonVisibility(!it.isOpen)
        }
        // Registering here gives onBankSelected the result code that onBankClick later looks up
        // with getResultCodeByListener.
        registerResult(onBankSelected)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the realtor listener that onRealtorClick installs under code 9521, and the
        // listener under code 61.
        ResultBroadcasters.removeResultListener(9521)
        ResultBroadcasters.removeResultListener(61)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Focus and the errors from any earlier attempt are cleared first, so the view shows only the
     * errors found by this check. Creation starts only when every check passes.
     */
    fun onCreateClick() {
        viewState.clearFocus()
        viewState.clearFieldsErrors()
        if (checkEmptyNecessaryFields()) {
            createEvaluationTicket()
        }
    }

    /**
     * The order of this list sets the order of the dialog options. The current type is passed so
     * the dialog knows what is selected.
     */
    fun onTicketTypeClick() {
        val ticketTypes = arrayListOf(
            EvaluationTicketType.EVALUATION,
            EvaluationTicketType.ANALYTICAL_REPORT,
            EvaluationTicketType.CONSULTATION,
            EvaluationTicketType.PRE_ESTIMATE,
            EvaluationTicketType.ALTERATION,
            EvaluationTicketType.ANALYTICAL_REPORT_COM
        )
        viewState.showTicketTypeDialogSelector(
            ticketTypes,
            state.ticketType
        )
    }

    /**
     * The listener and the selector screen share code 9521. When a result arrives, the first id is
     * loaded as a specialist and shortened, then stored as the realtor. A missing name is shown as
     * an empty string. The current realtor id, if any, is passed as the preselection.
     */
    fun onRealtorClick() {
        ResultBroadcasters.setResultListener(9521) { resultId ->
            val requiredId = (resultId as List<Long>).first()
            val realtor = specialistInteractor.getById(requiredId).map { it.toShort() }
            bindSubscriptionAsync(realtor, { realtor ->
                state = state.copy(realtor = realtor)
                viewState.setRealtorName(realtor.fio ?: "" )
            })
        }
        ticketNavigator.forwardToSelectSpeicalistScreen(
            listOf(state.realtor?.id) as List<Long>,
            9521
        )
        viewState.clearFocus()
    }

    /**
     * The list order sets the dialog option order, and the current property type is passed as the
     * selection.
     */
    fun onPropertyTypeClick() {
        val propertyTypes = arrayListOf(
            PropertyType.FLAT,
            PropertyType.LAND,
            PropertyType.LAND_HOUSE,
            PropertyType.COMMERCIAL
        )
        viewState.showPropertyTypeDialogSelector(
            propertyTypes,
            state.propertyType
        )
    }

    /**
     * The list order sets the dialog option order, and the current overstatement value is passed
     * as the selection.
     */
    fun onOverstatementClick() {
        val overstatementTypes = arrayListOf(
            Overstatement.NO,
            Overstatement.YES,
            Overstatement.UNDERFUNDING,
        )
        viewState.showOverstatementDialogSelector(
            overstatementTypes,
            state.overstatement
        )
    }

    /**
     * Because the elvis operator substitutes 0, selectedIds always has exactly one element. When
     * no bank is chosen it is [0], which onBankChanged also treats as no bank.
     */
    fun onBankClick() {
        val params = BankParams(
            cityId = cityId,
            selectedIds = listOfNotNull(state.bank?.id ?: 0),
            resultCode = getResultCodeByListener(onBankSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
        viewState.clearFocus()
    }

    /**
     * Each of the three selection handlers updates the displayed label first and then stores the
     * chosen enum in state.
     */
    fun onTicketTypeSelected(ticketType: EvaluationTicketType) {
        viewState.setTicketTypeName(resourceManager.getString(ticketType.stringRes))
        state = state.copy(ticketType = ticketType)
    }

    fun onPropertyTypeSelected(propertyType: PropertyType) {
        viewState.setPropertyTypeName(resourceManager.getString(propertyType.stringRes))
        state = state.copy(propertyType = propertyType)
    }

    fun onOverstatementSelected(overstatementValue: Overstatement) {
        viewState.setOverstatement(resourceManager.getString(overstatementValue.stringRes))
        state = state.copy(overstatement = overstatementValue)
    }

    /**
     * The text and number handlers store raw values without checking them. All validation waits
     * until onCreateClick.
     */
    fun onAnthroponymChanged(anthroponym: String?) {
        state = state.copy(anthroponym = anthroponym)
    }

    fun onObjectCodeChanged(objectCode: Long?) {
        state = state.copy(objectCode = objectCode)
    }

    /**
     * Converts the switch's Boolean into the Replanning enum that the creation request expects.
     */
    fun onReplanningChanged(replanningEnabled: Boolean) {
        val replanning = when (replanningEnabled) {
            true -> Replanning.YES
            false -> Replanning.NO
        }
        state = state.copy(replanning = replanning)
    }

    fun onDesiredCostChanged(cost: Long?) {
        state = state.copy(desiredCost = cost)
    }

    fun onMortgageAmountChanged(amount: Long?) {
        state = state.copy(mortgageAmount = amount)
    }

    fun onContractAmountChanged(amount: Long?) {
        state = state.copy(contractAmount = amount)
    }

    fun onMainPhoneChanged(phoneNumber: String?) {
        state = state.copy(mainPhone = phoneNumber)
    }

    fun onPhotoPhoneChanged(phoneNumber: String?) {
        state = state.copy(photoPhone = phoneNumber)
    }

    fun onAdditionalPhoneChanged(phoneNumber: String?) {
        state = state.copy(additionalPhone = phoneNumber)
    }

    fun onCommentChanged(comment: String?) {
        state = state.copy(comment = comment)
    }

    private fun onBankChanged(bankId: Long?) {
        // An id of null or 0 means no bank. Any other id is read from the bank cache, and the
        // resulting bank, possibly null, is both shown and stored, so a cache miss leaves the bank
        // check failing.
        val bank = if (bankId != null && bankId != 0L) bankInteractor.getFromCacheById(bankId) else null
        viewState.setBankName(bank?.name)
        state = state.copy(bank = bank)
    }

    /**
     * Every check runs without returning early, so all failing fields show an error at the same
     * time. The method returns true only if no check cleared hasValidFields.
     */
    private fun checkEmptyNecessaryFields(): Boolean {
        // В этом списке оставляем поиции (через enum класс), где возникли ошибки
        // При скролле очень важно скролить сначала на самый верх позицию
        val negativeErrorsPositions: MutableList<CreateEvaluationErrorPositions> = mutableListOf()

        var hasValidFields = true

        // если риэлтор не выбран
        if (state.realtor == null) {
            viewState.showRealtorError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.REALTOR)
            hasValidFields = false
        }

        // если поле формы "фио" пустое
        if (state.anthroponym.isNullOrBlank()) {
            viewState.showAnthroponymError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.ANTHROPONYM)
            hasValidFields = false
        }

        // если код объекта не указан
        if (state.objectCode.isNullOrZero()) {
            viewState.showObjectCodeError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.OBJECT_CODE)
            hasValidFields = false
        }

        // если не указана желаемая стоимость
        if (state.desiredCost.isNullOrZero()) {
            viewState.showDesireCostError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.DESIRED_COST)
            hasValidFields = false
        }

        // если пустое поле суммы договора
        if (state.contractAmount.isNullOrZero()) {
            viewState.showContactAmountError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.CONTRACT_AMOUNT)
            hasValidFields = false
        }

        // если банк не выбран
        if (state.bank == null) {
            viewState.showBankError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.BANK)
            hasValidFields = false
        }

        // если поле "телефон клиента" пустое
        if (state.mainPhone.isNullOrBlank()) {
            // A blank main phone gets the empty-field error. Otherwise its format is checked, so
            // each phone field adds at most one error position.
            viewState.showMainPhoneError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.MAIN_PHONE)
            hasValidFields = false
        } else {
            // если поле "телефон клиента" невалидно
            val mainPhoneInvalid = !phoneNumberFormatter.isValidPhoneNumber(state.mainPhone.orEmpty())
            if (mainPhoneInvalid) {
                viewState.showInvalidMainPhoneError()
                negativeErrorsPositions.add(CreateEvaluationErrorPositions.MAIN_PHONE)
                hasValidFields = false
            }
        }

        // если поле телефона для фото пустое
        if (state.photoPhone.isNullOrBlank()) {
            viewState.showPhotoPhoneError()
            negativeErrorsPositions.add(CreateEvaluationErrorPositions.PHOTO_PHONE)
            hasValidFields = false
        } else {
            // если поле телефона для фото невалидно
            val photoPhoneInvalid = !phoneNumberFormatter.isValidPhoneNumber(state.photoPhone.orEmpty())
            if (photoPhoneInvalid) {
                viewState.showInvalidPhotoPhoneError()
                negativeErrorsPositions.add(CreateEvaluationErrorPositions.PHOTO_PHONE)
                hasValidFields = false
            }
        }

        // если поле дополнительный номер не null и не пустое
        if (!state.additionalPhone.isNullOrBlank()) {
            // если дополнительный номер невалиден
            val additionalPhoneInvalid =
                !phoneNumberFormatter.isValidPhoneNumber(state.additionalPhone.orEmpty())
            if (additionalPhoneInvalid) {
                viewState.showInvalidAdditionalPhoneError()
                negativeErrorsPositions.add(CreateEvaluationErrorPositions.ADDITIONAL_PHONE)
                hasValidFields = false
            }
        }

        if (!hasValidFields) {
            // сортировка чтобы получить самую верхнюю позицию
            if (negativeErrorsPositions.size > 1) {
                // Errors are collected in check order, not screen order. Sorting by positionOnUi
                // makes the first entry the highest field on screen. For example, with BANK and
                // REALTOR failing, the scroll goes to whichever has the smaller positionOnUi.
                negativeErrorsPositions.sortBy { it.positionOnUi }
            }

            negativeErrorsPositions.firstOrNull()?.let {
                viewState.scrollToPosition(it)
            }
        }

        return hasValidFields
    }

    /**
     * The non-null assertions rely on checkEmptyNecessaryFields having accepted these fields.
     * mortgageAmount, additionalPhone and comment are sent as they are and may be null. The
     * analytics event sent depends on whether the type is EVALUATION.
     */
    private fun createEvaluationTicket() {
        overlayInteractor.startLoading()

        with(state) {
            if (ticketType == EvaluationTicketType.EVALUATION)
                AnalyticsInteractor.sendEvent(EvaluationTicketAnalyticEvent.INSTICKETS_ADD_EVALUATION)
            else
                AnalyticsInteractor.sendEvent(EvaluationTicketAnalyticEvent.INSTICKETS_ADD_EVALUATION_OTHER)

            val creationRequest = ticketInteractor.createWithComment(
                createTicket = CreateEvaluationTicket(
                    typeId = TicketName.EVALUATION.key.toLong(),
                    source = "Realtor",
                    advancedSource = "ries_app_v2",
                    parentId = parentTicketId.value,
                    objectId = objectCode!!,
                    subType = ticketType,
                    clientName = anthroponym!!,
                    objectType = "Недвижимость",
                    propertyType = propertyType,
                    replanning = replanning,
                    desiredCost = desiredCost!!,
                    mortgageAmount = mortgageAmount,
                    contractAmount = contractAmount!!,
                    overstatement = overstatement,
                    bank = bank!!,
                    mainPhone = mainPhone!!,
                    photoPhone = photoPhone!!,
                    additionalPhone = additionalPhone
                ),
                comment = comment
            )

            // sendMetrics attaches the start and error analytics events to the creation request
            // before it is subscribed.
            val request = creationRequest
                .sendMetrics(
                    activatorEvent = InternalTicketAnalyticEvent.INT_TICKET_EVALUATION_CREATE_START,
                    errorEvent = InternalTicketAnalyticEvent.INT_TICKET_EVALUATION_CREATE_ERROR
                )

            // After the success analytics and conversion events, the loader is hidden. Result code
            // 4895 is broadcast with 0, then dialogRouter.exit() is called twice before the
            // success snackbar is shown.
            bindSubscriptionAsync(request, {
                if (ticketType == EvaluationTicketType.EVALUATION)
                    AnalyticsInteractor.sendEvent(EvaluationTicketAnalyticEvent.INSTICKETS_CREATE_EVAL_SUCCESS)
                else
                    AnalyticsInteractor.sendEvent(EvaluationTicketAnalyticEvent.INSTICKETS_CREATE_EVAL_OTHER_SUCCESS)

                AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_INT_TICKET)

                overlayInteractor.finishLoading()
                ResultBroadcasters.sendResult(4895, 0)
                dialogRouter.exit()
                dialogRouter.exit()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        message = R.string.edit_creating_success
                    )
                )
            }, {
                // The loader is hidden before the error is shown. The retry action calls
                // createEvaluationTicket again, which restarts the loader and rebuilds the request
                // from the state as it is at that moment.
                if (ticketType == EvaluationTicketType.EVALUATION)
                    AnalyticsInteractor.sendEvent(EvaluationTicketAnalyticEvent.INSTICKETS_CREATE_EVAL_ERROR)
                else
                    AnalyticsInteractor.sendEvent(EvaluationTicketAnalyticEvent.INSTICKETS_CREATE_EVAL_OTHER_ERROR)

                overlayInteractor.finishLoading()
                showError(
                    error = it,
                    retryAction = { createEvaluationTicket() }
                )
            })
        }
    }

    /**
     * The order of the branches matters. ObjectNotFoundException is checked first and shown as an
     * object-code field error with no alert and no retry. Next come network errors, then an
     * HttpError whose isServerError() is true, and anything else falls to the simple error alert.
     * All alerts share the same retry and close actions.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        when {
            error is ObjectNotFoundException -> viewState.showInvalidObjectCodeError()
            error.isNetworkError() -> {
                viewState.fillAlert(
                    AlertUi.NetworkError(
                        onButtonClick = retryAction, onCloseClick = ::onCloseAlertClick
                    )
                )
            }
            error is HttpError && error.isServerError() -> {
                viewState.fillAlert(
                    AlertUi.ServiceError(
                        onButtonClick = retryAction, onCloseClick = ::onCloseAlertClick
                    )
                )
            }
            else -> {
                viewState.fillAlert(
                    AlertUi.SimpleError(
                        onButtonClick = retryAction, onCloseClick = ::onCloseAlertClick
                    )
                )
            }
        }
    }

    private fun onCloseAlertClick() {
        // Closing replaces the current alert with AlertUi.Empty rather than leaving it in place.
        viewState.fillAlert(AlertUi.Empty)
    }

    companion object
}
