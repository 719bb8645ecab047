/*
 * Runs the screen that creates a mortgage ticket under a parent ticket. All form input lives in
 * one immutable state held by stateRelay, and the view re-renders from it. Each input method
 * copies the latest state with one field changed and pushes the copy back. At construction the
 * presenter looks up the parent ticket's office to get the city and the currency symbol, and it
 * registers the listener that receives the broker picked on the selector screen. Creating the
 * ticket reads the current state, sends a three-line summary plus the free comment, and then
 * closes screens on success or shows a retryable alert on failure.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.talmetec.AnalyticsInteractor
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.models.space.mnemonics.internaltickets.TicketUrgencyType
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.address.DEFAULT_SPACE_CITY_ID
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.ticketsries.IsCreateFromInternal
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.broker.BrokersParams
import network.HttpError

class CreateMortgageTicketPresenter(
    @TicketId
    parentTicketId: PrimitiveWrapper<Long>,
    @IsCreateFromInternal
    isCreateFromInternal: PrimitiveWrapper<Boolean>,
    @TicketTypeId
    ticketTypeId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val mortgageTicketInteractor: MortgageTicketInteractor,
    private val ticketInteractor: TicketInteractor,
    private val officeInteractor: OfficeSpaceInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<CreateMortgageTicketView>() {

    companion object

    /**
     * Stays null until getCurrencySymbol finds the parent ticket's office, and stays null if no
     * office is found; onBrokerClick falls back to the default city meanwhile.
     */
    private var ticketCityId: Long? = null

    private val parentTicketId: Long = parentTicketId.value
    private val typeId: Long = ticketTypeId.value
    /**
     * Starts with a default state, so a value exists from the first moment. Every change replaces
     * the whole state through copy rather than mutating it.
     */
    private val stateRelay = BehaviorRelay.createDefault(CreateMortgageTicketState())

    /**
     * Any result that is not a SpecialistSpace, including null, becomes null, and that clears the
     * selected broker.
     */
    private val onBrokerSelected = ResultListener {
        onBrokerSelected(it as? SpecialistSpace)
    }

    init {
        // Data class equality means that an update which leaves every field unchanged does not
        // re-render the view.
        stateRelay.hide().distinctUntilChanged()
            .bindSubscriptionAsync(viewState::render)

        getCurrencySymbol()

        // Hides the create button while the keyboard is open and shows it again when the keyboard
        // closes.
        KeyboardInfoHolder.observe().distinctUntilChanged().bindSubscription { info ->
            viewState.changeCreateButtonVisibility(!info.isOpen)
        }

        // Registered here so that the result code handed to the selector in onBrokerClick leads
        // back to this listener.
        registerResult(onBrokerSelected)
    }

    /**
     * Falls back to a fresh default state if the relay holds no value.
     */
    private fun getCurrentState(): CreateMortgageTicketState = stateRelay.value ?: CreateMortgageTicketState()

    fun onBackClick() = dialogRouter.exit()

    fun ticketUrgencyChanged(newUrgency: TicketUrgencyType) {
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(ticketUrgency = newUrgency))
    }

    fun clearTicketUrgency() {
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(ticketUrgency = null))
    }

    fun onBrokerClick() {
        val cityId = ticketCityId ?: DEFAULT_SPACE_CITY_ID
        // Gives an empty list when no broker is chosen, otherwise a list with the one id, so the
        // selector can mark the current pick.
        val selectedBrokers = listOfNotNull(getCurrentState().brokerId)

        dialogRouter.forward(
            SelectorScreen(
                BrokersParams(
                    cityId = cityId,
                    selectedIds = selectedBrokers,
                    resultCode = getResultCodeByListener(onBrokerSelected)
                )
            )
        )
    }

    /**
     * Clears both the name shown in the view and the id that would be sent on create.
     */
    fun clearBroker() {
        viewState.setBrokerFio(null)
        val currentState = stateRelay.value!!
        stateRelay.accept(currentState.copy(brokerId = null))
    }

    fun commentChanged(value: String) {
        val state = stateRelay.value!!
        stateRelay.accept(state.copy(comment = value))
    }

    fun fundsChanged(value: String) {
        val state = stateRelay.value!!
        // Keeps only the digits, so "1 500 000" is stored as "1500000".
        stateRelay.accept(state.copy(funds = value.replace("\\D".toRegex(), "").trim()))
    }

    fun estateCostChanged(value: String) {
        val state = stateRelay.value!!

        // Filtered in the same way as funds: every non-digit character is dropped.
        stateRelay.accept(state.copy(estateCost = value.replace("\\D".toRegex(), "").trim()))
    }

    fun onTicketUrgencyClick() {
        val urgencyTypes = TicketUrgencyType.values().toList()
        val selectedType = stateRelay.value.ticketUrgency
        // NOT_URGENT is highlighted when nothing is chosen yet, but the state keeps null until the
        // user picks a value.
        viewState.showTicketUrgencyTypesBottomSheet(urgencyTypes, selectedType ?: TicketUrgencyType.NOT_URGENT)
    }

    /**
     * Checks the error kind in order: network error first, then HTTP server error, then anything
     * else. Each alert gets the same retry action and a close action that resets the alert to
     * Empty.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        val onCloseAlertClick = { viewState.fillAlert(AlertUi.Empty) }
        when {
            error.isNetworkError() -> viewState.fillAlert(
                AlertUi.NetworkError(
                    retryAction,
                    onCloseAlertClick
                )
            )

            error is HttpError && error.isServerError() -> viewState.fillAlert(
                AlertUi.ServiceError(
                    retryAction,
                    onCloseAlertClick
                )
            )

            else -> viewState.fillAlert(AlertUi.SimpleError(retryAction, onCloseAlertClick))
        }
    }

    fun onCreateTicketClick() {
        // Runs on every attempt, including retries, because the retry action calls this method
        // again.
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_MORTGAGE)
        // Broker, urgency, funds and estate cost are read from the state at click time. The
        // overlay starts on subscribe and is finished on both success and error. On success, exit
        // is called twice, results are broadcast under two codes with value 0, and a success
        // snackbar is shown.
        mortgageTicketInteractor.createTicket(
            parentTicketId,
            InternalTaskType[typeId],
            getCurrentState().brokerId,
            buildComment(),
            additionalComment = getCurrentState().comment,
        )
            .sendMetrics(
                InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_CREATE_START,
                InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_CREATE_ERROR
            )
            .bindSubscriptionAsync(
                onComplete = {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_MORT_SUCCESS)

                    overlayInteractor.finishLoading()
                    dialogRouter.exit()
                    dialogRouter.exit()

                    ResultBroadcasters.sendResult(4895, 0)

                    ResultBroadcasters.sendResult(8952, 0)

                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            titleRes = R.string.edit_creating_success
                        )
                    )
                },
                onError = { throwable ->
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CREATE_MORT_ERROR)
                    overlayInteractor.finishLoading()
                    showError(throwable) { onCreateTicketClick() }
                },
                onSubscribe = { overlayInteractor.startLoading() }
            )
    }

    /**
     * A null broker clears both the displayed name and the stored id.
     */
    private fun onBrokerSelected(broker: SpecialistSpace?) {
        viewState.setBrokerFio(broker?.fio)

        val currentState = stateRelay.value!!
        stateRelay.accept(currentState.copy(brokerId = broker?.id))
    }

    /**
     * Each line fills its string resource with the value, or with "-" when the value is missing.
     * For example, no urgency, empty funds and an estate cost of "3000000" give "-", "-" and
     * "3000000" in the three lines, joined with newlines. The free comment is sent separately.
     */
    private fun buildComment(): String {
        val urgencyStringRes = R.string.mortgage_urgency_comment
        val urgencyValue = getCurrentState().ticketUrgency?.let { resourceManager.getString(it.res) }
            ?: "-"
        val urgencyComment = resourceManager.getString(urgencyStringRes, urgencyValue)

        val fundsStringRes = R.string.mortgage_funds_comment
        val fundsValue = getCurrentState().funds.takeIf { it.isNotEmpty() } ?: "-"
        val fundsComment = resourceManager.getString(fundsStringRes, fundsValue)

        val estateCostStringRes = R.string.mortgage_estate_cost_comment
        val estateCostValue = getCurrentState().estateCost.takeIf { it.isNotEmpty() } ?: "-"
        val estateCostComment = resourceManager.getString(estateCostStringRes, estateCostValue)

        return listOfNotNull(urgencyComment, fundsComment, estateCostComment).joinToString("\n")
    }

    /**
     * Reads the parent ticket from cache and looks up its office. If the office is null, nothing
     * changes. Otherwise the city id is stored, and the currency symbol is replaced only when the
     * currency has a non-null symbol, so the default symbol stays otherwise.
     */
    private fun getCurrencySymbol() {
        ticketInteractor.getTicketFromCache(parentTicketId)
            .map { it.officeId }
            .bindSubscriptionAsync(
                onSuccess = {
                    officeInteractor.getById(it)?.let { office ->
                        ticketCityId = office.cityId
                        currenciesInteractor.getCurrencyById(office.currencyId).symbol?.run {
                            val state = stateRelay.value!!
                            stateRelay.accept(state.copy(currencySymbol = this))
                        }
                    }
                }
            )
    }

    /**
     * Funds and estate cost hold only digits once they have been set through the change methods.
     * An empty string means the value was not entered, and buildComment turns it into "-".
     */
    data class CreateMortgageTicketState(
        val funds: String = String.empty(),
        val estateCost: String = String.empty(),
        val ticketUrgency: TicketUrgencyType? = null,
        val currencySymbol: String? = DEFAULT_SPACE_CURRENCY.symbol,
        val brokerId: Long? = null,
        val comment: String = String.empty(),
    )
}
