/*
 * Drives a searchable, paged list of favorite contacts and, separately, their total count. Query
 * text goes through queryRelay and is debounced, deduplicated and filtered before it restarts the
 * paginator. The paginator then calls requestPage with the current query and reports each outcome
 * to its view controller, which turns it into a FavoritesContactsState on stateRelay. Every state
 * on stateRelay is passed to the view's render. A later signal from contactsHolder.needRefresh
 * reloads both the count and the list.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.phonebook.user.UserPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.features.phonebook.ContactsHolder
import com.mirarel.features.phonebook.delegates.ContactListener
import com.mirarel.navigation.Screens
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FavoritesContactsPresenter @Inject constructor(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val contactInteractor: ContactInteractor,
    private val contactsHolder: ContactsHolder,
    private val stubFacade: StubFacade
) : RxMvpPresenter<FavoritesContactsView>(),
    ContactListener,
    PlaceholderView.Listener {

    /**
     * Starts as an empty string, so the first value through the debounce chain passes the length
     * check and restarts the paginator with no filter, which triggers the first page load.
     */
    private val queryRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * Starts at Loading, so the view shows progress before the paginator reports anything.
     */
    private val stateRelay = BehaviorRelay.createDefault<FavoritesContactsState>(FavoritesContactsState.Loading)

    private val paginator = PaginatorV2(
        requestFactory = ::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<UserPreviewUi> {
            override fun showData(data: List<UserPreviewUi>) {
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
        }
    )

    init {
        getFavoriteUsersCount()

        queryRelay.hide()
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                // Queries of one or two characters are ignored and the current list stays. For
                // example "ab" does nothing, "abc" restarts the search, and clearing back to ""
                // restarts the unfiltered list.
                if (it.length < 3 && it.isEmpty().not()) return@bindSubscriptionAsync
                paginator.restart()
            }

        stateRelay.hide()
            .bindSubscriptionAsync(
                viewState::render
            )

        // skip(1) ignores the first value this stream emits, so only later signals reload the
        // count and the list.
        contactsHolder.needRefresh
            .skip(1)
            .bindSubscriptionAsync {
                getFavoriteUsersCount()
                paginator.restart()
            }
    }

    /**
     * The query is read from queryRelay when each page is requested, so every page after a restart
     * uses the newest query. The work runs on the IO scheduler and results arrive on the main
     * thread.
     */
    private fun requestPage(page: Int): Single<List<UserPreviewUi>> =
        contactInteractor.getFavoriteUsers(
            PaginationParams.create(
                page = page,
                pageSize = SPECIALISTS_PER_PAGE,
                query = queryRelay.value
            )
        )
            .map { it.map(User::toPreviewUi) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    /**
     * Retrying from the error stub calls paginator.refresh, not restart.
     */
    override fun onStubErrorActionClick() {
        paginator.refresh()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onSpecialistContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.FAVORITES_CONTACTS_CONTACT_CLICK)
        fragmentRouter.forward(Screens.SpecialistScreen(id))
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    /**
     * Loaded apart from the paged list, once at start and again on each refresh signal.
     */
    private fun getFavoriteUsersCount() {
        contactInteractor.getFavoriteUsersCount()
            .bindSubscriptionAsync { count ->
                viewState.showCount(count)
            }
    }

    companion object {
        /**
         * 50 is the page size sent with each request, and 200 ms is how long typing must pause
         * before a search restarts.
         */
        private const val SPECIALISTS_PER_PAGE = 50
        private const val DEBOUNCE_TIME = 200L
    }
}
