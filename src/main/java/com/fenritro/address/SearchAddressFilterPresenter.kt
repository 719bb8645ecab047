/*
 * Keeps an Address under edit for the address filter dialog and keeps the view in step with it.
 * The constructor seeds the working copy from the filter, pushes every field to the view, sets
 * field visibility and registers the result listeners. Click handlers open selector screens, and
 * the picks come back through those listeners. Picking tracts clears districts, and picking
 * districts clears streets, because the district and street selectors are narrowed by the wider
 * choice. Picking another city resets the whole address. Done closes the dialog and broadcasts the
 * edited address.
 */
package com.fenritro.address

import com.talmetec.AnalyticsInteractor
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.District
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.data.filter.toFilterCity
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.FilterOptionsVisibilityInteractor
import com.veltario.filter.SearchFilter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.fenritro.analytics.FilterSelectEvent
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.address.district.DistrictsParams
import com.fenritro.screens.address.street.StreetsParams
import com.fenritro.screens.address.trakt.TractsParams
import com.fenritro.selector.SelectorScreen

class SearchAddressFilterPresenter(
    override val schedulers: SchedulersProvider,
    private val filter: SearchFilter,
    private val dialogRouter: DialogRouter,
    private val cityInteractor: CityInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val filterOptionsVisibilityInteractor: FilterOptionsVisibilityInteractor
) : RxMvpPresenter<SearchAddressFilterView>() {

    /**
     * Working copy of the address. Every handler replaces it with copy() or a fresh Address, so
     * filter.address is not reassigned here.
     */
    private var current: Address = filter.address
    /**
     * Fallback city for a cleared city, read once from the application city at construction.
     */
    private val defaultCity: City = applicationCityInteractor.get().toFilterCity()

    /**
     * Selector results arrive as lists of ids. The address keeps a single city, so only the first
     * id of the city result is used.
     */
    private val onCitySelected = ResultListener { result ->
        onCitySelected((result as List<Long>).first())
    }
    private val onStreetsSelected = ResultListener { result -> onStreetsSelected(result as List<Long>) }
    private val onDistrictsSelected = ResultListener { result -> onDistrictsSelected(result as List<Long>) }
    private val onTractsSelected = ResultListener { result -> onTractsSelected(result as List<Long>) }

    /**
     * The view is filled from the starting address before visibility is set. Clearing or changing
     * the city uses the same order.
     */
    init {
        fullUpdate(current)
        updateFieldsVisibility(filter)

        registerResult(onCitySelected)
        registerResult(onStreetsSelected)
        registerResult(onDistrictsSelected)
        registerResult(onTractsSelected)
    }

    /**
     * Removes the result listener registered under code 120 when the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(120)
    }

    /**
     * Blank input is stored as null, so an emptied field leaves no house number.
     * onLandNumberChanged does the same. The letter, corpus and building values are stored as
     * given.
     */
    fun onNumberChanged(value: String?) {
        current = current.copy(houseNumber = value?.takeIf { it.isNotBlank() })
    }

    fun onLetterChanged(value: String?) {
        current = current.copy(houseChar = value)
    }

    fun onCorpusChanged(value: Int?) {
        current = current.copy(corpus = value)
    }

    fun onBuildingChanged(value: Int?) {
        current = current.copy(building = value)
    }

    fun onLandNumberChanged(value: String?) {
        current = current.copy(landNumber = value?.takeIf { it.isNotBlank() })
    }

    /**
     * Each selector click logs an analytics event and packs the current selection with the result
     * code of the matching listener. It then forwards a SelectorScreen, and the choice returns
     * through that listener.
     */
    fun onCityClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_CITIES_OPEN)
        val params = CityParams(
            selectedIds = listOf(current.city.id),
            resultCode = getResultCodeByListener(onCitySelected),
            onQueryChangedEventName = FilterSelectEvent.OBJECTS_FILTER_CITY_SEARCH.eventName
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    fun onTractClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_TRAKTS_OPEN)
        val params = TractsParams(
            cityId = current.city.id,
            selectedIds = current.tracts.map { it.id },
            resultCode = getResultCodeByListener(onTractsSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    fun onDistrictClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_DISTRICTS_OPEN)
        // Districts are narrowed by the chosen tracts, and streets (below) by the chosen
        // districts, so each list depends on the level above.
        val params = DistrictsParams(
            cityId = current.city.id,
            tracts = current.tracts.map { it.id },
            selectedIds = current.districts.map { it.id },
            resultCode = getResultCodeByListener(onDistrictsSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    fun onStreetClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_STREETS_OPEN)
        val params = StreetsParams(
            cityId = current.city.id,
            selectedIds = current.streets.map { it.id },
            districts = current.districts.map { it.id },
            resultCode = getResultCodeByListener(onStreetsSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    /**
     * Clearing the city drops every address field and starts over from defaultCity. Visibility is
     * then recomputed, because it depends on the city id.
     */
    fun onClearCityClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_CITY_CLEAR)
        current = Address(defaultCity)
        fullUpdate(current)
        updateFieldsVisibility(filter)
    }

    fun onClearTractClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_TRAKT_CLEAR)
        current = current.copy(tracts = emptyList())
        viewState.updateTracts(current.tracts)
    }

    fun onClearDistrictClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_DISTRICT_CLEAR)
        current = current.copy(districts = emptyList())
        viewState.updateDistricts(current.districts)
    }

    fun onClearStreetClick() {
        AnalyticsInteractor.sendEvent(FilterSelectEvent.OBJECTS_FILTER_STREET_CLEAR)
        current = current.copy(streets = emptyList())
        viewState.updateStreets(current.streets)
    }

    /**
     * Exits the dialog first, then broadcasts the edited address under result code 774.
     */
    fun onDoneClick() {
        dialogRouter.exit()
        ResultBroadcasters.sendResult(774, current)
    }

    private fun fullUpdate(address: Address) {
        viewState.updateCity(address.city, defaultCity)
        viewState.updateTracts(address.tracts)
        viewState.updateDistricts(address.districts)
        viewState.updateStreets(address.streets)
        viewState.updateNumber(filter.`class`, address.houseNumber)
        viewState.updateChar(address.houseChar)
        viewState.updateCorpus(filter.`class`, address.corpus)
        viewState.updateBuilding(address.building)
        viewState.updateLandNumber(address.landNumber)
    }

    /**
     * Asks the visibility interactor which address blocks to show for the current city id and
     * filter, then applies each flag to the view. It reads current, so it must run after current
     * has been replaced.
     */
    private fun updateFieldsVisibility(filter: SearchFilter) {
        val fieldsVisibility = filterOptionsVisibilityInteractor.get(current.city.id, filter)
        viewState.changeTractVisibility(fieldsVisibility.showTract)
        viewState.changeLandNumberContainerVisibility(fieldsVisibility.showLandNumberContainer)
        viewState.changeStreetContainerVisibility(fieldsVisibility.showStreetContainer)
        viewState.changeHouseNumbersContainerVisibility(fieldsVisibility.showHouseNumbersContainer)
        viewState.changeHouseTitleVisibility(fieldsVisibility.showHouseTitle)
        viewState.changeShortHouseNumbersContainerVisibility(fieldsVisibility.showShortHouseNumbersContainer)
    }

    /**
     * Re-selecting the same city keeps the typed address, and an id that getById cannot find
     * changes nothing. Example: current city id 5 and a result of 7 that is found gives a fresh
     * Address built from city 7, then a full view refresh and new visibility.
     */
    private fun onCitySelected(cityId: Long) {
        if (cityId != current.city.id) {
            val city = cityInteractor.getById(cityId)
            if (city != null) {
                current = Address(city.toFilterCity())
                fullUpdate(current)
                updateFieldsVisibility(filter)
            }
        }
    }

    /**
     * Only ids come back, so each Street is built from its id alone. Streets are the narrowest
     * level, so nothing else is cleared.
     */
    private fun onStreetsSelected(value: List<Long>) {
        val streets = value.map { Street(it) }
        viewState.updateStreets(streets)
        current = current.copy(streets = streets)
    }

    /**
     * New districts make the old street picks stale, so streets are cleared in both the view and
     * current.
     */
    private fun onDistrictsSelected(value: List<Long>) {
        val districts = value.map { District(it) }
        viewState.updateDistricts(districts)
        viewState.updateStreets(emptyList())
        current = current.copy(districts = districts, streets = emptyList())
    }

    /**
     * New tracts clear the chosen districts in both the view and current.
     */
    private fun onTractsSelected(value: List<Long>) {
        val tracts = value.map { Tract(it) }
        viewState.updateTracts(tracts)
        viewState.updateDistricts(emptyList())
        current = current.copy(districts = emptyList(), tracts = tracts)
    }
}
