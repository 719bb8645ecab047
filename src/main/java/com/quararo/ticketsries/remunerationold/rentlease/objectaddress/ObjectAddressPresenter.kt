/*
 * Keeps an editable copy of an agency's object address, fills it from AgencyHolder and, once
 * district and street are set, writes the address fields back. When constructed, it starts
 * watching keyboard visibility, registers the two selector result listeners and starts loading.
 * Loading observes the holder, and looks up a city from the ticket only when the agency has none.
 * Field edits and selector picks replace the private working copy. The holder is changed only in
 * onDoneClick, after validation passes.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.quararo.ticketsries.remunerationold.rentlease.AgencyHolder
import com.fenritro.screens.address.district.DistrictParams
import com.fenritro.screens.address.street.StreetParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single

@InjectViewState
class ObjectAddressPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val streetInteractor: StreetInteractor,
    private val districtInteractor: DistrictInteractor,
    private val cityInteractor: CityInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val agencyHolder: AgencyHolder,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<ObjectAddressView>(), PlaceholderView.Listener {

    /**
     * Working copy of the agency. Each holder emission in loadData replaces it, so unsaved edits
     * are lost. Every edit swaps in a new copy instead of changing fields.
     */
    private var withAnotherAgencyParams = Agency()

    /**
     * Takes the first id from a list result; any other result, or an empty list, is ignored.
     */
    private val onDistrictSelected = ResultListener {
        (it as? List<Long>)?.firstOrNull()?.let { districtId -> onDistrictSelected(districtId) }
    }

    private val onStreetSelected = ResultListener {
        (it as? List<Long>)?.firstOrNull()?.let { streetId -> onStreetSelected(streetId) }
    }

    init {
        // Hides the create button while the keyboard is open. distinctUntilChanged stops repeated
        // calls when the same keyboard info is emitted again.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription { viewState.changeCreateButtonVisibility(!it.isOpen) }
        // These same listener objects are later passed to getResultCodeByListener, which gives the
        // selector screens their result codes.
        registerResult(onDistrictSelected)
        registerResult(onStreetSelected)
        // Starts the holder subscription. The stub error action calls this again to retry.
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onDoneClick() {
        // Inside run, idCity and the other names refer to the working copy's fields.
        withAnotherAgencyParams.run {
            if (checkRequiredFields()) {
                // Only the address fields are copied onto the holder's current agency, so its
                // other fields keep their held values.
                agencyHolder.set(
                    agencyHolder.get().copy(
                        idCity = idCity,
                        nameCity = nameCity,
                        idDistrict = idDistrict,
                        nameDistrict = nameDistrict,
                        idStreet = idStreet,
                        nameStreet = nameStreet,
                        houseNumber = houseNumber,
                        area = area,
                        flatNumber = flatNumber,
                        floor = floor
                    )
                )
                dialogRouter.exit()
            }
        }
    }

    /**
     * Both checks always run, so the district and street errors can show together. A field passes
     * if it has either a non-zero id or a non-empty name: id 0 with name null fails, but id null
     * with name "North" passes.
     */
    private fun checkRequiredFields(): Boolean {
        var result = true
        if (withAnotherAgencyParams.idDistrict.isNullOrZero() &&
            withAnotherAgencyParams.nameDistrict.isNullOrEmpty()
        ) {
            viewState.showDistrictError()
            result = false
        }
        if (withAnotherAgencyParams.idStreet.isNullOrZero() &&
            withAnotherAgencyParams.nameStreet.isNullOrEmpty()
        ) {
            viewState.showStreetError()
            result = false
        }
        return result
    }

    fun onHouseNumberChanged(houseNumber: String) {
        withAnotherAgencyParams = withAnotherAgencyParams.copy(houseNumber = houseNumber)
    }

    fun onFlatNumberChanged(flatNumber: String) {
        withAnotherAgencyParams = withAnotherAgencyParams.copy(flatNumber = flatNumber)
    }

    fun onFloorCountChanged(floorCount: String) {
        withAnotherAgencyParams = withAnotherAgencyParams.copy(
            floor = floorCount
        )
    }

    fun onAreaChanged(area: String) {
        withAnotherAgencyParams = withAnotherAgencyParams.copy(area = area)
    }

    /**
     * idCity and nameCity are kept, so the district and street selectors still open after a clear.
     */
    fun clearFields() {
        withAnotherAgencyParams = withAnotherAgencyParams.copy(
            idDistrict = null,
            nameDistrict = null,
            idStreet = null,
            nameStreet = null,
            houseNumber = null,
            area = null,
            flatNumber = null,
            floor = null
        )
        viewState.showData(withAnotherAgencyParams)
    }

    fun onDistrictClick() {
        // If no city id is known, the click does nothing.
        withAnotherAgencyParams.idCity?.let {
            dialogRouter.forward(
                SelectorScreen(
                    DistrictParams(
                        cityId = it,
                        selectedIds = listOfNotNull(withAnotherAgencyParams.idDistrict),
                        resultCode = getResultCodeByListener(onDistrictSelected)
                    )
                )
            )
        }
    }

    fun onClearDistrictClick() {
        withAnotherAgencyParams =
            withAnotherAgencyParams.copy(idDistrict = null, nameDistrict = null)
        viewState.clearDistrictName()
    }

    fun onStreetClick() {
        withAnotherAgencyParams.idCity?.let {
            dialogRouter.forward(
                SelectorScreen(
                    StreetParams(
                        cityId = it,
                        districts = listOfNotNull(withAnotherAgencyParams.idDistrict),
                        selectedIds = listOfNotNull(withAnotherAgencyParams.idStreet),
                        resultCode = getResultCodeByListener(onStreetSelected)
                    )
                )
            )
        }
    }

    fun onClearStreetClick() {
        withAnotherAgencyParams = withAnotherAgencyParams.copy(idStreet = null, nameStreet = null)
        viewState.clearStreetName()
    }

    private fun loadData() {
        // A city is looked up only when the id is null or 0 and the name is empty. Otherwise the
        // agency is passed through unchanged.
        agencyHolder.observe()
            .flatMapSingle { agency ->
                if (agency.idCity.isNullOrZero() && agency.nameCity.isNullOrEmpty()) {
                    getAgencyWithCity(agency)
                } else {
                    Single.fromCallable { agency }
                }
            }.bindSubscriptionAsync(
                onNext = {
                    withAnotherAgencyParams = it
                    viewState.showData(withAnotherAgencyParams)
                },
                onError = viewState::showError,
                onSubscribe = { viewState.showLoader() }
            )
    }

    private fun onDistrictSelected(districtId: Long) {
        // Picking the id that is already set does nothing. If getById returns null, the working
        // copy and the view stay as they are.
        if (withAnotherAgencyParams.idDistrict == null ||
            districtId != withAnotherAgencyParams.idDistrict
        ) {
            districtInteractor.getById(districtId)?.let {
                withAnotherAgencyParams = withAnotherAgencyParams.copy(
                    idDistrict = it.id,
                    nameDistrict = it.title
                )
                viewState.setDistrictName(it.title)
            }
        }
    }

    private fun onStreetSelected(streetId: Long) {
        if (withAnotherAgencyParams.idStreet == null ||
            streetId != withAnotherAgencyParams.idStreet
        ) {
            streetInteractor.getById(streetId)?.let {
                withAnotherAgencyParams = withAnotherAgencyParams.copy(
                    idStreet = it.id,
                    nameStreet = it.title
                )
                viewState.setStreetName(it.title)
            }
        }
    }

    /**
     * Uses the ticket's cityId, or the application city id when the ticket has none. If the city
     * lookup gives null, idCity and nameCity become null.
     */
    private fun getAgencyWithCity(agency: Agency): Single<Agency> =
        ticketInteractor.getById(ticketId.value)
            .flatMap { ticket ->
                cityInteractor.singleGetById(
                    id = ticket.cityId ?: applicationCityInteractor.getCityId()
                ).map {
                    agency.copy(idCity = it?.id, nameCity = it?.title)
                }
            }
}
