/*
 * Builds the phone book screen: it reports analytics events, loads the profile together with a
 * favorites preview, and turns user clicks into navigation. Creating the presenter sends the open
 * event and starts a load. Later loads happen when contactsHolder.needRefresh emits or when the
 * user retries from the error stub. loadData merges the profile stream with the first favorites
 * and their total count into a single PhoneBookState for viewState. The group, department, city
 * and other-realtor handlers first put a filter into contactFilterHolder and only then open the
 * contact list screen.
 */
package com.mirarel.features.phonebook

import com.talmetec.AnalyticsInteractor
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.space.ContactInteractor
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.phonebook.SpecialistFilter
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.mirarel.features.phonebook.delegates.ContactListener
import com.mirarel.features.phonebook.favoritescontacts.FavoritesState
import com.mirarel.navigation.Screens
import io.reactivex.disposables.Disposable

class PhoneBookPresenter(
    override val schedulers: SchedulersProvider,
    private val profileInteractor: ProfileInteractorRies,
    private val cityInteractor: CityInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val fragmentRouter: FragmentRouter,
    private val contactFilterHolder: ContactFilterHolder,
    private val contactInteractor: ContactInteractor,
    private val contactsHolder: ContactsHolder,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<PhoneBookView>(), PlaceholderView.Listener, ContactListener {

    /**
     * Holds the running load subscription, assigned in onSubscribe. loadData disposes it first, so
     * a retry or refresh replaces the earlier pipeline instead of running next to it.
     */
    private var loadDisposable: Disposable? = null

    init {
        // Sent once for each presenter instance, because it runs in init and not on every view
        // attach.
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_OPEN)
        loadData()
        // The current value is skipped: data has just been loaded above
        contactsHolder.needRefresh
            .skip(1)
            .bindSubscriptionAsync(
                onNext = {
                    loadData()
                },
            )
    }


    /**
     * Retrying from the error stub reruns the whole load, starting again from the Loading state.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onSpecialistContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_FAVORITE_CONTACT_CLICK)
        // Unlike the manager and director clicks, no name is passed to the specialist screen here.
        fragmentRouter.forward(Screens.SpecialistScreen(id))
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun navigateToSearch() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_CLICK)
        fragmentRouter.forward(Screens.PhoneBookSearchScreen)
    }

    fun callSupport() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SUPPORT_CALL)
        // call is a one-execution command on the view, so a view that reattaches later does not
        // get it again.
        viewState.call()
    }

    fun onAllFavoritesClick() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_ALL_FAVORITES_CLICK)
        fragmentRouter.forward(Screens.FavoritesContactsScreen)
    }

    fun onFilterClick() {
        AnalyticsInteractor
            .sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_CONTACT_FILTER_OPEN)
        fragmentRouter.forward(Screens.ContactsFilterScreen)
    }

    fun onManagerClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_MANAGER_OPEN)
        // Tracked with an analytics event, while the matching director click below sends none.
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }

    fun onSalesDepartmentDirectorClick(id: Long, name: String) {
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }

    fun onMyGroupClick(
        cityId: Long,
        managerId: Long,
    ) {
        AnalyticsInteractor
            .sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_GROUP_OPEN)
        // The filter holds the city and a single-element manager list; every other field keeps the
        // default from getDefaultFilter.
        val filter = getDefaultFilter(cityId).copy(managerIds = listOf(managerId))
        // The filter is stored before navigating, so it is already in the holder when the list
        // screen opens.
        contactFilterHolder.newFilter(filter)
        fragmentRouter.forward(Screens.ContactsListScreen())
    }

    fun onDepartmentClick(
        cityId: Long,
        departmentId: Long,
    ) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_DEPARTMENT_OPEN)
        val filter = getDefaultFilter(cityId = cityId).copy(departmentIds = listOf(departmentId))
        contactFilterHolder.newFilter(filter)
        fragmentRouter.forward(Screens.ContactsListScreen())
    }

    fun onCityClick(cityId: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_CITY_OPEN)
        val filter = getDefaultFilter(cityId)
        contactFilterHolder.newFilter(filter)
        fragmentRouter.forward(Screens.ContactsListScreen())
    }

    fun onOtherRealtorsClick(cityId: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_AGENTS_OPEN)
        val filter =
            getDefaultFilter(cityId = cityId).copy(specialistType = SpecialistType.OTHER_REALTORS)
        contactFilterHolder.newFilter(filter)
        fragmentRouter.forward(Screens.ContactsListScreen())
    }

    /**
     * Only spaceCityId is set and the other SpecialistFilter fields keep their defaults. Each list
     * entry point starts from this base and narrows it with copy.
     */
    private fun getDefaultFilter(cityId: Long): SpecialistFilter {
        return SpecialistFilter(
            spaceCityId = cityId,
        )
    }

    private fun loadData() {
        // Disposing the previous load stops its emissions from rendering over the new one.
        loadDisposable?.dispose()
        // Rendered at once so the screen shows progress; the view keeps only the latest render, so
        // a later Content or Error replaces it.
        viewState.render(PhoneBookState.Loading)
        // Each profile emission fetches the favorites and their count again, so a profile change
        // re-renders the screen with up-to-date favorites.
        profileInteractor.observe()
            .map {
                // The country code is looked up from the profile's city before the profile's phone
                // numbers are formatted.
                it.toUi(
                    cityInteractor.getCountryCodeByCityId(it.cityId),
                    phoneNumberFormatter
                )
            }
            .flatMapSingle { profile ->
                val params = PaginationParams(FAVORITE_PREVIEW_COUNT, 0)
                // Asks for a page sized by FAVORITE_PREVIEW_COUNT, then pairs the preview items
                // with the profile for the next step.
                contactInteractor
                    .getFavoriteUsers(params)
                    .map { users -> users.map { it.toPreviewUi() } }
                    .map { users -> profile to users }
            }
            .flatMapSingle { (profile, favoriteUsers) ->
                contactInteractor.getFavoriteUsersCount()
                    .map {
                        // With a preview of 3: a count of 5 gives Many(5); 0 gives Empty; 1 to 3
                        // give Some, because the preview already shows all of them.
                        when {
                            it > FAVORITE_PREVIEW_COUNT -> FavoritesState.Many(it)
                            it == 0 -> FavoritesState.Empty
                            else -> FavoritesState.Some
                        }
                    }
                    .map { favoritesState -> Triple(profile, favoriteUsers, favoritesState) }
            }
            .bindSubscriptionAsync(
                onNext = { (profile, users, favoriteState) ->
                    PhoneBookData(profile, users, favoriteState)
                        .let(PhoneBookState::Content)
                        .let(viewState::render)
                },
                onError = { error ->
                    PhoneBookState.Error(error).let(viewState::render)
                },
                onSubscribe = { loadDisposable = it }
            )
    }

    private companion object {
        /**
         * Used both as the preview page size and as the limit above which the favorites state
         * becomes Many.
         */
        const val FAVORITE_PREVIEW_COUNT = 3
    }
}
