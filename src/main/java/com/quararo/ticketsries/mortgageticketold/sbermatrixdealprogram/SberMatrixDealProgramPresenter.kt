/*
 * Shows one program of a ticket as a matrix screen: it loads the ticket, finds the program by id,
 * converts it with the ticket's currency symbol and adds the specialist if that lookup succeeds.
 * The loaded MatrixProgramUi is kept in ui and, together with selectedValues, drives
 * MatrixBankProgramScreenFactory each time the list is redrawn. Cell taps toggle a key in
 * selectedValues and rebuild the list from the cached ui without reloading. Long taps on program
 * keys copy the program's conditions to the clipboard. Load errors become placeholders whose retry
 * action starts the whole load again.
 */
package com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram

import com.talmetec.sendToAnalytic
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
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
import com.quararo.mortgageui.ticket.bankprogramold.BaseBankProgramPresenter
import com.quararo.mortgageui.ticket.matrixdeal.MatrixProgramUi
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketProgramId
import com.quararo.ticketsries.TicketSpecialistId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.mortgageold.toTicketMatrixBankProgramUi
import io.reactivex.Single
import network.HttpError

class SberMatrixDealProgramPresenter(
    schedulers: SchedulersProvider,
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @TicketProgramId ticketProgramId: PrimitiveWrapper<Long>,
    @TicketSpecialistId specialistId: PrimitiveWrapper<Long>,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val ticketBankProgramInteractor: TicketInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cityInteractor: CityInteractor,
    private val resources: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
) : BaseBankProgramPresenter(), PlaceholderView.Listener {

    override val schedulers: SchedulersProvider = schedulers

    /**
     * The three ids share one type, so the qualifier annotations pick them apart; they are
     * unwrapped once here and never change.
     */
    private val ticketId: Long = ticketId.value
    private val ticketProgramId: Long = ticketProgramId.value
    private val specialistId: Long = specialistId.value

    /**
     * Null until the first load succeeds; toggles and copy actions read it, so before that they
     * redraw and copy nothing.
     */
    private var ui: MatrixProgramUi? = null

    /**
     * Holds the string keys of toggled cells; every factory gets this same set, so selections
     * survive a retry reload.
     */
    private val selectedValues: MutableSet<String> = mutableSetOf()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The retry on an error placeholder reruns the full chain, starting with the ticket
        // lookup.
        loadData()
    }

    override fun onNavigationItemClick() {
        fragmentRouter.exit()
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
    }

    override fun onSecondItemClickListener(item: PeopleCellElement) {
        MortgageTicketAnalyticsEvents.TICKET_SPEC_MORTGAGE_CALL.sendToAnalytic()
        // Passes the element's position, as text, to the view's call action.
        viewState.call(item.position.toString())
    }

    override fun onCellClick(item: CellElement) {
        toggleSelectionForKey(item.key)
    }

    override fun onCellLongClick(item: CellElement) {
        // копирование условий программы
        when(val key = item.key) {
            is MatrixTitleInnerProgramKey -> {
                // Only title cells with an inner-program key react; any other key is ignored.
                onCopyInnerProgramParams(key.targetKey, key.programKey)
            }
        }
    }

    override fun onTableItemLongClickListener(key: ScreenElementKey) {
        // копирование условий программы
        when(key) {
            is MatrixInnerProgramKey -> {
                onCopyInnerProgramParams(key.targetKey, key.programKey)
            }
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        // Tapping the right-hand item does the same as tapping the cell, so both paths toggle one
        // key.
        toggleSelectionForKey(item.key)
    }

    /**
     * Placed after the field initializers, which Kotlin runs in textual order, so selectedValues
     * and ui already exist when loading starts.
     */
    init {
        loadData()
    }

    /**
     * Copies first and then confirms with a snackbar; the onCopyInnerProgramParams path only
     * reaches this with a non-null text.
     */
    fun copyText(text: String) {
        viewState.copyToClipboard(text)

        snackBarInteractor.showSnackbarV2(
            data = SnackbarData(
                textRes = R.string.shared_text_copied,
            ),
        )
    }

    private fun loadData() {
        // A null cityId on the ticket falls back to the application city for the currency lookup;
        // the symbol is fetched when this step runs, not deferred.
        val sourceObservable: Single<MatrixProgramUi> = ticketBankProgramInteractor
            .getById(ticketId)
            .flatMap { ticket ->
                Single.just(ticket to currencyInteractor.getByCityId(ticket.cityId ?: applicationCityInteractor.getCityId()).symbol)
            }
            .map { (ticket, currencySymbol) ->
                ticket
                    .programs
                    ?.find { it.id?.toLongOrNull() == ticketProgramId }
                    ?.toTicketMatrixBankProgramUi(resources, currencySymbol)
                    ?: throw Exception("no ticket program")
            }
            .flatMap { ticket ->
                specialistInteractor.getById(specialistId)
                    .map { specialist ->
                        ticket.copy(
                            specialistUi = specialist.toEstateSpecialistUi(
                                phoneNumberFormatter,
                                cityInteractor.getCountryCodeByCityId(specialist.cityId),
                            )
                        )
                    }
                    .onErrorReturn {
                        // If the specialist cannot be loaded, the program is shown without one
                        // instead of failing the whole screen.
                        ticket
                    }
            }


        // onSubscribe shows the loader before any request runs; either callback then replaces it.
        bindSubscriptionAsync(
            single = sourceObservable,
            onSuccess = ::handleLoadingSuccess,
            onError = ::handleLoadingError,
            onSubscribe = { viewState.showLoader() },
        )
    }

    private fun handleLoadingSuccess(data: MatrixProgramUi) {
        // Cached so later toggles and copy actions can work without another request.
        ui = data

        val factory = MatrixBankProgramScreenFactory(resources, selectedValues)
        val models = factory.create(data)

        with(viewState) {
            showContent(data)
            // A full load sets both the content and the list, while a toggle only refreshes the
            // list.
            showDataWithBind(models)
        }
    }

    private fun handleLoadingError(error: Throwable) {
        // Checks run in order: network errors first, then server errors from HttpError, and
        // everything else, including the "no ticket program" exception, gets the simple error;
        // each placeholder gets this presenter as its listener for the retry click.
        val placeholderData = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(this)
        } else {
            val httpError = error as? HttpError
            if (httpError?.isServerError() == true) {
                PlaceholderUiData.ServiceError(this)
            } else {
                PlaceholderUiData.SimpleError(this)
            }
        }

        viewState.showPlaceholder(placeholderData)
    }

    private fun toggleSelectionForKey(key: ScreenElementKey?) {
        // Keys that are not string keys are ignored and the screen is not redrawn.
        val value = (key as? StringScreenElementKey)?.value ?: return

        // With key "A" absent, a tap adds it; a second tap removes it.
        if (selectedValues.contains(value)) {
            selectedValues.remove(value)
        } else {
            selectedValues.add(value)
        }

        // Without loaded data the new selection is only stored and appears with the next
        // successful load.
        ui?.let { ui ->
            val factory = MatrixBankProgramScreenFactory(resources, selectedValues)
            val models = factory.create(ui)
            viewState.showDataWithoutBind(models)
        }
    }

    private fun onCopyInnerProgramParams(
        targetKey: String,
        programKey: String,
    ) {
        // составляем сообщение для копирования условий
        val toCopy = ui?.getMatrixProgramParams(targetKey, programKey)
        // A null result, from no data or no matching params, copies nothing and shows no snackbar.
        if (toCopy != null) {
            copyText(toCopy)
        }
    }
}
