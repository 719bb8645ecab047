/*
 * Drives a form for entering agency details on a ticket. It loads the saved fields, keeps the
 * whole form as one Agency value in a BehaviorRelay, and saves that value back. Every text edit,
 * selector result and clear action copies the current Agency, changes it, and pushes the copy into
 * the relay. A subscription set up in init re-renders the view only when one of the selected ids
 * changes. Selectors are opened through the dialog router with a result code bound to a registered
 * ResultListener, and the chosen id returns to the matching private handler. Saving first runs a
 * validation pass whose rules depend on whether the ticket type is one of the sell types.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.toFilterCity
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.TicketName.BUY_COTTAGE
import com.core.models.mnemonics.ticket.TicketName.BUY_FLAT
import com.core.models.mnemonics.ticket.TicketName.BUY_GARAGE
import com.core.models.mnemonics.ticket.TicketName.BUY_OFFICES
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.address.district.DistrictParams
import com.fenritro.screens.address.street.StreetParams
import com.fenritro.screens.agency.AgencyParams
import com.fenritro.screens.series.SeriesParams
import com.fenritro.selector.SelectorScreen
import javax.inject.Inject

/**
 * Reads the ticket type, city and id once from injected wrappers in init. checkPossibilitySave
 * converts the type key with toLong, which throws on a non-numeric key.
 */
@InjectViewState
class JointWithAnotherANPresenter @Inject constructor(
    @TicketTypeId private val ticketTypeId: PrimitiveWrapper<String>,
    @TicketCityId private val ticketCityId: PrimitiveWrapper<Long>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val agencyInteractor: TicketAgencyInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val stubFacade: StubFacade,
    private val remunerationInteractor: RemunerationInteractor,
    private val cityInteractor: CityInteractor,
    private val streetInteractor: StreetInteractor,
    private val districtInteractor: DistrictInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val networkStatusService: NetworkStatusService,
    private val currencyInteractor: CurrencyInteractor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<JointWithAnotherANView>(), PlaceholderView.Listener {

    /**
     * Has no value until loadRemuneration succeeds or onClearClick runs. After that, every handler
     * reads agency.value and replaces it with a modified copy.
     */
    private val agency = BehaviorRelay.create<Agency>()
    private val ticketType: String
    private val ticketCity: Long
    /**
     * The application's current city. It stands in whenever the form has no city: after a load
     * with a null or zero idCity, on a full clear, and when the city is cleared. The view is also
     * told whether the shown city equals it.
     */
    private val defaultCity: City

    // Text fields are filled from the agency only once after loading or clearing
    private var allowedChangeTextValues = true

    /**
     * Selector results arrive as a list of ids and only the first is used. The cast and first()
     * require a non-empty List<Long>.
     */
    private val onAgencySelected = ResultListener {
        onAgencySelected((it as List<Long>).first())
    }

    private val onCitySelected = ResultListener {
        onCitySelected((it as List<Long>).first())
    }

    private val onStreetSelected = ResultListener {
        onStreetSelected((it as List<Long>).first())
    }

    private val onDistrictSelected = ResultListener {
        onDistrictSelected((it as List<Long>).first())
    }

    /**
     * Unlike the other listeners, this one does nothing when the result is not a list or the list
     * is empty.
     */
    private val onSeriesSelected = ResultListener {
        (it as? List<Long>)?.firstOrNull()?.let {
            onSeriesSelected(it)
        }
    }

    /**
     * ticketType, ticketCity and defaultCity must be assigned before loadRemuneration and the
     * subscription, because both read them.
     */
    init {
        ticketType = ticketTypeId.value
        ticketCity = ticketCityId.value
        defaultCity = applicationCityInteractor.get().toFilterCity()
        loadRemuneration()
        // Passes false only for the cottage ticket type and true for every other type.
        viewState.setAreaImeOptions(ticketType != BUY_COTTAGE.key)
        viewState.formatPhoneNumbersBy(phoneNumberFormatter)

        // Each listener is registered before any selector can be opened, because the click
        // handlers ask getResultCodeByListener for the listener's code.
        registerResult(onCitySelected)
        registerResult(onAgencySelected)
        registerResult(onStreetSelected)
        registerResult(onDistrictSelected)
        registerResult(onSeriesSelected)

        // Only changes of the selected ids update the view
        agency
            .distinctUntilChanged { old, new ->
                old.idAgency == new.idAgency
                        && old.idCity == new.idCity
                        && old.idDistrict == new.idDistrict
                        && old.idStreet == new.idStreet
                        && old.idSeries == new.idSeries
            }
            .map { it.toUi() }
            .bindSubscriptionAsync({ ui ->
                viewState.setCurrency(currencyInteractor.getByCityId(ticketCity))
                // The currency is looked up by the ticket's city, not by the selected city. The
                // second argument is true when the selected city is the default one.
                viewState.setAgencyValue(ui, ui.idCity == defaultCity.id)
                // Only onClearClick sets the flag back to true. After the first render that
                // follows a load, later id changes never rewrite typed text.
                if (allowedChangeTextValues) {
                    viewState.setAgencyTextValue(ui)
                    allowedChangeTextValues = false
                }
            })
    }

    /**
     * Shows the loader and fetches the saved fields for the ticket. On success it picks the layout
     * for the ticket type, then seeds the relay. Errors go to viewState.showError. Retry calls
     * this method again.
     */
    private fun loadRemuneration() {
        viewState.showLoader()
        remunerationInteractor
            .getFields(ticketId.value)
            .bindSubscriptionAsync({
                showFields()
                // A null or zero stored city is replaced by the default city. For example, idCity
                // 0 becomes defaultCity.id with its title, so the selectors, which need a non-null
                // idCity, can open.
                val agency = if (it.agency.idCity.isNullOrZero()) {
                    it.agency.copy(
                        idCity = defaultCity.id,
                        nameCity = defaultCity.title
                    )
                } else it.agency
                // The this qualifier is needed because the local val shadows the relay.
                this.agency.accept(agency)
            }, viewState::showError)
    }

    /**
     * The stub's error action reruns the load.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onRetryClick() {
        loadRemuneration()
    }

    /**
     * Clears focus, selection icons, field errors and text, and re-enables one-time text filling.
     * It then emits a blank Agency that carries only the default city. If those ids differ from
     * the previous ones, the subscription renders the new value and rewrites the text fields. The
     * flag is set before the emission so that this render can fill them.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_AGENCY_CANCEL)
        viewState.clearFocus()
        viewState.clearSeriesIcon()
        viewState.clearStreetIcon()
        viewState.clearDistrictIcon()
        viewState.clearCityIcon()
        viewState.clearAgencyIcon()
        viewState.clearErrorFullName()
        viewState.clearErrorPrice()
        viewState.clearErrorBuyerPhone()
        viewState.clearAgencyTextValue()
        allowedChangeTextValues = true
        agency.accept(
            (Agency()).copy(
                idCity = defaultCity.id,
                nameCity = defaultCity.title
            )
        )
    }

    /**
     * Does nothing unless validation passes, and the overlay covers the screen during the request.
     * On success it closes the dialog, broadcasts true under result code 86414 and shows a saved
     * snackbar. On failure the alert's button calls onSaveClick again, which validates again
     * before retrying.
     */
    fun onSaveClick() {
        if (checkPossibilitySave()) {
            overlayInteractor.startLoading()
            remunerationInteractor
                .saveFieldsAgency(ticketId.value, ticketType, agency.value)
                .bindSubscriptionAsync({
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_AGENCY_ADD_SUCCESS)
                    overlayInteractor.finishLoading()
                    dialogRouter.exit()
                    ResultBroadcasters.sendResult(
                        resultCode = 86414,
                        result = true
                    )
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(textId = R.string.shared_data_saved)
                    )
                }, {
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_AGENCY_ADD_ERROR)
                    overlayInteractor.finishLoading()
                    viewState.clearFocus()
                    // Network errors get the network alert and all other errors the simple one.
                    // Both alerts close by filling AlertUi.Empty.
                    if (it.isNetworkError()) {
                        viewState.fillAlert(AlertUi.NetworkError(
                            onButtonClick = { onSaveClick() },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        ))
                    } else viewState.fillAlert(AlertUi.SimpleError(
                        onButtonClick = { onSaveClick() },
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                    ))
                })
        }
    }

    /**
     * Re-selecting the current agency is ignored. An id the catalog returns null for also leaves
     * the form unchanged.
     */
    private fun onAgencySelected(agencyId: Long) {
        if (agencyId != agency.value.idAgency) {
            agencyInteractor.getById(agencyId)?.let {
                agency.accept(
                    agency.value.copy(
                        idAgency = it.id,
                        nameAgency = it.name
                    )
                )
            }
        }
    }

    /**
     * Uses the same same-id guard as the agency handler. The catalog city is passed through
     * Address(...).city to get a filter City with an id and a title.
     */
    private fun onCitySelected(cityId: Long) {
        if (cityId != agency.value.idCity) {
            cityInteractor.getById(cityId)?.let { city ->
                Address(city.toFilterCity()).city.let {
                    // A new city drops the district and street chosen before
                    agency.accept(agency.value.copy(
                        idCity = it.id,
                        nameCity = it.title,
                        idDistrict = null,
                        nameDistrict = null,
                        idStreet = null,
                        nameStreet = null
                    ))
                }
            }
        }
    }

    /**
     * A new district also drops the street, because onStreetClick narrows streets by district.
     */
    private fun onDistrictSelected(districtId: Long) {
        if (districtId != agency.value.idDistrict) {
            districtInteractor.getById(districtId)?.let {
                agency.accept(agency.value.copy(
                    idDistrict = it.id,
                    nameDistrict = it.title,
                    idStreet = null,
                    nameStreet = null
                ))
            }
        }
    }

    /**
     * Has no same-id guard and reads from the series cache. Re-selecting the same series emits a
     * copy with unchanged ids, which distinctUntilChanged then drops.
     */
    private fun onSeriesSelected(seriesId: Long) {
        seriesInteractor.getFromCacheById(seriesId)?.let { series ->
            agency.accept(agency.value.copy(
                idSeries = series.id,
                nameSeries = series.name
            ))
        }
    }

    private fun onStreetSelected(streetId: Long) {
        if (streetId != agency.value.idStreet) {
            streetInteractor.getById(streetId)?.let {
                agency.accept(agency.value.copy(
                    idStreet = it.id,
                    nameStreet = it.title
                ))
            }
        }
    }

    /**
     * Each text callback stores the raw string. Because no id changes, the view is not
     * re-rendered.
     */
    fun afterAreaChanged(area: String) {
        agency.accept(agency.value.copy(area = area))
    }

    fun afterBuyerPhoneChanged(buyerPhone: String) {
        agency.accept(agency.value.copy(buyerPhone = buyerPhone))
    }

    fun afterFlatNumberChanged(flatNumber: String) {
        agency.accept(agency.value.copy(flatNumber = flatNumber))
    }

    fun afterFloorChanged(floor: String) {
        agency.accept(agency.value.copy(floor = floor))
    }

    fun afterFullNameChanged(fullName: String) {
        agency.accept(agency.value.copy(fullName = fullName))
    }

    fun afterHouseNumberChanged(houseNumber: String) {
        agency.accept(agency.value.copy(houseNumber = houseNumber))
    }

    fun afterPlotAreaChanged(plotArea: String) {
        agency.accept(agency.value.copy(plotArea = plotArea))
    }

    fun afterPriceChanged(price: String) {
        agency.accept(agency.value.copy(price = price))
    }

    fun afterRoomsCountChanged(roomsCount: String) {
        agency.accept(agency.value.copy(roomsCount = roomsCount))
    }

    fun afterStoreysChanged(storeys: String) {
        agency.accept(agency.value.copy(storeys = storeys))
    }

    fun onClearAgencyClick() {
        viewState.clearAgencyIcon()
        agency.accept(
            agency.value.copy(
                idAgency = null,
                nameAgency = null
            )
        )
    }

    /**
     * Clearing the city does not leave it empty: it resets to the default city and drops the
     * district and street, the same cascade as selecting a new city.
     */
    fun onClearCityClick() {
        viewState.clearCityIcon()
        agency.accept(
            agency.value.copy(
                idCity = defaultCity.id,
                nameCity = defaultCity.title,
                idDistrict = null,
                nameDistrict = null,
                idStreet = null,
                nameStreet = null
            )
        )
    }

    /**
     * Clearing the district also drops the street. The agency, series and street clear only
     * themselves.
     */
    fun onClearDistrictClick() {
        viewState.clearDistrictIcon()
        agency.accept(
            agency.value.copy(
                idDistrict = null,
                nameDistrict = null,
                idStreet = null,
                nameStreet = null
            )
        )
    }

    fun onClearSeriesClick() {
        viewState.clearSeriesIcon()
        agency.accept(agency.value.copy(
            idSeries = null,
            nameSeries = null
        ))
    }

    fun onClearStreetClick() {
        viewState.clearStreetIcon()
        agency.accept(
            agency.value.copy(
                idStreet = null,
                nameStreet = null
            )
        )
    }

    /**
     * Each selector opens only when a city is set. It passes the current selection as a list and
     * the result code of its listener; for example, idAgency 7 gives selectedIds [7] and a null id
     * gives an empty list.
     */
    fun onAgencyClick() {
        agency.value.idCity?.let {
            AgencyParams(
                cityId = it,
                selectedIds = agency.value.idAgency?.let { id -> listOf(id) } ?: emptyList(),
                resultCode = getResultCodeByListener(onAgencySelected)
            ).let {
                dialogRouter.forward(SelectorScreen(it))
            }
        }
    }

    /**
     * The city list needs no cityId, only the current city as its selection.
     */
    fun onCityClick() {
        agency.value.idCity?.let {
            CityParams(
                selectedIds = listOf(it),
                resultCode = getResultCodeByListener(onCitySelected)
            ).let {
                dialogRouter.forward(SelectorScreen(it))
            }
        }
    }

    fun onDistrictClick() {
        agency.value.idCity?.let {
            DistrictParams(
                cityId = it,
                selectedIds = agency.value.idDistrict?.let { id -> listOf(id) } ?: emptyList(),
                resultCode = getResultCodeByListener(onDistrictSelected)
            ).let {
                dialogRouter.forward(SelectorScreen(it))
            }
        }
    }

    /**
     * Streets are narrowed to the chosen district when there is one, and are city-wide otherwise.
     */
    fun onStreetClick() {
        agency.value.idCity?.let {
            StreetParams(
                cityId = it,
                districts = agency.value.idDistrict?.let { id -> listOf(id) } ?: emptyList(),
                selectedIds = agency.value.idStreet?.let { id -> listOf(id) } ?: emptyList(),
                resultCode = getResultCodeByListener(onStreetSelected)
            ).let {
                dialogRouter.forward(SelectorScreen(it))
            }
        }
    }

    fun onSeriesClick() {
        agency.value.idCity?.let {
            SeriesParams(
                cityId = it,
                selectedIds = agency.value.idSeries?.let { id -> listOf(id) } ?: emptyList(),
                resultCode = getResultCodeByListener(onSeriesSelected)
            ).let {
                dialogRouter.forward(SelectorScreen(it))
            }
        }
    }


    /**
     * Runs every check instead of stopping at the first, so all invalid fields show their errors
     * at once. An agency is always required. Sell types also need a full name and a buyer phone,
     * and other types need a price and a street. The test ?.isBlank() != false is true for both
     * null and blank text; for example, a non-sell type with price "" and idStreet 0 fails two
     * checks.
     */
    private fun checkPossibilitySave(): Boolean {
        viewState.clearFocus()
        var isValid = true
        val sellTicketType = TicketName.sellTicketTypeIds

        if (agency.value.idAgency.isNullOrZero()) {
            viewState.showErrorAgency()
            isValid = false
        }

        if (agency.value.fullName?.isBlank() != false
            && sellTicketType.contains(ticketType.toLong())
        ) {
            viewState.showErrorFullName()
            isValid = false
        }

        if (agency.value.buyerPhone?.isBlank() != false
            && sellTicketType.contains(ticketType.toLong())
        ) {
            viewState.showErrorBuyerPhone()
            isValid = false
        }

        if (agency.value.price?.isBlank() != false
            && !sellTicketType.contains(ticketType.toLong())
        ) {
            viewState.showErrorPrice()
            isValid = false
        }

        if (agency.value.idStreet.isNullOrZero()
            && !sellTicketType.contains(ticketType.toLong())
        ) {
            viewState.showErrorStreet()
            isValid = false
        }

        return isValid
    }

    /**
     * The four buy types each get their own layout, and every other type gets the sell layout.
     */
    private fun showFields() {
        when (ticketType) {
            BUY_FLAT.key -> viewState.showFlatFields()
            BUY_COTTAGE.key -> viewState.showCottageFields()
            BUY_OFFICES.key -> viewState.showOfficesFields()
            BUY_GARAGE.key -> viewState.showGarageFields()
            else -> viewState.showSellFields()
        }
    }
}
