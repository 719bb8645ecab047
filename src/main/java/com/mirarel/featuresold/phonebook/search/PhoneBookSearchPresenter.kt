/*
 * Drives a contact search screen: typed text goes into a query relay, is debounced and trimmed,
 * and is combined with stored latest searches. Queries of three or more characters restart a
 * paginator that loads contacts and groups them under city and type headers. Shorter queries show
 * recent queries and recent specialist cards instead. Every screen change passes through one state
 * relay, whose consecutive pairs are rendered and fire analytics when a recent section first
 * appears. Favorite changes are patched into the current state, and result clicks store the
 * current query before navigating.
 */
package com.mirarel.featuresold.phonebook.search

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.core.models.data.latestsearches.LatestSearches
import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.models.data.specialist.contact.ContactType
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CardPeopleBoxDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CardPeopleBoxElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.profile.ries.data.toProfile
import com.quararo.specialist.SpecialistInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.phonebook.LatestSearchesInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.featuresold.speciallist.SpecialistPreviewUi
import com.mirarel.featuresold.speciallist.toPreviewUi
import com.mirarel.navigation.Screens

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

/**
 * Implements four listener interfaces so that placeholder, recent-contact card, recent-query cell
 * and result-adapter callbacks all land in this presenter.
 */
class PhoneBookSearchPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val specialistInteractor: SpecialistInteractor,
    private val contactInteractor: ContactInteractor,
    private val latestSearchesInteractor: LatestSearchesInteractor,
    private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
    private val stubFacade: StubFacade,
    private val resource: ResourceManager,
    private val context: Context
) : RxMvpPresenter<PhoneBookSearchView>(),
    PlaceholderView.Listener,
    CardPeopleBoxDelegate.Listener,
    CellDelegate.Listener,
    SearchAdapter.Listener {

    companion object {
        /**
         * Query length from which a contact search runs; e.g. "ab" (2) shows latest searches,
         * "abc" (3) searches. The same threshold also decides which repeated queries are skipped
         * below.
         */
        const val LATEST_SEARCH_QUERY_MIN_LENGTH = 3
        /**
         * Quiet period after the last keystroke before a query is acted on, so fast typing yields
         * one search instead of one per character.
         */
        private const val QUERY_SEARCH_DEBOUNCE_MILLIS = 200L
    }

    /**
     * Holds the raw, untrimmed text last typed; it starts empty, so requestPage and the click
     * handlers can read it before any input.
     */
    private val queryRelay = BehaviorRelay.createDefault("")
    /**
     * Single source of screen state, starting in Progress; every view render comes from this
     * relay.
     */
    private val stateRelay = BehaviorRelay.createDefault<PhoneBookSearchState>(
        PhoneBookSearchState.Progress
    )

    /**
     * Loads results page by page through requestPage and reports data, empty, loading and error
     * outcomes back into stateRelay.
     */
    private val paginator = PaginatorV2<BaseContactPreviewUI>(
        requestFactory = { page -> requestPage(page) },
        viewController = object : PaginatorV2.EmptyViewController<BaseContactPreviewUI> {
            override fun showData(data: List<BaseContactPreviewUI>) {
                // Results go through mapItems in setContacts rather than straight to the view, so
                // that headers are inserted.
                setContacts(data)
            }

            override fun showEmptyView() {
                stateRelay.accept(PhoneBookSearchState.Empty)
            }

            override fun showEmptyProgress() {
                stateRelay.accept(PhoneBookSearchState.Progress)
            }

            override fun showEmptyError(error: Throwable) {
                stateRelay.accept(PhoneBookSearchState.Error(error))
            }
        }
    )

    init {
        // Each emission is a (previous, current) pair of states
        bindSubscription(stateRelay.hide().buffer(2, 1), {
            // buffer(2, 1) emits nothing until a second state arrives, so the initial Progress
            // only ever appears as the old state of the first pair and is not rendered by itself.
            val (oldState, newState) = it
            // Only a LatestSearches state has recent sections; any other previous state counts as
            // empty, so going from results back to a short query counts as the sections appearing
            // again.
            val (oldLatestSearches, oldLatestContacts)
                    = if (oldState is PhoneBookSearchState.LatestSearches) {
                oldState.latestSearches to oldState.latestContacts
            } else {
                emptyList<CellElement.SubheadTiny>() to emptyList<CardPeopleBoxElement>()
            }

            if (newState is PhoneBookSearchState.LatestSearches) {
                // Events fire only on an empty-to-non-empty change, so favorite updates that
                // re-emit the same non-empty lists do not repeat them.
                if (newState.latestContacts.isNotEmpty() && oldLatestContacts.isEmpty()) {
                    AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_CONTACTS_SHOWED)
                }
                if (newState.latestSearches.isNotEmpty() && oldLatestSearches.isEmpty()) {
                    AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_SEARCHES_SHOWED)
                }
            }

            viewState.render(newState)
        })

        // Debounced, trimmed query text; e.g. "  anna " becomes "anna" once typing pauses for 200
        // ms.
        val queryChanges = queryRelay
            .hide()
            .debounce(QUERY_SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .map {
                it
                    .trim()
                    .trimEnd()
            }

        // combineLatest waits until both sources have emitted, then re-emits when either changes,
        // so adding or clearing a stored search refreshes the short-query view.
        val searchParams = Observable.combineLatest(
            queryChanges,
            latestSearchesInteractor.observe(),
            BiFunction<String, LatestSearches, Pair<String, LatestSearches>> { query, latestSearches ->
                query to latestSearches
            })

        // A repeated full-length query is skipped; short queries always pass so latest searches stay fresh
        bindSubscriptionAsync(searchParams.distinctUntilChanged { old, new ->
            old.first == new.first && new.first.length >= LATEST_SEARCH_QUERY_MIN_LENGTH
        }.switchMapSingle { (query, latestSearches) ->
            getSpecialistProfilesByIds(latestSearches.contacts).onErrorReturnItem(emptyList()).map { latestContacts ->
                latestContacts.map {
                    // switchMapSingle drops a pending fetch when a newer pair arrives, so only the
                    // latest result reaches the subscriber; a failed profile fetch becomes an
                    // empty list instead of ending the stream.
                    CardPeopleBoxElement(
                        id = it.id,
                        text = it.name,
                        avatarUrl = it.photo.forSize(VeltarioImage.Size.W640H480),
                        isFavorite = it.isFavorite
                    )
                }
            }.map { latestContacts ->
                val latestQueries = latestSearches.queries.map {
                    // Each stored query becomes a plain text cell; onCellClick later reads the
                    // text back out of it.
                    CellElement.SubheadTiny(
                        firstText = TextValue.Strings(listOf(it)),
                        leftItem = ItemType.None
                    )
                }
                // The query travels with the mapped lists so the subscriber can choose between
                // search mode and latest-searches mode.
                Triple(query, latestContacts, latestQueries)
            }
        }, { (query, latestContacts, latestQueries) ->
            if (query.length >= LATEST_SEARCH_QUERY_MIN_LENGTH) {
                paginator.restart()
            } else {
                val state = PhoneBookSearchState.LatestSearches(
                    latestSearches = latestQueries,
                    latestContacts = latestContacts
                )
                stateRelay.accept(state)
            }
        })

        // skip(1) ignores the first emission, so only later favorite changes patch the displayed
        // state.
        val latestContactsState = favoriteSpecialistInteractor
            .observe()
            .skip(1)

        bindSubscriptionAsync(latestContactsState, { favorites ->
            val oldState = stateRelay.value
            // Only the two states that show favorite flags are rewritten; any other state is left
            // unchanged.
            when (oldState) {
                is PhoneBookSearchState.LatestSearches -> {
                    val newLatestContacts = oldState.latestContacts
                        .map { it.copy(isFavorite = it.id in favorites) }
                    stateRelay.accept(oldState.copy(latestContacts = newLatestContacts))
                }
                is PhoneBookSearchState.SearchResult -> {
                    val newSpecialists = oldState.specialists.map {
                        // Only SpecialistPreviewUi items carry the flag; every other item passes
                        // through unchanged.
                        if (it is SpecialistPreviewUi) it.copy(isFavorite = it.id in favorites) else it
                    }
                    stateRelay.accept(oldState.copy(specialists = newSpecialists))
                }
                else -> Unit
            }
        })
    }

    override fun onStubErrorActionClick() {
        paginator.refresh()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onCardPeopleBoxClickListener(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_CONTACTS_CLICK)
        fragmentRouter.forward(Screens.SpecialistScreen(id))
    }

    override fun onCellClick(item: CellElement) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_SEARCHES_CLICK)
        // Tapping a recent query only hands its text to the view; the search runs only if that
        // text comes back through onQueryChanged.
        viewState.setQuery(item.firstText.getText(context).toString())
    }

    override fun onSpecialistContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_RESULT_CLICK)
        // Stores the raw relay value as a latest search before leaving the screen; the agent and
        // agency handlers below do the same.
        latestSearchesInteractor.putQuery(queryRelay.value)
        fragmentRouter.forward(Screens.SpecialistScreen(id))
    }

    override fun onAgentContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_RESULT_CLICK)
        latestSearchesInteractor.putQuery(queryRelay.value)
        fragmentRouter.forward(Screens.AgentScreen(id))
    }

    override fun onAgencyContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_RESULT_CLICK)
        latestSearchesInteractor.putQuery(queryRelay.value)
        fragmentRouter.forward(Screens.AgencyScreen(id))
    }

    fun onQueryChanged(query: String) {
        // Every keystroke is pushed as is; debouncing and trimming happen downstream in init.
        queryRelay.accept(query)
    }

    /**
     * Clears stored recent contacts and, when in latest-searches mode, empties them in the shown
     * state at once; in any other state only the store is cleared.
     */
    fun clearContacts() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_CONTACTS_CLEAR)
        latestSearchesInteractor.clearContacts()
        val oldState = stateRelay.value
        if (oldState is PhoneBookSearchState.LatestSearches) {
            val newState = oldState.copy(latestContacts = emptyList())
            stateRelay.accept(newState)
        }
    }

    /**
     * Same pattern as clearContacts, applied to stored queries.
     */
    fun clearSearches() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_SEARCHES_CLEAR)
        latestSearchesInteractor.clearQueries()
        val oldState = stateRelay.value
        if (oldState is PhoneBookSearchState.LatestSearches) {
            val newState = oldState.copy(latestSearches = emptyList())
            stateRelay.accept(newState)
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Reads the relay directly, not the debounced stream, so a page uses the newest typed text,
     * which can be newer than the query that triggered the restart.
     */
    private fun requestPage(page: Int): Single<List<BaseContactPreviewUI>> {
        val query = queryRelay.value
            .trim()
            .trimEnd()
        // Fixed page size of 200 with 1-based pages: page 1 gives offset 0, page 3 gives offset
        // 400.
        val params = PaginationParams(200, (page - 1) * 200, query)
        return contactInteractor.findByQuery(params)
            .map {
                // Favorites are read once per page; later changes reach the results through the
                // favorites subscription in init.
                val favourites = favoriteSpecialistInteractor.get()
                it.map { contact ->
                    contact.toPreviewUi(contact.id in favourites)
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Every result delivery logs an edit-input event and writes the relay value back into the
     * view's query field.
     */
    private fun setContacts(contacts: List<BaseContactPreviewUI>) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_EDIT_SEARCH_INPUT)
        val query = queryRelay.value
        val items = mapItems(contacts)
        stateRelay.accept(PhoneBookSearchState.SearchResult(query, items))
        viewState.setQuery(queryRelay.value)
    }

    /**
     * Inserts a header before the first contact and wherever city or type changes; e.g. [A in X, B
     * in X, C in Y] becomes [header X, A, B, header Y, C]. An empty list still yields one
     * specialist header with an empty city.
     */
    private fun mapItems(list: List<BaseContactPreviewUI>): List<Any> =
        mutableListOf<Any>().apply {
            var city = list.firstOrNull()?.cityName ?: ""
            var cityType = list.firstOrNull()?.type ?: ContactType.SPECIALIST
            add(getHeader(city, cityType))
            list.forEach {
                if (city != it.cityName || cityType != it.type) {
                    city = it.cityName
                    cityType = it.type
                    add(getHeader(city, cityType))
                }
                add(it)
            }
        }

    /**
     * The header string resource is chosen by contact type, with the city name filled into it.
     */
    private fun getHeader(cityName: String, type: ContactType) : String = when(type) {
        ContactType.SPECIALIST -> resource.getString(R.string.pb_contacts_heading, cityName)
        ContactType.AGENT -> resource.getString(R.string.pb_other_agencies_specialists, cityName)
        ContactType.AGENCY -> resource.getString(R.string.pb_other_agencies, cityName)
    }

    /**
     * Reorders specialists to follow the order of ids; e.g. ids [7, 3] and a response [3, 7] give
     * [7, 3]. An id missing from the list gets index -1 and sorts first; favorites are reread for
     * each specialist.
     */
    private fun getSpecialistProfilesByIds(ids: List<Long>) =
        specialistInteractor.getByIds(ids).map { specialists ->
            specialists.sortedBy { id -> ids.indexOf(id.id) }.map {
                it.toProfile(it.id in favoriteSpecialistInteractor.get())
            }
        }
}
