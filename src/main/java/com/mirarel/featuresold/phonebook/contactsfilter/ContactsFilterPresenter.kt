/*
 * Runs the contacts filter screen by holding the current SpecialistFilter, pushing each edit
 * through a relay and showing a live count of matching contacts. Text input, clear buttons and
 * selector dialogs all route their edits through accept or acceptWithBind. Those two methods emit
 * the new filter and rebuild the view's filter elements for the current specialist type. The relay
 * feeds both the filter field and a debounced count request. Dialog results return through
 * ResultListeners that are registered at construction, and search saves the filter and opens the
 * contacts list.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import com.core.models.data.city.City
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.ContactFilterAnalyticInteractor
import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.filter.filteradapter.FilterElement
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.featuresold.phonebook.contactsfilter.factory.VeltarioSpecialistsElementsFactory
import com.mirarel.featuresold.phonebook.contactsfilter.factory.OtherAgenciesElementsFactory
import com.mirarel.featuresold.phonebook.contactsfilter.factory.OtherRealtorsElementsFactory
import com.mirarel.navigation.Screens.ContactsListScreen
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.agency.AgenciesParams
import com.fenritro.screens.department.DepartmentParams
import com.fenritro.screens.position.PositionParams
import com.fenritro.selector.SelectorScreen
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
     * Read from applicationCityInteractor on every access, so it follows the current application
     * city rather than a value fixed at construction.
     */
    private val defaultCity: City
        get() = applicationCityInteractor.get()

    /**
     * Only the relay subscription in init assigns this field, so methods read the last value the
     * relay delivered.
     */
    private var filter = contactFilterInteractor.getFilter()

    /**
     * Starts with the saved filter and replays the latest value to new subscribers; a relay never
     * carries error or completion events.
     */
    private val filterSubject = BehaviorRelay.createDefault(filter)

    /**
     * The selector returns a list of ids and only the first is used; a result that is not a List,
     * or an empty list, leaves the filter unchanged.
     */
    private val onCitySelected = ResultListener { result ->
        (result as? List<Long>)
                ?.firstOrNull()
                ?.let(cityInteractor::getById)
                ?.let { accept(filter.copy(city = it)) }
    }

    /**
     * Replaces the department ids with the selection as a whole; an empty selection clears them,
     * and a non-list result is ignored.
     */
    private val onDepartmentSelected = ResultListener { result ->
        (result as? List<Long>)?.let { accept(filter.copy(departments = it)) }
    }

    private val onPositionSelected = ResultListener { result ->
        (result as? List<Long>)?.let { accept(filter.copy(positions = it)) }
    }

    private val onAgenciesSelected = ResultListener { result ->
        (result as? List<Long>)?.let { accept(filter.copy(agencies = it)) }
    }

    init {
        // Keeps the filter field in step with every value the relay emits, including the initial
        // one.
        filterSubject.bindSubscriptionAsync({
            filter = it
        })

        // Shows the loader on the main thread for each emission, then waits for 500 ms of quiet on
        // io before counting, and switchMapSingle drops an in-flight count once a newer filter
        // arrives. For example, keystrokes at 0, 200 and 400 ms show the loader three times but
        // send only one request, at 900 ms.
        filterSubject
                .observeOn(schedulers.main())
                .doOnNext { viewState.showLoader() }
                .observeOn(schedulers.io())
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMapSingle { emittedFilter ->
                    // Counts the emitted filter. A failed request shows 0 instead of ending the
                    // stream.
                    contactFilterInteractor.getCount(emittedFilter)
                            .onErrorReturn { 0 }
                }
                .bindSubscriptionAsync(
                        viewState::showCount,
                        onError = {
                            Timber.e(it)
                            viewState.hideLoader()
                        }
                )

        // Hides the search button while the keyboard is open and shows it again once the keyboard
        // closes.
        KeyboardInfoHolder.observe().bindSubscriptionAsync({ info ->
            viewState.changeSearchButtonVisibility(!info.isOpen)
        })

        // Re-emits the starting filter that the relay already holds, so the view receives its
        // first element list; the debounce merges both emissions into one count request.
        acceptWithBind(filter)
        registerResult(onCitySelected)
        registerResult(onDepartmentSelected)
        registerResult(onPositionSelected)
        registerResult(onAgenciesSelected)
    }

    /**
     * Every step uses the filter field, so it acts on the last value the relay subscription
     * delivered.
     */
    fun onSearchClick() {
        ContactFilterAnalyticInteractor.sendEventClickTheSearchButton(filter.specialistType)

        contactFilterInteractor.sendFilterEvents(filter)
        contactFilterInteractor.saveFilter(filter)
        contactFilterHolder.newFilter(filter)
        fragmentRouter.forward(ContactsListScreen(true))
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun onSpecialistTypeClick() {
        viewState.showSpecialistTypeSheet(filter)
    }

    /**
     * Preselects the filter's city, or the application city when none is set; the result code ties
     * the dialog's answer back to onCitySelected.
     */
    fun onCityClick() {
        dialogRouter.forward(
                SelectorScreen(
                        CityParams(
                                listOf(filter.city?.id ?: defaultCity.id),
                                getResultCodeByListener(onCitySelected)
                        )
                )
        )
    }

    fun onDepartmentClick() {
        dialogRouter.forward(
                SelectorScreen(
                        DepartmentParams(
                                filter.departments,
                                getResultCodeByListener(onDepartmentSelected)
                        )
                )
        )
    }

    fun onPositionClick() {
        dialogRouter.forward(
                SelectorScreen(
                        PositionParams(
                                filter.positions,
                                getResultCodeByListener(onPositionSelected)
                        )
                )
        )
    }

    /**
     * Agencies are offered for the filter's city, falling back to the application city, with the
     * agencies already chosen preselected.
     */
    fun onAgenciesClick() {
        dialogRouter.forward(
                SelectorScreen(
                        AgenciesParams(
                                filter.city?.id ?: defaultCity.id,
                                filter.agencies,
                                getResultCodeByListener(onAgenciesSelected)
                        )
                )
        )
    }

    /**
     * Every change emits a new filter, and the debounce in init collapses fast typing into a
     * single count request.
     */
    fun onCodeOrFioChanged(value: String) {
        accept(filter.copy(codeOrFio = value))
    }

    /**
     * Keeps only the specialist type, resets the city to the application city and leaves other
     * fields at SpecialistFilter's defaults, then pushes the result to the view through
     * updateFilterWithBind.
     */
    fun onClearClick() {
        acceptWithBind(SpecialistFilter(
                city = defaultCity,
                specialistType = filter.specialistType
        ))
        viewState.clearFocus()
    }

    /**
     * Clearing the city restores the application city instead of leaving the city empty.
     */
    fun onCityClear() {
        accept(filter.copy(city = defaultCity))
    }

    fun onDepartmentClear() {
        accept(filter.copy(departments = emptyList()))
    }

    fun onPositionClear() {
        accept(filter.copy(positions = emptyList()))
    }

    fun onAgenciesClear() {
        accept(filter.copy(agencies = emptyList()))
    }

    /**
     * Builds a new filter that keeps only the city, even when it is null, and the chosen type;
     * every other criterion falls back to its default.
     */
    fun onSpecialistTypeSelected(specialistType: SpecialistType) {
        acceptWithBind(SpecialistFilter(
                city = filter.city,
                specialistType = specialistType
        ))
        viewState.clearFocus()
    }

    /**
     * The when has no else branch and is used as an expression, so a new SpecialistType will not
     * compile until it gets a branch here.
     */
    private fun getFilterElements(filter: SpecialistFilter): List<FilterElement> =
            when (filter.specialistType) {
                SpecialistType.VELTARIO -> VeltarioSpecialistsElementsFactory(filter, defaultCity)
                SpecialistType.OTHER_AGENCIES -> OtherAgenciesElementsFactory(filter, defaultCity)
                SpecialistType.OTHER_REALTORS -> OtherRealtorsElementsFactory(filter, defaultCity)
            }.create()

    /**
     * Elements are built from the argument, not the filter field, because the field changes only
     * when the relay subscriber runs.
     */
    private fun accept(filter: SpecialistFilter) {
        filterSubject.accept(filter)
        viewState.updateFilter(getFilterElements(filter))
    }

    /**
     * Same as accept except that it calls updateFilterWithBind; it is used for the initial filter,
     * for a clear and for a change of type.
     */
    private fun acceptWithBind(filter: SpecialistFilter) {
        filterSubject.accept(filter)
        viewState.updateFilterWithBind(getFilterElements(filter))
    }
}
