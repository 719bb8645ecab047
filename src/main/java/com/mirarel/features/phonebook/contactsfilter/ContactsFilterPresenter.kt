/*
 * Drives the contacts filter screen. It holds the current SpecialistFilter, lets the user change
 * it through selector dialogs, text input and clear actions, and shows a live result count. Every
 * change goes through accept or acceptWithBind, which push the new filter into filterSubject and
 * redraw the filter elements. The init block subscribes to that relay to keep the filter field
 * current and to fetch counts. Selector results come back through ResultListener instances
 * registered at the end of init, and search saves the filter before opening the contacts list.
 */
package com.mirarel.features.phonebook.contactsfilter

import com.core.models.data.city.City
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.ContactFilterAnalyticInteractor
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.models.data.phonebook.SpecialistFilter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.features.phonebook.contactsfilter.factory.VeltarioSpecialistsElementsFactory
import com.mirarel.features.phonebook.contactsfilter.factory.OtherAgenciesElementsFactory
import com.mirarel.features.phonebook.contactsfilter.factory.OtherRealtorsElementsFactory
import com.mirarel.navigation.Screens.ContactsListScreen
import com.fenritro.screens.address.city.CityParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.agency.AgenciesParams
import com.fenritro.spacescreens.department.DepartmentParams
import com.fenritro.spacescreens.position.PositionParams
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ContactsFilterPresenter(
    private val cityInteractor: CityInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val contactFilterHolder: ContactFilterHolder,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<ContactsFilterView>() {

    /**
     * Starts from the interactor's saved filter; afterwards only the filterSubject subscription in
     * init reassigns it.
     */
    private var filter: SpecialistFilter = contactFilterInteractor.getFilter()
    /**
     * Replays the latest filter to each new subscriber; it is seeded with the same value as the
     * field, so the count stream has a first value.
     */
    private val filterSubject = BehaviorRelay.createDefault<SpecialistFilter>(filter)


    private fun getDefaultCity(): City {
        return applicationCityInteractor.get()
    }

    /**
     * The holder receives the filter before the list screen is forwarded to, and that screen is
     * flagged as opened from the filter.
     */
    fun onSearchClick() {
        ContactFilterAnalyticInteractor.sendEventClickTheSearchButton(filter.specialistType)
        contactFilterInteractor.sendFilterEvents(filter)
        contactFilterInteractor.saveFilter(filter)
        contactFilterHolder.newFilter(filter)
        fragmentRouter.forward(ContactsListScreen(isOpenedFromFilter = true))
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun onSpecialistTypeClick() {
        viewState.showSpecialistTypeSheet(filter.specialistType)
    }

    /** CITY **/

    private val onCitySelected = ResultListener { result ->
        val cityId = (result as? List<Long>)?.firstOrNull() ?: return@ResultListener
        // Only the first selected id is used. A result that is not a list, an empty list, or an id
        // the city catalog does not return leaves the filter unchanged.
        val city = cityInteractor.getById(cityId) ?: return@ResultListener
        accept(filter.copy(city = city))
    }

    fun onCityClick() {
        // With no city in the filter, the selector opens with the application city preselected.
        val cityIds = listOf((filter.city ?: getDefaultCity()).id)
        val resultCode = getResultCodeByListener(resultListener = onCitySelected)
        val params = CityParams(cityIds, resultCode)
        dialogRouter.forward(SelectorScreen(params = params))
    }

    /** DEPARTMENT **/

    private val onDepartmentSelected = ResultListener { result ->
        val departmentIds = result as? List<Long> ?: return@ResultListener
        // An empty selection is stored as an empty list, whereas onDepartmentClear stores null.
        accept(filter.copy(departmentIds = departmentIds))
    }

    fun onDepartmentClick() {
        val departmentIds = filter.departmentIds ?: emptyList()
        val resultCode = getResultCodeByListener(resultListener = onDepartmentSelected)
        val params = DepartmentParams(departmentIds, resultCode)
        dialogRouter.forward(SelectorScreen(params = params))
    }

    /** POSITION **/

    private val onPositionSelected = ResultListener { result ->
        val positionIds = result as? List<Long> ?: return@ResultListener
        // As with departments, an empty selection becomes an empty list, not null.
        accept(filter.copy(positionIds = positionIds))
    }

    fun onPositionClick() {
        val positionIds = filter.positionIds ?: emptyList()
        val resultCode = getResultCodeByListener(resultListener = onPositionSelected)
        val params = PositionParams(positionIds, resultCode)
        dialogRouter.forward(SelectorScreen(params = params))
    }

    /** AGENCIES **/

    private val onAgenciesSelected = ResultListener { result ->
        val agencyIds = result as? List<Long> ?: return@ResultListener
        accept(filter.copy(agencyIds = agencyIds))
    }

    fun onAgenciesClick() {
        // The agencies selector receives the effective city id, falling back to the application
        // city as onCityClick does.
        val cityId = (filter.city ?: getDefaultCity()).id
        val agencyIds = filter.agencyIds ?: emptyList()
        val resultCode = getResultCodeByListener(resultListener = onAgenciesSelected)
        val params = AgenciesParams(cityId, agencyIds, resultCode)
        dialogRouter.forward(SelectorScreen(params = params))
    }

    // Placed after the result listeners so they are initialized before registerResult
    init {
        // accept passes its argument straight to getFilterElements, so redraws do not depend on
        // when this assignment runs.
        filterSubject.bindSubscriptionAsync({
            filter = it
        })

        // Each emission shows the loader at once, and debounce then waits for 500 ms of quiet.
        // Typing "Iv" then "Iva" within that window sends a single count request, for "Iva".
        // switchMapSingle drops a still-running request when a newer filter arrives, and
        // onErrorReturn turns a failed count into 0 so that one failure does not end the stream.
        val countObservable = filterSubject
            .observeOn(schedulers.main())
            .doOnNext {
                viewState.showLoader()
            }
            .observeOn(schedulers.io())
            .debounce(FILTER_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .switchMapSingle { emittedFilter ->
                contactFilterInteractor.getCount(emittedFilter)
                    .onErrorReturn {
                        0
                    }
            }

        // The error handler runs only if the stream itself terminates; the loader is then hidden
        // and counts stop updating.
        countObservable.bindSubscriptionAsync({ viewState.showCount(it) }, onError = {
            Timber.e(it)
            viewState.hideLoader()
        })

        KeyboardInfoHolder.observe().bindSubscriptionAsync({
            // The search button is hidden while the keyboard is open.
            viewState.changeSearchButtonVisibility(visible = !it.isOpen)
        })

        // Re-emits the seed value, which subscribers already received from the relay's default.
        // Debounce folds both emissions into one count request when they arrive within 500 ms.
        // This call also draws the initial elements with binding.
        acceptWithBind(filter)

        registerResult(onCitySelected)
        registerResult(onDepartmentSelected)
        registerResult(onPositionSelected)
        registerResult(onAgenciesSelected)
    }

    /** Filter changes **/

    fun onCodeOrFioChanged(value: String) {
        accept(filter.copy(fastFilter = value))
    }

    fun onClearClick() {
        // Keeps only the specialist type and resets the city to the application city; every other
        // field takes the SpecialistFilter constructor default.
        acceptWithBind(
            SpecialistFilter(
                specialistType = filter.specialistType,
                city = getDefaultCity()
            )
        )
        viewState.clearFocus()
    }

    fun onCityClear() {
        // Clearing the city restores the application city rather than null.
        accept(filter.copy(city = getDefaultCity()))
    }

    fun onDepartmentClear() {
        accept(filter.copy(departmentIds = null))
    }

    fun onPositionClear() {
        accept(filter.copy(positionIds = null))
    }

    fun onAgenciesClear() {
        accept(filter.copy(agencyIds = null))
    }

    fun onSpecialistTypeSelected(specialistType: SpecialistType) {
        // Keeps the current city, which may be null, and resets every other field to its
        // constructor default.
        acceptWithBind(
            SpecialistFilter(
                specialistType = specialistType,
                city = filter.city
            )
        )
        viewState.clearFocus()
    }

    private fun getFilterElements(filter: SpecialistFilter): List<FilterElement> {
        // The when is an expression over the enum with no else branch, so adding a SpecialistType
        // fails compilation until a factory is chosen here.
        val factory = when (filter.specialistType) {
            SpecialistType.VELTARIO -> {
                VeltarioSpecialistsElementsFactory(
                    filter,
                    getDefaultCity()
                )
            }
            SpecialistType.OTHER_AGENCIES -> {
                OtherAgenciesElementsFactory(
                    filter,
                    getDefaultCity()
                )
            }
            SpecialistType.OTHER_REALTORS -> {
                OtherRealtorsElementsFactory(
                    filter,
                    getDefaultCity()
                )
            }
        }
        return factory.create()
    }

    /**
     * Used for single-field edits. Whole-filter replacements (init, clear, type change) go through
     * acceptWithBind, which differs only in the view method it calls.
     */
    private fun accept(filter: SpecialistFilter) {
        filterSubject.accept(filter)
        val filterElements = getFilterElements(filter)
        viewState.updateFilter(filterElements)
    }

    private fun acceptWithBind(filter: SpecialistFilter) {
        filterSubject.accept(filter)
        val filterElements = getFilterElements(filter)
        viewState.updateFilterWithBind(filterElements)
    }

    companion object {
        /**
         * Quiet period before a count request is sent.
         */
        private const val FILTER_DEBOUNCE_MILLIS = 500L
    }
}
