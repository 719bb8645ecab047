/*
 * Drives a screen that lists the user's favorite specialists and filters them by name. Changes to
 * the favorite ids and debounced query text both restart the paginator, which pulls pages through
 * requestPage. The paginator's callbacks turn each result into a FavoritesContactsState pushed
 * into stateRelay, and that relay is forwarded to the view's render. Cell clicks open the
 * specialist screen, back exits, and placeholder actions either refresh the paginator or go to
 * stubFacade.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.specialist.SpecialistInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.navigation.Screens
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@InjectViewState
class FavoritesContactsPresenter(
    private val specialistInteractor: SpecialistInteractor,
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<FavoritesContactsView>(), PeopleCellDelegate.Listener, PlaceholderView.Listener {

    /**
     * Starts empty, so the first load is unfiltered; requestPage reads the current value when a
     * page is fetched, not when the restart was triggered.
     */
    private val queryRelay = BehaviorRelay.createDefault<String>(String.empty())

    /**
     * As a BehaviorRelay it hands its latest state to the render subscription made in init, so the
     * view gets Loading before any page arrives.
     */
    private val stateRelay = BehaviorRelay.createDefault<FavoritesContactsState>(FavoritesContactsState.Loading)

    /**
     * Apart from the default value, the four callbacks of this controller are the only writers of
     * stateRelay.
     */
    private val paginator = PaginatorV2(::requestPage, object : PaginatorV2.EmptyViewController<PeopleCellElement> {

        override fun showData(data: List<PeopleCellElement>) {
            stateRelay.accept(FavoritesContactsState.Content(data))
        }

        override fun showEmptyView() {
            stateRelay.accept(FavoritesContactsState.Empty)
        }

        override fun showEmptyProgress() {
            stateRelay.accept(FavoritesContactsState.Loading)
        }

        override fun showEmptyError(error: Throwable) {
            stateRelay.accept(FavoritesContactsState.Error(error))
        }
    })

    init {
        // distinctUntilChanged stops an identical id list from reloading; each real change updates
        // the shown count and restarts paging from the first page.
        favoriteSpecialistInteractor.observe()
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                viewState.showCount(it.size)

                paginator.restart()
            }

        // Search restarts only for queries of at least 3 characters or a cleared query
        queryRelay.hide()
            .debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                // The query has already passed a 200 ms debounce. For example "ab" does not
                // restart but "abc" does, and clearing the field to "" restarts so the unfiltered
                // list comes back.
                if (it.length >= 3 || it.isEmpty()) {
                    paginator.restart()
                }
            }

        // Every state, including the initial Loading, reaches the view through this one
        // subscription.
        stateRelay.hide()
            .bindSubscriptionAsync(viewState::render)
    }

    /**
     * Pages hold 200 ids and are fetched from the network; while a query is set, the first page
     * fetches every page and later pages are empty. The name filter runs on the device
     * after each page arrives, so a page can come back shorter than 200 or empty.
     */
    private fun requestPage(page: Int): Single<List<PeopleCellElement>> {
        // fromCallable reads the favorite ids at subscription time, on the io scheduler set below,
        // so each page sees the current favorites.
        return Single
            .fromCallable { favoriteSpecialistInteractor.get() }
            .flatMap { favoritesIds ->
                val query = queryRelay.value.orEmpty()
                // Page n is fetched only while there are at least 200 × (n − 1) ids, and with a
                // query only page 1 is fetched. With 450 ids and no query, page 3 passes (450 ≥
                // 400) and page 4 gets an empty list (450 < 600).
                if (favoritesIds.size >= 200 * (page - 1) && (query.isEmpty() || page == 1)) {
                    // With a query, 450 ids give (450 + 199) / 200 = 3 pages fetched in one go.
                    // With 0 ids, maxOf keeps it at 1.
                    val pageCount = if (query.isEmpty()) 1 else maxOf(1, (favoritesIds.size + 199) / 200)
                    // concatMap runs the requests one after another and keeps page order. Every
                    // request sends the full id list and selects the slice only through the page
                    // parameters.
                    Observable.range(page, pageCount)
                        .concatMap { specialistInteractor.getByIdsFromNetwork(favoritesIds, PaginationParams.create(it, 200)).toObservable() }
                        .toList()
                        .map { pages -> pages.flatten() }
                } else {
                    Single.just(emptyList())
                }
            }
            .map { list -> list.filter { it.fio.contains(queryRelay.value, ignoreCase = true) } }
            .map { list ->
                list.map { specialist ->
                    PeopleCellElement(
                        id = specialist.id,
                        text = specialist.fio,
                        position = specialist.position,
                        avatarUrl = specialist.avatarUrl,
                        rightItemSecondType = RightItemType.CHEVRON,
                        isClickable = true
                    )
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Retry from the error placeholder reruns paging through the paginator rather than calling
     * requestPage directly.
     */
    override fun onStubErrorActionClick() {
        paginator.refresh()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The analytics event is sent before navigation, with the cell id as the specialist id.
     */
    override fun onPeopleClickListener(item: PeopleCellElement) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.FAVORITES_CONTACTS_CONTACT_CLICK)
        fragmentRouter.forward(Screens.SpecialistScreen(item.id))
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    /**
     * Only stores the text; debouncing, the length rule and the restart all happen in the
     * subscription set up in init.
     */
    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }
}
