/*
 * Presenter for the phone book screen. As soon as it is built it sends an open event and starts
 * loading, joining the user's profile stream with the favorite-specialist stream and rendering
 * Loading, then Content or Error. Each click handler sends its analytics event first, then acts.
 * Most handlers navigate through fragmentRouter. The city, group, department and agents handlers
 * first put a city-based SpecialistFilter into contactFilterHolder and then open the contacts
 * list. Retrying from the error stub simply runs loadData again.
 */
package com.mirarel.featuresold.phonebook

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.SpecialistFilter
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.ProfileUi
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesState
import com.mirarel.featuresold.speciallist.toPreviewUi
import com.mirarel.navigation.Screens
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class PhoneBookPresenter(
	override val schedulers: SchedulersProvider,
	private val profileInteractor: ProfileInteractorRies,
	private val cityInteractor: CityInteractor,
	private val phoneNumberFormatter: PhoneNumberFormatter,
	private val fragmentRouter: FragmentRouter,
	private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
	private val contactFilterHolder: ContactFilterHolder,
	private val specialistInteractor: SpecialistInteractor,
	private val stubFacade: StubFacade
) : RxMvpPresenter<PhoneBookView>(),
	PlaceholderView.Listener, PeopleCellDelegate.Listener {

	/**
	 * Both steps run during construction. The render(Loading) inside loadData goes through the
	 * view state, so it is recorded even though no view is attached yet.
	 */
	init {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_OPEN)
		loadData()
	}

	/**
	 * Retry rebuilds both streams from scratch by calling loadData, which renders Loading again
	 * first.
	 */
	override fun onStubErrorActionClick() {
		loadData()
	}

	override fun onStubActionClick() {
		stubFacade.onActionClick()
	}

	/**
	 * The cell's id is passed on as the specialist id, without a name.
	 */
	override fun onPeopleClickListener(item: PeopleCellElement) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_FAVORITE_CONTACT_CLICK)
		fragmentRouter.forward(Screens.SpecialistScreen(item.id))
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
		viewState.call()
	}

	fun onAllFavoritesClick() {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_ALL_FAVORITES_CLICK)
		fragmentRouter.forward(Screens.FavoritesContactsScreen)
	}

	fun onFilterClick() {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_CONTACT_FILTER_OPEN)
		fragmentRouter.forward(Screens.ContactsFilterScreen)
	}

	fun onManagerClick(id: Long, name: String?) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_MANAGER_OPEN)
		fragmentRouter.forward(Screens.SpecialistScreen(id, name))
	}

	fun onMyGroupClick(cityId: Long, managerId: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_GROUP_OPEN)
		// The manager id is turned into a string and stored in managerCodeOrFio. Every other field
		// comes from the city's default filter.
		contactFilterHolder.newFilter(getDefaultFilter(cityId).copy(managerCodeOrFio = managerId.toString()))
		fragmentRouter.forward(Screens.ContactsListScreen())
	}

	fun onDepartmentClick(cityId: Long, departmentId: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_DEPARTMENT_OPEN)
		contactFilterHolder.newFilter(getDefaultFilter(cityId).copy(departments = listOf(departmentId)))
		fragmentRouter.forward(Screens.ContactsListScreen())
	}

	fun onCityClick(cityId: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_CITY_OPEN)
		contactFilterHolder.newFilter(getDefaultFilter(cityId))
		fragmentRouter.forward(Screens.ContactsListScreen())
	}

	fun onOtherRealtorsClick(cityId: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_AGENTS_OPEN)
		contactFilterHolder.newFilter(getDefaultFilter(cityId).copy(specialistType = SpecialistType.OTHER_REALTORS))
		fragmentRouter.forward(Screens.ContactsListScreen())
	}

	/**
	 * Only the city is set, looked up by id through cityInteractor. All other filter fields keep
	 * their SpecialistFilter defaults.
	 */
	private fun getDefaultFilter(cityId: Long) = SpecialistFilter(
		city = cityInteractor.getById(cityId)
	)

	private fun loadData() {
		// Loading is shown until combineLatest has a value from both streams.
		viewState.render(PhoneBookState.Loading)

		val profile: Observable<ProfileUi> = profileInteractor
			.observe()
			.map { profile -> profile.toUi(cityInteractor, phoneNumberFormatter) }

		// Each new set of favorite ids triggers a network fetch with PaginationParams(3, 0). The
		// result is mapped to a state and at most three cells, sorted by fio and marked as
		// favorites with a chevron.
		val favorites: Observable<Pair<FavoritesState, List<PeopleCellElement>>> =
			favoriteSpecialistInteractor
				.observe()
				.observeOn(schedulers.io())
				.flatMapSingle { ids ->
					specialistInteractor
						.getByIdsFromNetwork(ids, PaginationParams(3, 0))
						.map { list -> list.map { it.toPreviewUi(isFavorite = true) } }
						.map { list ->
							when {
								// The order of the checks matters: more than three is tested
								// before empty. For example, 5 ids give Many(5), 0 ids give Empty,
								// and 1 to 3 ids give Some.
								ids.size > 3 -> FavoritesState.Many(ids.size)
								ids.isEmpty() -> FavoritesState.Empty
								else -> FavoritesState.Some
							} to list.sortedBy { it.fio }.take(3).map { ui ->
								PeopleCellElement(
									id = ui.id,
									text = ui.fio,
									position = ui.position,
									avatarUrl = ui.avatar.forSize(VeltarioImage.Size.W640H480),
									rightItemSecondType = RightItemType.CHEVRON,
									isFavorite = true
								)
							}
						}
				}

		// Nothing is emitted until both profile and favorites have produced a value. After that,
		// every new value from either stream renders a fresh Content. An error in either stream
		// renders Error instead.
		Observables.combineLatest(profile, favorites)
			.bindSubscriptionAsync(
				onNext = { (profile, favoritesPair) ->
					val (favoritesState, favorites) = favoritesPair
					PhoneBookData(profile, favorites, favoritesState).let {
						// Content carries the profile, the cell list and the favorites state,
						// bundled into one PhoneBookData.
						viewState.render(PhoneBookState.Content(it))
					}
				},
				onError = { error -> viewState.render(PhoneBookState.Error(error)) }
			)
	}
}
