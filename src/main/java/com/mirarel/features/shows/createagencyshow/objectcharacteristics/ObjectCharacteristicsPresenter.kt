/*
 * Runs a form where the user describes an estate object for a ticket, then resolves its address
 * and looks for similar objects before moving on. Form state lives in a BehaviorRelay of immutable
 * CharacteristicsData. loadData seeds it from the ticket, and selector results and field callbacks
 * push updated copies. A buffered subscription either redraws the form when the type changes or
 * revalidates it otherwise. onContinueClick matches an address, searches objects for the show and
 * stores them in SimilarObjectsHolder before navigating. Errors in that chain become alerts whose
 * button retries the step.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.oppositeType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.models.data.addresses.AddressFilter
import com.veltario.objectsuiries.similarobject.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.dorroro.address.business.AddressInteractor
import com.dorroro.address.business.AddressNotFoundException
import com.dorroro.address.data.asString
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder
import com.mirarel.navigation.Screens
import com.fenritro.selector.SelectorScreen
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen
import com.fenritro.spacescreens.addressbyoffice.AddressByOfficeParams
import com.fenritro.spacescreens.objecttype.ObjectTypeParams
import io.reactivex.Single

class ObjectCharacteristicsPresenter(
        @TicketId
        private val ticketId: PrimitiveWrapper<Long>,
        private val ticketInteractor: TicketInteractor,
        private val profileInteractor: ProfileInteractorRies,
        private val addressInteractor: AddressInteractor,
        private val showsInteractor: ShowsInteractor,
        private val similarObjectsHolder: SimilarObjectsHolder,
        private val stubFacade: StubFacade,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<ObjectCharacteristicsView>(), PlaceholderView.Listener {

    /**
     * Office of the loaded ticket. It stays null until loadData succeeds, and while null, address
     * lookups fall back to the cached profile's workAddressId.
     */
    private var officeId: Long? = null

    /**
     * Set from the ticket in loadData. Its oppositeType is what the similar-object search
     * receives, so before loading that argument is null.
     */
    private var ticketType: TicketType? = null

    /**
     * Single source of form state. It starts with no value and gets its first one from loadData or
     * a type selection; all other handlers read relay.value and push a modified copy.
     */
    private val relay = BehaviorRelay.create<CharacteristicsData>()

    /**
     * The selector result is expected to be a list whose first element is an ObjectType id. A
     * non-list result or an empty list is ignored. A new type starts from a fresh
     * CharacteristicsData, so the address and all numbers are dropped.
     */
    private val onTypeSelected = ResultListener {
        ((it as? List<*>)?.firstOrNull() as Long?)?.let {
            relay.accept(CharacteristicsData(ObjectType[it]))
        }
    }

    /**
     * Only String results are used. The address goes into the relay, which triggers revalidation
     * through the pair subscription, and is also shown in the view directly.
     */
    private val onAddressSelected = ResultListener {
        (it as? String)?.let {
            relay.accept(relay.value.copy(address = it))
            viewState.setAddress(it)
        }
    }


    init {
        loadData()

        // Pairs each state with the previous one: a new type redraws the form, other edits revalidate it
        relay.hide().buffer(2, 1)
                .bindSubscriptionAsync({
                    // buffer(2, 1) emits sliding pairs of previous and current state, so the very
                    // first state forms no pair; that is why loadData calls showData itself. For
                    // example, FLAT followed by FLAT with an address gives the same type, so
                    // checkFields runs. If LAND follows next, the pair differs and showData(LAND)
                    // runs without checkFields.
                    val old = it[0]
                    val new = it[1]
                    if (old.estateType == new.estateType) checkFields() else viewState.showData(new.estateType)
                })

        // Repeated equal keyboard states are dropped, so the button visibility is only pushed when
        // the state changes.
        KeyboardInfoHolder.observe()
                .distinctUntilChanged()
                .bindSubscription({ viewState.changeButtonVisibility(it.isOpen) })

        // The listeners must be registered for getResultCodeByListener in onTypeClick and
        // onAddressClick to give codes that route selector results back here.
        registerResult(onTypeSelected)
        registerResult(onAddressSelected)
    }


    /**
     * The retry on the error stub reloads the ticket from scratch, which also resets the form
     * state.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * listOfNotNull yields an empty preselection when no type is chosen yet.
     */
    fun onTypeClick() {
        val selectedId = relay.value.estateType
        val selected = listOfNotNull(selectedId?.id)
        val code = getResultCodeByListener(onTypeSelected)
        dialogRouter.forward(SelectorScreen(
                ObjectTypeParams(selected, code)
        ))
    }

    fun onAddressClick() {
        // Both bounds are STREET, so the selector offers street-level addresses only. The current
        // address is preselected, or an empty string when none is set.
        dialogRouter.forward(SimpleSelectorScreen(
                AddressByOfficeParams(
                        officeId = officeId
                                ?: profileInteractor.getFromCache().workAddressId,
                        fromBound = AddressFilter.Boundary.STREET,
                        toBound = AddressFilter.Boundary.STREET,
                        titleRes = R.string.shared_city_locality_street,
                        selectedValue = SimpleSelectorItem(relay.value.address.orEmpty()),
                        resultCode = getResultCodeByListener(onAddressSelected)
                )
        ))
        // Focus is cleared so any field being edited stops taking input while the selector is
        // open.
        viewState.clearFocus()
    }

    /**
     * This emits an all-null state, so the address and every number are cleared together with the
     * type. If a type was set, the pair subscription then calls showData(null).
     */
    fun clearType() {
        viewState.fillAlert(AlertUi.Empty)
        relay.accept(CharacteristicsData())
    }

    /**
     * The alert is cleared because a previous AddressNotFound result no longer applies to a
     * removed address.
     */
    fun clearAddress() {
        relay.accept(relay.value.copy(address = null))
        viewState.fillAlert(AlertUi.Empty)
        viewState.setAddress(null)
    }

    fun onHouseChanged(value: Int?) {
        relay.accept(relay.value.copy(house = value))
    }

    /**
     * For cottage types the "place" input fills land, and for every other class it fills flat.
     */
    fun onPlaceChanged(value: Int?) {
        with(relay.value) {
            if (estateType?.objectClass == ObjectClass.COTTAGES) {
                relay.accept(copy(land = value))
            } else {
                relay.accept(copy(flat = value))
            }
        }
    }

    /**
     * Only HOUSE, HALF_HOUSE and LAND store the number in land. Other cottage types such as
     * TOWNHOUSE store it in flat, so for a townhouse the place input fills land and the number
     * fills flat, and checkFields needs both.
     */
    fun onNumberChanged(value: Int?) {
        with(relay.value) {
            val copy = when (estateType) {
                ObjectType.HOUSE, ObjectType.HALF_HOUSE, ObjectType.LAND -> copy(land = value)
                else -> copy(flat = value)
            }
            relay.accept(copy)
        }
    }

    fun onAreaChanged(value: Int?) {
        relay.accept(relay.value.copy(area = value))
    }

    fun onRoomsCountChanged(value: Int?) {
        relay.accept(relay.value.copy(roomsCount = value))
    }

    fun onFloorChanged(value: Int?) {
        relay.accept(relay.value.copy(floor = value))
    }

    fun onContinueClick() {
        checkForDoubles()
    }

    /**
     * The chain has these steps: build a filter from the form, fetch addresses for the office,
     * keep only those matching the entered numbers, take the first, search objects for the show,
     * then navigate. No matching address ends in AddressNotFoundException, described as a FLAT
     * when no type is set. No type at all ends in NotFilledCharacteristicsException. The loader
     * starts on subscribe and stops on both success and error.
     */
    private fun checkForDoubles(): Boolean {
        with(relay.value) {
            // Numbers are sent as strings and null ones stay null, mirroring how
            // compareByObjectType later checks the returned addresses.
            val addressFilter = AddressFilter(
                    officeId = officeId ?: profileInteractor.getFromCache().workAddressId,
                    value = address,
                    valueHouse = house?.toString(),
                    valueFlat = flat?.toString(),
                    valueLand = land?.toString()
            )
            return addressInteractor.getAddressesByOfficeId(
                    addressFilter
            ).map { addresses ->
                addresses.filter { compareByObjectType(it) }
            }.map {
                // When several addresses match, the first one in the returned order is used.
                if (it.isNotEmpty()) {
                    it.first()
                } else {
                    throw AddressNotFoundException(addressFilter.asString(
                            estateType ?: ObjectType.FLAT
                    ))
                }
            }.flatMap {
                // The search only runs with a chosen type; without one the Single fails and the
                // error alert is shown.
                estateType?.run {
                    showsInteractor
                            .searchObjectsForShow(
                                    addressId = it.id,
                                    ticketType = ticketType?.oppositeType,
                                    objectType = estateType,
                                    area = area,
                                    floor = floor,
                                    roomsCount = roomsCount
                            ).map {
                                // Each found object becomes a preview. The following map pairs the
                                // list with the id of the address chosen in the enclosing flatMap,
                                // because the `it` there refers to that address.
                                it.map {
                                    it.toPreviewUi(resourceManager)
                                }
                            }.map { list ->
                                it.id to list
                            }
                }
                        ?: Single.error(NotFilledCharacteristicsException)
            }.bindSubscriptionAsync({ (addressId, similarObjects) ->
                loaderOverlayInteractor.finishLoading()

                // The list is stored before navigating, even when empty, so the next screen reads
                // this result and not a stale one.
                similarObjectsHolder.set(similarObjects)

                // Any similar object leads to the similar-objects screen; otherwise the flow goes
                // straight to creating the show. Both screens get the ticket and address ids.
                if (similarObjects.isNotEmpty()) {
                    dialogRouter.forward(Screens.SimilarObjectsScreen(
                            ticketId = ticketId.value,
                            addressId = addressId
                    ))
                } else {
                    dialogRouter.forward(Screens.CreateAgencyShowScreen(
                            ticketId = ticketId.value,
                            addressId = addressId
                    ))
                }
            }, {
                loaderOverlayInteractor.finishLoading()
                // The alert's button reruns the whole continue chain, starting again from the
                // address lookup.
                showError(it) { onContinueClick() }
            }, {
                loaderOverlayInteractor.startLoading()
            })
        }
    }


    private fun loadData() {
        // On a reload the relay already holds a value, so the new state also forms a pair and the
        // buffered subscription reacts as well.
        ticketInteractor.getMyTicketById(ticketId.value)
                .bindSubscriptionAsync({
                    // Each ticket estate class picks a default type, for example COTTAGES picks
                    // LAND. Any other class leaves the type null, so no type-specific fields are
                    // valid until the user picks one.
                    val estateType = when (it.estateClass) {
                        ObjectClass.FLATS -> ObjectType.FLAT
                        ObjectClass.COTTAGES -> ObjectType.LAND
                        ObjectClass.GARAGES -> ObjectType.GARAGE
                        ObjectClass.OFFICES -> ObjectType.OFFICE
                        else -> null
                    }
                    officeId = it.officeId
                    ticketType = it.type
                    relay.accept(CharacteristicsData(estateType))
                    viewState.setTopBarInfo(it.type.res, it.id)
                    viewState.showData(estateType)
                }, {
                    viewState.showError(it)
                }, {
                    // The loader is shown on subscribe and is replaced by either showData or
                    // showError.
                    viewState.showLoader()
                })
    }

    /**
     * Address and area are always required, and the rest depends on the class. FLATS needs house,
     * rooms and floor; COTTAGES needs land, plus flat for TOWNHOUSE; GARAGES needs flat; OFFICES
     * needs floor; no class means disabled. isNullOrZero treats 0 as missing, so FLATS with
     * address, area 40, house 5, rooms 2 and floor 0 stays disabled.
     */
    private fun checkFields() {
        with(relay.value) {
            viewState.setButtonEnabled(
                    address.isNotNullOrEmpty() && !area.isNullOrZero() && when (estateType?.objectClass) {
                        ObjectClass.FLATS -> !house.isNullOrZero() && !roomsCount.isNullOrZero() &&
                                !floor.isNullOrZero()
                        ObjectClass.COTTAGES -> !land.isNullOrZero() && when (estateType) {
                            ObjectType.TOWNHOUSE -> !flat.isNullOrZero()
                            else -> true
                        }
                        ObjectClass.GARAGES -> !flat.isNullOrZero()
                        ObjectClass.OFFICES -> !floor.isNullOrZero()
                        else -> false
                    }
            )
        }
    }

    /**
     * The checks run in order, so a network error wins over a server error and both win over
     * AddressNotFoundException. Everything else, including NotFilledCharacteristicsException, gets
     * SimpleError. Close only clears the alert.
     */
    private fun showError(throwable: Throwable, listener: () -> Unit) {
        val close = {
            viewState.fillAlert(AlertUi.Empty)
        }
        when {
            throwable.isNetworkError() -> viewState.fillAlert(AlertUi.NetworkError(
                    onButtonClick = listener,
                    onCloseClick = close
            ))
            throwable.isServerError() -> viewState.fillAlert(AlertUi.ServiceError(
                    onButtonClick = listener,
                    onCloseClick = close
            ))
            throwable is AddressNotFoundException -> viewState.fillAlert(AlertUi.AddressNotFoundError(
                    onButtonClick = listener,
                    onCloseClick = close
            ))
            else -> viewState.fillAlert(AlertUi.SimpleError(
                    onButtonClick = listener,
                    onCloseClick = close
            ))
        }
    }


    /**
     * Immutable form snapshot with every field null by default. Handlers change it only through
     * copy, and the land and flat fields are reused differently depending on the type.
     */
    data class CharacteristicsData(
            val estateType: ObjectType? = null,
            val address: String? = null,
            val house: Int? = null,
            val flat: Int? = null,
            val land: Int? = null,
            val area: Int? = null,
            val roomsCount: Int? = null,
            val floor: Int? = null
    ) {

        /**
         * Compares the form's numbers as strings with the address's fields, so a null form value
         * matches only a null field, and 12 matches "12" but not "012". FLATS and OFFICES check
         * house and flat. COTTAGES checks land, adding house and flat for TOWNHOUSE or house for
         * GARDEN. GARAGES checks flat, plus house for CAR_SPACE. Any other class rejects every
         * address.
         */
        fun compareByObjectType(address: AddressByOffice): Boolean {
            with(address) {
                when (estateType?.objectClass) {
                    ObjectClass.FLATS, ObjectClass.OFFICES -> {
                        if (this@CharacteristicsData.house?.toString() != house) return false
                        if (this@CharacteristicsData.flat?.toString() != flat) return false
                    }
                    ObjectClass.COTTAGES -> {
                        if (this@CharacteristicsData.land?.toString() != land) return false
                        when (estateType) {
                            ObjectType.TOWNHOUSE -> {
                                if (this@CharacteristicsData.house?.toString() != house) return false
                                if (this@CharacteristicsData.flat?.toString() != flat) return false
                            }
                            ObjectType.GARDEN -> if (this@CharacteristicsData.house?.toString() != house) return false
                            else -> Unit
                        }
                    }

                    ObjectClass.GARAGES -> {
                        if (this@CharacteristicsData.flat?.toString() != flat) return false
                        when (estateType) {
                            ObjectType.CAR_SPACE -> if (this@CharacteristicsData.house?.toString() != house) return false
                            else -> Unit
                        }
                    }
                    else -> return false
                }
                return true
            }
        }
    }


    /**
     * Signals that the continue chain reached the search with no type chosen; showError shows it
     * as a SimpleError.
     */
    object NotFilledCharacteristicsException : Exception()


}
