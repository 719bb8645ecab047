/*
 * Loads one bank program from a ticket as soon as the presenter is created, adds the specialist's
 * contact data, and moves the view between loader, content and an error placeholder. loadData
 * chains the ticket fetch, a currency lookup by the ticket's city or the app city, selection of
 * the program by id, and the specialist fetch. handleLoadingSuccess stores the result in ui, which
 * the long-click copy path reads later. Error placeholders get this presenter as their listener,
 * and its retry callback runs loadData again.
 */
package com.quararo.ticketsries.mortgageticketold.bankprogram

import com.talmetec.sendToAnalytic
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgageui.analytic.MortgageTicketAnalyticsEvents
import com.quararo.mortgageui.ticket.bankprogramold.BankParamsKey
import com.quararo.mortgageui.ticket.bankprogramold.BankProgramScreenFactory
import com.quararo.mortgageui.ticket.bankprogramold.BaseBankProgramPresenter
import com.quararo.mortgageui.ticket.bankprogramold.TicketBankProgramUi
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.IsCredit
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketProgramId
import com.quararo.ticketsries.TicketSpecialistId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.mortgageold.toTicketBankProgramUi
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import network.HttpError

class MortgageBankProgramPresenter(
    override val schedulers: SchedulersProvider,
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @TicketProgramId ticketProgramId: PrimitiveWrapper<Long>,
    @TicketSpecialistId specialistId: PrimitiveWrapper<Long>,
    @IsCredit isCredit: PrimitiveWrapper<Boolean>,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val ticketBankProgramInteractor: TicketInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cityInteractor: CityInteractor,
    private val resources: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade
) : BaseBankProgramPresenter(), PlaceholderView.Listener {

    /**
     * The wrapped constructor values are unwrapped once here, and these fields take over the
     * parameter names for the rest of the class.
     */
    private val ticketId: Long = ticketId.value
    private val ticketProgramId: Long = ticketProgramId.value
    private val specialistId: Long = specialistId.value
    private val isCredit: Boolean = isCredit.value

    /**
     * Stays null until the first successful load, so a long click made before then copies nothing.
     */
    private var ui: TicketBankProgramUi? = null

    /**
     * Loading starts at construction and does not wait for a view to attach.
     */
    init {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * A retry runs the whole chain again, including the loader, and does not resume from the step
     * that failed.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onNavigationItemClick() {
        fragmentRouter.exit()
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
    }

    override fun onCellClick(item: CellElement) {
    }

    override fun onCellLongClick(item: CellElement) {
        // Only the parameters cell reacts to a long click, and every other key is ignored.
        if (item.key == BankParamsKey) {
            onParamsLongClick()
        }
    }

    override fun onSecondItemClickListener(item: PeopleCellElement) {
        // Credit tickets send this extra event in addition to the mortgage call event below, so
        // they report two events for one tap.
        if(isCredit) {
            InternalTicketAnalyticEvent.INSTICKET_CREDIT_PROGRAM_CALL.sendToAnalytic()
        }
        MortgageTicketAnalyticsEvents.TICKET_SPEC_MORTGAGE_CALL.sendToAnalytic()
        viewState.call(item.position.toString())
    }

    /**
     * Copies the text to the clipboard and then confirms with a snackbar, so the snackbar appears
     * only after a copy has been requested.
     */
    fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(resId = R.string.shared_text_copied))
    }

    fun onParamsLongClick() {
        // If ui is still null or yields no params text, nothing is copied and no snackbar is
        // shown.
        ui?.getBankProgramParams(resources)?.let { copyText(it) }
    }

    private fun loadData() {
        // Program ids are strings parsed to Long before comparison, so id "42" matches
        // ticketProgramId 42 and a non-numeric id never matches. A null program list or no match
        // throws "no ticket program", which ends in handleLoadingError.
        val loadSource = ticketBankProgramInteractor.getById(ticketId)
            .flatMap {ticket ->
                val cityId = ticket.cityId ?: applicationCityInteractor.getCityId()
                // The ticket's own city wins, and the application city is used only when the
                // ticket has none. The currency is read synchronously inside flatMap, so an
                // exception thrown there becomes an error of the chain.
                Single.just(Pair(ticket, currencyInteractor.getByCityId(cityId).symbol))
            }
            .map { (ticket, currencySymbol) ->
                ticket.programs
                    ?.firstOrNull { it.id?.toLongOrNull() == ticketProgramId }
                    ?.toTicketBankProgramUi(resources, currencySymbol)
                    ?: throw Exception("no ticket program")
            }.flatMap {ticketUi ->
                specialistInteractor.getById(specialistId)
                    .map {
                        // Only specialistUi is replaced, and the phone is formatted with the
                        // country code of the specialist's city, not the ticket's city.
                        ticketUi.copy(
                            specialistUi = it.toEstateSpecialistUi(
                                phoneNumberFormatter,
                                cityInteractor.getCountryCodeByCityId(it.cityId),
                            )
                        )
                    }
                    // Without specialist data the program is still shown
                    .onErrorReturn {
                        // Any specialist error is swallowed here, so handleLoadingError only ever
                        // sees failures from the ticket, currency or program steps.
                        ticketUi
                    }
            }

        // The loader is shown on subscription, before any network result arrives.
        val loadStart = { _: Disposable -> viewState.showLoader() }

        loadSource.bindSubscriptionAsync(
            ::handleLoadingSuccess,
            ::handleLoadingError,
            loadStart
        )
    }

    /**
     * ui is assigned before the screen is built, so the params copy works as soon as the content
     * is visible.
     */
    private fun handleLoadingSuccess(data: TicketBankProgramUi) {
        ui = data
        val factory = BankProgramScreenFactory(resources)
        val elements = factory.create(data)
        viewState.showContent(data)
        viewState.showDataWithBind(elements = elements)
    }

    private fun handleLoadingError(error: Throwable) {
        // Checks run in order: network failure, then HTTP server error, then anything else. A
        // plain "no ticket program" exception is not an HttpError, so unless isNetworkError
        // matches it, it ends as SimpleError.
        val data = when {
            error.isNetworkError() -> {
                // Passing this as the listener routes the placeholder's buttons back to the stub
                // callbacks above.
                PlaceholderUiData.NetworkError(this)
            }
            error is HttpError && error.isServerError() -> {
                PlaceholderUiData.ServiceError(this)
            }
            else -> {
                PlaceholderUiData.SimpleError(this)
            }
        }
        viewState.showPlaceholder(data)
    }
}
