/*
 * Presenter for editing a single address. A BehaviorRelay holds the current SingleAddress, and
 * each field callback replaces it with an edited copy. City and street picks open selector
 * screens, and their results come back through registered listeners. The view is fully redrawn
 * only when the city id or street id changes. Done broadcasts the address and closes the dialog.
 */
package com.fenritro.singleaddress

import com.core.models.data.address.SingleAddress
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.SingleAddressArguments
import com.fenritro.analytics.FilterSelectEvent
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.address.street.StreetParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.singleaddress.SingleAddressFragment.Arguments

import javax.inject.Inject

class SingleAddressPresenter @Inject constructor(
    @SingleAddressArguments arguments: Arguments,
    override val schedulers: SchedulersProvider,
    private val singleAddress: SingleAddress,
    private val dialogRouter: DialogRouter,
    private val cityInteractor: CityInteractor,
    private val streetInteractor: StreetInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor
) : RxMvpPresenter<SingleAddressView>() {

    /**
     * Seeded with the injected address, so a value exists from the start and the fullUpdate
     * subscription receives it at once.
     */
    private var current = BehaviorRelay.createDefault(singleAddress)
    /**
     * Read once at construction; it serves as the fallback city when the city is cleared and is
     * handed to the view with every redraw.
     */
    private val defaultCity = applicationCityInteractor.get()


    /**
     * Selector results arrive as a list of ids and only the first is used; an empty list or a
     * result that isn't a list is ignored.
     */
    private val onCitySelected = ResultListener {
        val id = (it as? List<*>)?.firstOrNull() as Long?
        if (id != null) {
            onCitySelected(id)
        }
    }

    private val onStreetSelected = ResultListener {
        val id = (it as? List<*>)?.firstOrNull() as Long?
        if (id != null) {
            onStreetSelected(id)
        }
    }

    init {
        viewState.structure(arguments)
        // Only a change of city id or street id triggers fullUpdate. For example, typing house
        // number 5 and then 7 keeps both ids, so edits to number, letter, corpus or building never
        // redraw the view.
        current.distinctUntilChanged { old, new ->
            old.city.id == new.city.id && old.street?.id == new.street?.id
        }.bindSubscriptionAsync(::fullUpdate)
        // Registering here lets getResultCodeByListener give each selector screen the result code
        // that routes its pick back to the matching listener.
        registerResult(onCitySelected)
        registerResult(onStreetSelected)
    }

    /**
     * Blank input such as "  " is stored as null, while the letter, corpus and building handlers
     * store their values unchanged.
     */
    fun onNumberChanged(value: String?) {
        current.accept(current.value!!.copy(
            houseNumber = if (value.isNullOrBlank()) null else value
        ))
    }

    fun onLetterChanged(value: String?) {
        current.accept(current.value!!.copy(
            houseChar = value
        ))
    }

    fun onCorpusChanged(value: Int?) {
        current.accept(current.value!!.copy(
            corpus = value
        ))
    }

    fun onBuildingChanged(value: Int?) {
        current.accept(current.value!!.copy(
            building = value
        ))
    }

    fun onCityClick() {
        // Sends the current city id as the preselected value, and the pick returns through
        // onCitySelected.
        dialogRouter.forward(SelectorScreen(
            CityParams(
                selectedValue = listOf(current.value.city.id),
                resultCode = getResultCodeByListener(onCitySelected),
                onQueryChangedEventName = FilterSelectEvent.OBJECTS_FILTER_CITY_SEARCH.eventName
            )
        ))
    }

    fun onStreetClick() {
        // The street list is limited to the current city; with no street set, the preselection is
        // an empty list.
        dialogRouter.forward(SelectorScreen(
            StreetParams(
                cityId = current.value.city.id,
                selectedValue = listOfNotNull(current.value.street?.id),
                resultCode = getResultCodeByListener(onStreetSelected),
            )
        ))
    }

    fun onClearCityClick() {
        // Replaces every field with an address built only from the default city.
        current.accept(SingleAddress(defaultCity))
        // Called directly because the relay's filter may suppress the emission. If the city was
        // already the default and no street was set, both ids stay the same, and the cleared
        // number or corpus would otherwise remain on screen.
        fullUpdate(current.value!!)
    }

    fun onClearStreetClick() {
        current.accept(current.value!!.copy(street = null))
    }

    fun onDoneClick() {
        // Hands the whole current address to result listeners under this fixed code, then closes
        // the dialog.
        ResultBroadcasters.sendResult(31121994, current.value)
        dialogRouter.exit()
    }

    fun fullUpdate(address: SingleAddress) {
        viewState.updateCity(address.city, defaultCity)
        viewState.updateStreet(address.street)
        viewState.updateNumber(address.houseNumber)
        viewState.updateChar(address.houseChar)
        viewState.updateCorpus(address.corpus)
        viewState.updateBuilding(address.building)
    }

    private fun onCitySelected(id: Long) {
        // Picking the same city again does nothing, so the street and house details already
        // entered are kept; an unknown id is also ignored.
        if (id == current.value.city.id) {
            return
        }
        val city = cityInteractor.getById(id) ?: return
        // A new city starts a fresh address from that city alone, so the old street and house
        // fields are not copied over.
        current.accept(SingleAddress(city))
    }

    private fun onStreetSelected(id: Long) {
        // Whatever getById returns replaces the street, and a changed street id then triggers a
        // full redraw.
        val street = streetInteractor.getById(id)
        current.accept(current.value!!.copy(
            street = street
        ))
    }
}
