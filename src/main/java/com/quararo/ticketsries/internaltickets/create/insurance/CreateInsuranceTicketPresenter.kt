/*
 * Drives the screen that creates an insurance child ticket under a parent ticket. At construction
 * it loads the parent ticket to pick the insurance type and currency, watches the keyboard to hide
 * the create button, and registers listeners that receive bank and beneficiary picks from selector
 * screens. Each view callback replaces the immutable InsuranceTicketState with an updated copy.
 * onCreateClick turns that state into an EditTicket plus a generated multi-line comment, creates
 * the ticket, and then posts the user's free-text comment separately. On success it leaves the
 * dialog flow, broadcasts a result and shows a snackbar.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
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
import com.quararo.catalogs.beneficiary.BeneficiaryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketState
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketType
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.fenritro.screens.bank.BankParams
import com.fenritro.screens.beneficiary.BeneficiaryParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single

class CreateInsuranceTicketPresenter(
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val ticketInteractor: TicketInteractor,
    private val ticketCommentsInteractor: TicketCommentsInteractor,
    private val bankInteractor: BankInteractor,
    private val beneficiaryInteractor: BeneficiaryInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val currencyInteractor: CurrencyInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<CreateInsuranceTicketView>() {

    /**
     * Replaced through copy on every change and read only when the request is built, in
     * onCreateClick and buildComment.
     */
    private var state = InsuranceTicketState()
    private val parentId: Long = parentTicketId.value
    /**
     * Read once from the cached profile at construction; it goes into the new ticket and limits
     * both the bank and the beneficiary selectors.
     */
    private val cityId = profileInteractor.getFromCache().cityId
    /**
     * Selector screens return a list, and its first element is taken as the chosen id; a non-list
     * or empty result gives null, which clears the selection.
     */
    private val changeBeneficiaryListener = ResultListener { args ->
        val bankId = (args as? List<*>)?.firstOrNull() as Long?
        onChangeBeneficiary(bankId)
    }
    private val onChangeBankListener = ResultListener { args ->
        val bankId = (args as? List<*>)?.firstOrNull() as Long?
        onChangeBank(bankId)
    }

    /**
     * Removes the listener that onBankClick set under the same code.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(69)
    }

    init {
        bindSubscriptionAsync(
            ticketInteractor.getById(parentTicketId.value),
            { ticket ->
                val currency = ticket.cityId?.let { currencyInteractor.getByCityId(it) }
                viewState.setCurrency(currency)

                // A parent whose type id is in TicketName.buyTicketTypeIds gets MORTGAGE, and any
                // other parent gets LOAN.
                val type = when {
                    ticket.type.id in TicketName.buyTicketTypeIds -> InsuranceTicketType.MORTGAGE
                    else -> InsuranceTicketType.LOAN
                }
                viewState.setType(type)
                // onCreateClick takes typeId from state.type, so a tap before this load finishes
                // sends the type from the default InsuranceTicketState().
                state = state.copy(type = type, currency = currency)
            }
        )

        // With distinctUntilChanged, visibility is only pushed when the keyboard info actually
        // changes; the button is hidden while the keyboard is open.
        bindSubscription(
            KeyboardInfoHolder.observe().distinctUntilChanged()
        ) { info ->
            viewState.changeCreateButtonVisibility(!info.isOpen)
        }
        // Registration is what lets getResultCodeByListener in the click handlers hand these
        // listeners' codes to the selectors.
        registerResult(changeBeneficiaryListener)
        registerResult(onChangeBankListener)
    }

    fun onCreateClick(){
        // Each of the two callbacks below calls finishLoading, so the overlay is cleared on
        // success and on failure alike.
        overlayInteractor.startLoading()
        // createWithComment carries the generated summary from buildComment. The flatMap then
        // posts the user's own comment, skipping it when null or blank, and always passes the new
        // ticket id on. sendMetrics wraps the whole chain with the start and error events.
        bindSubscriptionAsync(
            ticketInteractor.createWithComment(
                createTicket = EditTicket(
                    typeId = state.type.id,
                    parentId = parentId,
                    cityId = cityId,
                    source = "Realtor",
                    advancedSource = "ries_app_v2",
                    clientId = null,
                    phoneNumbers = null,
                    realtorId = null,
                    email = null,
                    firstName = null,
                    patronymic = null,
                    lastName = null,
                    ticketName = null,
                ),
                comment = buildComment(),
            ).flatMap { ticketId ->
                // A failed comment upload does not fail the ticket creation
                state.comment
                    ?.takeIf { it.isNotBlank() }
                    ?.let { comment ->
                        ticketCommentsInteractor.send(comment, ticketId)
                            .andThen(Single.just(ticketId))
                            .onErrorResumeNext { Single.just(ticketId) }
                    } ?: Single.just(ticketId)
            }.sendMetrics(InternalTicketAnalyticEvent.INT_TICKET_INSURANCE_CREATE_START, InternalTicketAnalyticEvent.INT_TICKET_INSURANCE_CREATE_ERROR),
            {
                with(AnalyticsInteractor) {
                    sendEvent(ConversionAnalyticsEvent.CONV_INT_TICKET)
                    sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_INS_SUCCESS)
                }
                overlayInteractor.finishLoading()
                dialogRouter.exit()
                dialogRouter.exit()
                // Sends result code 4895 with value 0 to whatever listener is registered for that
                // code.
                ResultBroadcasters.sendResult(4895, 0)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        titleRes = R.string.edit_creating_success,
                    )
                )
            },
            {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_INS_ERROR)
                overlayInteractor.finishLoading()
                // A retry reruns the whole creation, so it sends a new create request and does not
                // resume the failed one.
                showError(it) { onCreateClick() }
            }
        )
    }

    fun onBackClick(){
        dialogRouter.exit()
    }

    fun onBankClick(){
        // Registers under code 69 the same bank handling that onChangeBankListener does; onDestroy
        // removes it.
        ResultBroadcasters.setResultListener(69) { args ->
            val bankId = (args as? List<*>)?.firstOrNull() as Long?
            onChangeBank(bankId)
        }
        // The selector gets the city, the current bank id and the listener's result code, so its
        // pick returns through onChangeBankListener to onChangeBank.
        dialogRouter.forward(
            SelectorScreen(
                BankParams(
                    cityId = cityId,
                    selectedIds = listOfNotNull(state.bankId.orZero()),
                    getResultCodeByListener(onChangeBankListener)
                )
            )
        )
    }

    fun onBeneficiaryClick(){
        dialogRouter.forward(
            SelectorScreen(
                BeneficiaryParams(
                    cityId = cityId,
                    selectedIds = listOfNotNull(state.beneficiaryId.orZero()),
                    getResultCodeByListener(changeBeneficiaryListener),
                )
            )
        )
    }

    /**
     * The text is stored exactly as typed. buildComment only checks that it is non-empty and never
     * parses it as a number.
     */
    fun onCreditSumChanged(creditSumText: String) {
        state = state.copy(creditSum = creditSumText)
    }

    fun onRiskLifeChanged(checked: Boolean) {
        state = state.copy(riskLife = checked)
    }

    fun onRiskPropertyChanged(checked: Boolean) {
        state = state.copy(riskProperty = checked)
    }

    fun onRiskTitulChanged(checked: Boolean) {
        state = state.copy(riskTitul = checked)
    }

    fun onCommentChanged(comment: String){
        state = state.copy(comment = comment)
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // Network failures show a NetworkError alert and any other error shows a ServiceError
        // alert. In both, the button runs the retry and then clears the alert.
        if (error.isNetworkError()) {
            viewState.fillAlert(
                AlertUi.NetworkError(
                    onButtonClick = {
                        retryAction()
                        onCloseAlertClick()
                    },
                    onCloseClick = ::onCloseAlertClick
                )
            )
        } else {
            viewState.fillAlert(
                AlertUi.ServiceError(
                    onButtonClick = {
                        retryAction()
                        onCloseAlertClick()
                    },
                    onCloseClick = ::onCloseAlertClick
                )
            )
        }
    }

    private fun onCloseAlertClick() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * A null or 0 id gives a null name, which clears the subtitle and drops the bank line from the
     * comment. A non-zero id that is missing from the cache also gives a null name, but bankId is
     * still stored.
     */
    private fun onChangeBank(bankId: Long?) {
        val bankName = bankId?.takeIf { it != 0L }
            ?.let { bankInteractor.getFromCacheById(it) }
            ?.name
        viewState.setBankSubtitle(bankName)
        state = state.copy(bankId = bankId, bankName = bankName)
    }

    private fun onChangeBeneficiary(beneficiaryId: Long?) {
        val beneficiaryName = beneficiaryId?.takeIf { it != 0L }
            ?.let { beneficiaryInteractor.getFromCacheById(it) }
            ?.name
        viewState.setBeneficiarySubtitle(beneficiaryName)
        state = state.copy(beneficiaryId = beneficiaryId, beneficiaryName = beneficiaryName)
    }

    /**
     * Builds one line per filled field. Example: bank "X", credit sum "100" with a currency, and
     * the life and property risks checked give three lines: the bank line, the sum line with the
     * currency symbol, and one risk line listing both labels joined by ", ". The symbol is empty
     * when there is no currency. An untouched state gives "".
     */
    private fun buildComment(): String {
        val commentLines = buildList {
            state.bankName?.let { add(resourceManager.getString(R.string.insurance_ticket_comment_bank, it)) }
            state.beneficiaryName?.let { add(resourceManager.getString(R.string.insurance_ticket_comment_beneficiary, it)) }

            val creditSum = state.creditSum.takeIf { it.isNotEmpty() }
            if (creditSum != null) {
                add(resourceManager.getString(R.string.insurance_ticket_comment_credit_sum, creditSum, state.currency?.symbol.orEmpty()))
            }

            val selectedRisks = buildList {
                if (state.riskLife) add(resourceManager.getString(R.string.insurance_ticket_life))
                if (state.riskProperty) add(resourceManager.getString(R.string.insurance_ticket_property))
                if (state.riskTitul) add(resourceManager.getString(R.string.insurance_ticket_titul))
            }
            if (selectedRisks.isNotEmpty()) {
                add(resourceManager.getString(R.string.insurance_ticket_comment_risks, selectedRisks.joinToString(", ")))
            }
        }
        return commentLines.joinToString("\n")
    }

    companion object
}
