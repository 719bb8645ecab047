/*
 * Backs the address part of a space search filter: it holds the address being edited in current,
 * opens a selector screen for each address level, takes the selector results back through result
 * listeners and pushes every change to the view. Selections, clears and the cache refresh all go
 * through updateCurrent, which replaces current, redraws every field through fullUpdate and,
 * except for street picks, asks AddressInteractor which components should be visible. Levels form
 * a chain (directions, localities, districts, micro-districts, landmarks, quarters, complexes,
 * streets), and changing one level resets the levels after it. Done closes the dialog and
 * broadcasts current as the result.
 */
package com.fenritro.spacescreens.address

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.Landmark
import com.veltario.models.data.address.Locality
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.SpaceAddress
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.toFilterOffice
import com.veltario.models.data.address.toLocality
import com.veltario.models.data.address.components.AddressComponent
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.toGetAddressComponents
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.offices.OfficeSpace
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.dorroro.address.business.AddressInteractor
import com.dorroro.address.data.ComponentsVisibility
import com.fenritro.R
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.address.addresscomponent.AddressComponentsParams
import com.fenritro.spacescreens.address.city.AddressCityParams
import com.fenritro.spacescreens.address.office.AddressOfficeParams
import com.fenritro.spacescreens.address.streets.StreetsParams

import io.reactivex.Single

/**
 * filter is read only once, to seed current. Later edits never write back to it, and the edited
 * address leaves only through the broadcast in onDoneClick.
 */
class SearchAddressFilterPresenter(
    filter: SpaceSearchFilter,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val addressInteractor: AddressInteractor,
    private val streetInteractor: StreetInteractor,
    private val citySpaceInteractor: CitySpaceInteractor,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<SearchAddressFilterView>() {

    /**
     * Takes only the first element of a list result, and only if it is an OfficeSpace. A non-list
     * payload, an empty list or another element type is ignored.
     */
    private val onOffice = ResultListener {
        (it as? List<*>)?.firstOrNull()
            ?.let { it as? OfficeSpace }
            ?.let { onOfficeSelected(it) }
    }
    /**
     * The component listeners below share this shape: a list result is narrowed to its
     * AddressComponent elements. A list of other types therefore arrives as an empty list and
     * still replaces the selection, while a non-list payload is ignored.
     */
    private val onDirectionSelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onDirectionSelected(it) }
    }
    private val onLocalitySelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onLocalitySelected(it) }
    }
    private val onDistrictSelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onDistrictSelected(it) }
    }
    private val onMicroDistrictSelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onMicroDistrictSelected(it) }
    }
    private val onLandmarkSelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onLandmarkSelected(it) }
    }
    private val onQuarterSelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onQuarterSelected(it) }
    }
    private val onComplexSelected = ResultListener {
        (it as? List<*>)
            ?.mapNotNull { component -> component as? AddressComponent }
            ?.let { onComplexSelected(it) }
    }
    /**
     * Passes the list unfiltered; onStreetSelected then keeps only its Street elements.
     */
    private val onStreetSelected = ResultListener {
        (it as? List<*>)
            ?.let { onStreetSelected(it) }
    }

    /**
     * The edited address. It is replaced through updateCurrent everywhere except onHouseChanged,
     * which sets it directly.
     */
    private var current: SpaceAddress = filter.address

    /**
     * initFilter only starts an asynchronous lookup, so the visibility request and fullUpdate
     * below first work on the address as passed in. The cached version replaces it later through
     * updateCurrent, which redraws the view and requests visibility again.
     */
    init {
        /* Refresh address components from the caches */
        initFilter()
        // Updating address components visibility
        updateAddressComponentsVisibility()
        /* Update ui for current address */
        fullUpdate(current)

        // Registers each listener for results. Each click handler pairs its selector screen with
        // the result code of one of these listeners.
        registerResult(onOffice)
        registerResult(onDirectionSelected)
        registerResult(onLocalitySelected)
        registerResult(onDistrictSelected)
        registerResult(onMicroDistrictSelected)
        registerResult(onLandmarkSelected)
        registerResult(onQuarterSelected)
        registerResult(onComplexSelected)
        registerResult(onStreetSelected)

        // Hides the Done button while the keyboard is open (isOpen true) and shows it again when
        // the keyboard closes.
        KeyboardInfoHolder.observe().bindSubscription({ viewState.setDoneButtonVisible(it.isOpen.not()) })
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Closes the dialog first, then broadcasts current under result code 774. The last typed house
     * is included because onHouseChanged writes current directly.
     */
    fun onDoneClick() {
        dialogRouter.exit()
        ResultBroadcasters.sendResult(774, current)
    }

    /**
     * Preselects the office by the id of the first office in current, or the default office.
     */
    fun onOfficeClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressOfficeParams(
                    listOf(current.offices.getFirstOrDefault().id),
                    getResultCodeByListener(onOffice)
                )
            )
        )
    }

    /**
     * The selector gets the whole current address through toGetAddressComponents, plus the ids and
     * titles already chosen at this level, so it can preselect them. The other component handlers
     * below follow the same pattern with their own level, title and listener.
     */
    fun onDirectionClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    cityId = current.offices.getFirstOrDefault().cityId,
                    requiredComponent = AddressRequiredComponent.DIRECTIONS,
                    addressComponents = current.toGetAddressComponents(),
                    selectedNames = current.directions.map { it.title },
                    titleRes = R.string.shared_direction,
                    selectedIds = current.directions.map { it.id },
                    resultCode = getResultCodeByListener(onDirectionSelected)
                )
            )
        )
    }

    /**
     * Localities use AddressCityParams and pass the office id, not the cityId that the component
     * selectors receive.
     */
    fun onLocalityClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressCityParams(
                    current.offices.getFirstOrDefault().id,
                    current.localities.map { it.title },
                    current.localities.map { it.id },
                    getResultCodeByListener(onLocalitySelected)
                )
            )
        )
    }

    fun onDistrictClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    cityId = current.offices.getFirstOrDefault().cityId,
                    requiredComponent = AddressRequiredComponent.DISTRICTS,
                    addressComponents = current.toGetAddressComponents(),
                    selectedNames = current.districts.map { it.title },
                    titleRes = R.string.shared_district,
                    selectedIds = current.districts.map { it.id },
                    resultCode = getResultCodeByListener(onDistrictSelected)
                )
            )
        )
    }

    fun onMicroDistrictClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    cityId = current.offices.getFirstOrDefault().cityId,
                    requiredComponent = AddressRequiredComponent.MICRODISTRICTS,
                    addressComponents = current.toGetAddressComponents(),
                    selectedNames = current.microDistricts.map { it.title },
                    titleRes = R.string.shared_microdistrict,
                    selectedIds = current.microDistricts.map { it.id },
                    resultCode = getResultCodeByListener(onMicroDistrictSelected)
                )
            )
        )
    }

    fun onLandmarkClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    cityId = current.offices.getFirstOrDefault().cityId,
                    requiredComponent = AddressRequiredComponent.LANDMARKS,
                    addressComponents = current.toGetAddressComponents(),
                    selectedNames = current.landmarks.map { it.title },
                    titleRes = R.string.shared_landmark,
                    selectedIds = current.landmarks.map { it.id },
                    resultCode = getResultCodeByListener(onLandmarkSelected)
                )
            )
        )
    }

    fun onQuarterClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    cityId = current.offices.getFirstOrDefault().cityId,
                    requiredComponent = AddressRequiredComponent.QUARTERS,
                    addressComponents = current.toGetAddressComponents(),
                    selectedNames = current.quarters.map { it.title },
                    titleRes = R.string.shared_quarter_simple,
                    selectedIds = current.quarters.map { it.id },
                    resultCode = getResultCodeByListener(onQuarterSelected)
                )
            )
        )
    }

    fun onComplexClick() {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    cityId = current.offices.getFirstOrDefault().cityId,
                    requiredComponent = AddressRequiredComponent.COMPLEXES,
                    addressComponents = current.toGetAddressComponents(),
                    selectedNames = current.complexes.map { it.title },
                    titleRes = R.string.shared_complex_simple,
                    selectedIds = current.complexes.map { it.id },
                    resultCode = getResultCodeByListener(onComplexSelected)
                )
            )
        )
    }

    /**
     * Streets are passed as parcelable copies along with their ids; no city id is given here.
     */
    fun onStreetClick() {
        dialogRouter.forward(
            SelectorScreen(
                StreetsParams(
                    addressComponents = current.toGetAddressComponents(),
                    selectedStreets = current.streets.map { it.toParcelable() },
                    selectedIds = current.streets.map { it.id },
                    resultCode = getResultCodeByListener(onStreetSelected)
                )
            )
        )
    }

    /**
     * An empty string is stored as null. Unlike the other edits, this does not redraw the view,
     * does not refresh visibility and clears no other level.
     */
    fun onHouseChanged(house: String) {
        current = current.copy(house = house.takeIf { it.isNotEmpty() })
    }

    /**
     * Resets the whole address to the default office alone. If getDefaultOffice gives null,
     * listOfNotNull leaves the office list empty, and getFirstOrDefault decides which office is
     * shown.
     */
    fun onOfficeClearClick() {
        updateCurrent(SpaceAddress(listOfNotNull(searchFilterInteractor.getDefaultOffice())))
    }

    /**
     * Each clear handler resets its level and every level after it, through the clear extensions
     * at the end. An empty selection coming back from a selector has the same effect.
     */
    fun onDirectionClearClick() {
        updateCurrent(current.clearDirections())
    }

    fun onLocalityClearClick() {
        updateCurrent(current.clearLocalities())
    }

    fun onDistrictClearClick() {
        updateCurrent(current.clearDistricts())
    }

    fun onMicroDistrictClearClick() {
        updateCurrent(current.clearMicroDistricts())
    }

    fun onlandmarkClearClick() {
        updateCurrent(current.clearLandmark())
    }

    fun onQuarterClearClick() {
        updateCurrent(current.clearQuarters())
    }

    fun onComplexClearClick() {
        updateCurrent(current.clearComplex())
    }

    fun onStreetClearClick() {
        updateCurrent(current.clearStreets())
    }

    /**
     * Asynchronously replaces the address components (except landmarks) with their cached versions
     * to get full info about them; components missing in the caches are kept as they are.
     */
    private fun initFilter(): Boolean = with(current) {
        // The cache lookups run inside fromCallable, so they happen only once
        // bindSubscriptionAsync subscribes. The component lists come from the address captured by
        // with(current) when initFilter is called, while offices, landmarks and house are copied
        // from current at the moment the callable runs.
        Single.fromCallable {
            current.copy(
                directions = directions.map {
                    addressComponentsInteractor.getDirectionByIdFromCache(it.id) ?: it
                },
                localities = localities.map {
                    // Localities come from the city catalogue and are converted with toLocality. A
                    // city that is not found keeps the original locality.
                    citySpaceInteractor.getById(it.id)
                        ?.toLocality() ?: it
                },
                districts = districts.map {
                    addressComponentsInteractor.getDistrictByIdFromCache(it.id) ?: it
                },
                microDistricts = microDistricts.map {
                    addressComponentsInteractor.getMicroDistrictByIdFromCache(it.id) ?: it
                },
                quarters = quarters.map {
                    addressComponentsInteractor.getQuarterByIdFromCache(it.id) ?: it
                },
                complexes = complexes.map {
                    addressComponentsInteractor.getComplexByIdFromCache(it.id) ?: it
                },
                streets = streets.map {
                    // The cached entry is rebuilt into a Street from only its id, title, cityName
                    // and streetType.
                    streetInteractor.getByIdFromCache(it.id)
                        ?.let { streetType ->
                            Street(
                                id = streetType.id,
                                title = streetType.title,
                                cityName = streetType.cityName,
                                streetType = streetType.streetType
                            )
                        }
                        ?: it
                }
            )
        }.bindSubscriptionAsync(onSuccess = { updateCurrent(it) })
    }

    /**
     * Replaces the whole address with just the chosen office. Every other field falls back to the
     * SpaceAddress constructor defaults, so all levels and the house are reset.
     */
    private fun onOfficeSelected(office: OfficeSpace) {
        updateCurrent(SpaceAddress(listOf(office.toFilterOffice())))
    }

    /**
     * Clears this level and the levels after it, then sets the new list. Example: with directions
     * [A], localities [B] and districts [C], choosing direction D gives directions [D], while
     * localities and districts return to the constructor defaults; offices and house stay.
     */
    private fun onDirectionSelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearDirections()
                .copy(directions = components.map { Direction(it.id, it.name) })
        )
    }

    private fun onLocalitySelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearLocalities()
                .copy(localities = components.map { Locality(it.id, it.name) })
        )
    }

    private fun onDistrictSelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearDistricts()
                .copy(districts = components.map { District(it.id, it.name) })
        )
    }

    private fun onMicroDistrictSelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearMicroDistricts()
                .copy(microDistricts = components.map { MicroDistrict(it.id, it.name) })
        )
    }

    private fun onLandmarkSelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearLandmark()
                .copy(landmarks = components.map { Landmark(it.id, it.name) })
        )
    }

    private fun onQuarterSelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearQuarters()
                .copy(quarters = components.map { Quarter(it.id, it.name) })
        )
    }

    private fun onComplexSelected(components: List<AddressComponent>) {
        updateCurrent(
            current.clearComplex()
                .copy(complexes = components.map { Complex(it.id, it.name) })
        )
    }

    /**
     * Streets are the last level, so nothing after them is cleared, and a street change does not
     * request visibility again.
     */
    private fun onStreetSelected(components: List<*>) {
        updateCurrent(
            current.clearStreets()
                .copy(streets = components.mapNotNull { it as? Street }),
            withUpdateVisibility = false
        )
    }

    /**
     * Redraws every field from address. The office flag tells the view whether the shown office
     * equals the default office from SearchFilterInteractor.
     */
    private fun fullUpdate(address: SpaceAddress) {
        viewState.updateOffice(
            address.offices.getFirstOrDefault().title,
            searchFilterInteractor.getDefaultOffice() == address.offices.getFirstOrDefault()
        )
        viewState.updateDirections(address.directions)
        viewState.updateLocalities(address.localities)
        viewState.updateDistricts(address.districts)
        viewState.updateMicroDistricts(address.microDistricts)
        viewState.updateLandmark(address.landmarks)
        viewState.updateQuarters(address.quarters)
        viewState.updateComplexes(address.complexes)
        viewState.updateStreets(address.streets)
        viewState.updateHouse(address.house)
    }
    /**
     * Every selection, clear and the cached refresh pass through here, which keeps current and the
     * view in step.
     */
    private fun updateCurrent(address: SpaceAddress, withUpdateVisibility: Boolean = true) {
        current = address
        fullUpdate(current)
        if (withUpdateVisibility) {
            updateAddressComponentsVisibility()
        }
    }

    /**
     * Requests visibility for the current components. A failed request falls back to
     * ComponentsVisibility.allVisible(), and the loader shown on subscribe is hidden on either
     * outcome.
     */
    private fun updateAddressComponentsVisibility() {
        addressInteractor.getDefaultComponentsVisibilities(current.toGetAddressComponents())
            .onErrorReturn { ComponentsVisibility.allVisible() }
            .bindSubscriptionAsync(
                onSuccess = {
                    viewState.hideLoader()
                    viewState.setComponentsVisibility(it)
                },
                onError = {
                    viewState.hideLoader()
                },
                onSubscribe = {
                    viewState.showLoader()
                }
            )
    }

    /**
     * Each clear extension keeps offices, house and the levels before its own. The first five
     * rebuild SpaceAddress from only those fields, so the later levels take the constructor
     * defaults.
     */
    private fun SpaceAddress.clearDirections(): SpaceAddress = SpaceAddress(
        offices = offices,
        house = house
    )

    private fun SpaceAddress.clearLocalities(): SpaceAddress = SpaceAddress(
        offices = offices,
        directions = directions,
        house = house
    )

    private fun SpaceAddress.clearDistricts(): SpaceAddress = SpaceAddress(
        offices = offices,
        directions = directions,
        localities = localities,
        house = house
    )

    private fun SpaceAddress.clearMicroDistricts(): SpaceAddress = SpaceAddress(
        offices = offices,
        directions = directions,
        localities = localities,
        districts = districts,
        house = house
    )

    /**
     * Keeps micro-districts and every level before them. Landmarks are reset together with
     * quarters, complexes and streets.
     */
    private fun SpaceAddress.clearLandmark(): SpaceAddress = SpaceAddress(
        offices = offices,
        directions = directions,
        localities = localities,
        districts = districts,
        microDistricts = microDistricts,
        house = house
    )

    /**
     * Uses copy, so landmarks and all earlier levels survive. Only quarters, complexes and streets
     * are emptied.
     */
    private fun SpaceAddress.clearQuarters(): SpaceAddress = copy(
        quarters = emptyList(),
        complexes = emptyList(),
        streets = emptyList()
    )

    private fun SpaceAddress.clearComplex(): SpaceAddress = copy(
        complexes = emptyList(),
        streets = emptyList()
    )

    private fun SpaceAddress.clearStreets(): SpaceAddress = copy(
        streets = emptyList()
    )

}
