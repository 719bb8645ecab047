/*
 * Runs the phone book search screen. Typed text goes into queryRelay, is debounced and trimmed,
 * then combined with the stored latest searches. Queries shorter than 3 characters produce a
 * latest-searches state with resolved contact cards. Longer queries restart the paginator, whose
 * pages become a result list with city and type headers. List states flow through stateRelay,
 * whose subscription pairs each state with the one before it to send "shown" analytics, then
 * renders it. A result listener keyed 1916 patches favorite flags in the current state until
 * onDestroy removes it.
 */
package com.mirarel.features.phonebook.search

import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.models.data.latestsearches.LatestSearches
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CardPeopleBoxDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CardPeopleBoxElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.phonebook.Contact
import com.veltario.models.data.phonebook.ContactType
import com.veltario.models.data.phonebook.user.UserPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.phonebook.LatestSearchesInteractor
import com.mirarel.features.phonebook.delegates.ContactListener
import com.mirarel.navigation.Screens.AgentScreen
import com.mirarel.navigation.Screens.SpecialistScreen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class PhoneBookSearchPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val contactInteractor: ContactInteractor,
    private val latestSearchesInteractor: LatestSearchesInteractor,
    private val stubFacade: StubFacade,
    private val resource: ResourceManager,
    private val context: Context
) : RxMvpPresenter<PhoneBookSearchView>(),
    PlaceholderView.Listener,
    CardPeopleBoxDelegate.Listener,
    CellDelegate.Listener,
    ContactListener {

    /**
     * Starts at "" so that, once latest searches emit and the 500 ms debounce passes,
     * combineLatest produces a first short-query pair and the latest-searches state appears
     * without any typing.
     */
    private val queryRelay = BehaviorRelay.createDefault("")
    /**
     * The initial Progress gives buffer(2, 1) a predecessor, so the first real state already
     * arrives as the second element of a pair.
     */
    private val stateRelay = BehaviorRelay.createDefault<PhoneBookSearchState>(PhoneBookSearchState.Progress)
    /**
     * Whole-list states (empty, progress, error, data) go through stateRelay. Per-page progress
     * and errors go straight to viewState, so they never replace the list state.
     */
    private val paginator = PaginatorV2(
        requestFactory = ::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<Contact> {

            override fun showData(data: List<Contact>) {
                setContacts(data)
            }

            override fun showEmptyView() {
                stateRelay.accept(PhoneBookSearchState.Empty)
            }

            override fun showEmptyProgress() {
                stateRelay.accept(PhoneBookSearchState.Progress)
            }

            override fun showEmptyError(error: Throwable) {
                stateRelay.accept(PhoneBookSearchState.Error(error = error))
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }
        }
    )

    init {
        bindSubscription(
            stateRelay
                .hide()
                .buffer(2, 1)
        ) { states ->
            val first = states[0]
            val second = states[1]

            // Any previous state that is not LatestSearches counts as having empty lists. Going
            // from SearchResult back to LatestSearches with contacts therefore sends the shown
            // event again.
            val lastState = if (first is PhoneBookSearchState.LatestSearches) {
                first.latestSearches to first.latestContacts
            } else {
                emptyList<CellElement.SubheadTiny>() to emptyList<CardPeopleBoxElement>()
            }

            val (lastSearches, lastContacts) = lastState

            if (second is PhoneBookSearchState.LatestSearches) {
                // Fires only on the change from empty to non-empty. With previous contacts [] and
                // new [A], the event is sent; with [A] and then [A, B], it is not.
                if (second.latestContacts.isNotEmpty() && lastContacts.isEmpty()) {
                    AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_CONTACTS_SHOWED)
                }

                if (second.latestSearches.isNotEmpty() && lastSearches.isEmpty()) {
                    AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_SEARCHES_SHOWED)
                }
            }

            viewState.render(second)
        }

        bindSubscriptionAsync(
            Observable
                .combineLatest(
                    queryRelay
                        .hide()
                        .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
                        .map {
                            it
                                .trim()
                                .trimEnd()
                        },
                    latestSearchesInteractor.observe(),
                    BiFunction<String, LatestSearches, Pair<String, LatestSearches>> { query, data -> query to data }
                )
                .distinctUntilChanged { (query, _), (newQuery) ->
                    query == newQuery && newQuery.length >= 3
                }
                .switchMapSingle { (query, data) ->
                    val contacts = if (data.contacts.isNotEmpty() && query.length < 3) {
                        contactInteractor
                            .getRealtorsByIds(data.contacts)
                            .subscribeOn(schedulers.io())
                            .onErrorResumeNext(Single.just(emptyList()))
                            .map { profiles ->
                                profiles.map {
                                    CardPeopleBoxElement(
                                        id = it.id,
                                        text = it.fullName,
                                        avatarUrl = it.photo.orEmpty(),
                                        isFavorite = it.isFavorite
                                    )
                                }
                            }
                    } else {
                        // Long queries show paginated results instead, so no contact lookup is
                        // made.
                        Single.fromCallable { emptyList<CardPeopleBoxElement>() }
                    }

                    contacts
                        .map { profiles ->
                            val cells = data
                                .queries
                                .map {
                                    CellElement.SubheadTiny(
                                        id = null,
                                        firstText = TextValue.Strings(listOf(it)),
                                        rightSecondItem = ItemType.None
                                    )
                                }
                            Triple(query, profiles, cells)
                        }.sendMetrics(
                            PhoneBookAnalyticsEvent.PHONEBOOK_CARD_VELTARIO_OPEN_START,
                            PhoneBookAnalyticsEvent.PHONEBOOK_CARD_VELTARIO_OPEN_ERROR
                        )
                }
        ) { (query, contacts, searches) ->
            if (query.length >= 3) {
                paginator.restart()
            } else {
                stateRelay.accept(
                    PhoneBookSearchState.LatestSearches(
                        latestSearches = searches,
                        latestContacts = contacts
                    )
                )
            }
        }

        // Expects the result to be a Pair of specialist id and new favorite flag. Only the state
        // on screen is patched. A state shown later is built from fresh data instead.
        ResultBroadcasters.setResultListener(1916) { result ->
            val (specialistId, isFavorite) = result as Pair<Long, Boolean>

            // The relay was created with a default value, so value is always set here.
            when (val state = stateRelay.value!!) {
                is PhoneBookSearchState.LatestSearches -> {
                    val updateData = state.latestContacts.map {
                        if (it.id == specialistId) it.copy(isFavorite = isFavorite) else it
                    }
                    stateRelay.accept(state.copy(latestContacts = updateData))
                }
                is PhoneBookSearchState.SearchResult -> {
                    // Result lists mix header strings with UserPreviewUi items. Only preview items
                    // whose id matches get the new flag, and everything else keeps its position
                    // unchanged.
                    val updateData = state.specialists.map { value ->
                        if (value is UserPreviewUi) {
                            value.takeIf { it.id == specialistId }
                                ?.copy(isFavorite = isFavorite) ?: value
                        } else {
                            value
                        }
                    }
                    stateRelay.accept(state.copy(specialists = updateData))
                }
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener under the same key that init registered.
        ResultBroadcasters.removeResultListener(1916)
    }

    override fun onStubErrorActionClick() {
        // Reloads the list after the error stub's action is tapped.
        paginator.refresh()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onCardPeopleBoxClickListener(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_CONTACTS_CLICK)

        fragmentRouter.forward(SpecialistScreen(specialistId = id))
    }

    override fun onCellClick(item: CellElement) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_SEARCHES_CLICK)

        // Only puts the text into the view's input. The search runs once the view reports the new
        // text back through onQueryChanged.
        viewState.setQuery(item.firstText.getText(context))
    }

    override fun onSpecialistContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_RESULT_CLICK)

        // Saves the raw, untrimmed query before navigating. The resulting emission from
        // latestSearchesInteractor is suppressed by distinctUntilChanged when the query has 3 or
        // more characters.
        latestSearchesInteractor.putQuery(queryRelay.value)

        fragmentRouter.forward(SpecialistScreen(specialistId = id))
    }

    override fun onAgentContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_RESULT_CLICK)

        latestSearchesInteractor.putQuery(queryRelay.value)

        fragmentRouter.forward(AgentScreen(agentId = id))
    }

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    fun clearContacts() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_CONTACTS_CLEAR)

        latestSearchesInteractor.clearContacts()
        (stateRelay.value as? PhoneBookSearchState.LatestSearches)?.let {
            stateRelay.accept(it.copy(latestContacts = emptyList()))
        }
    }

    fun clearSearches() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_LAST_SEARCHES_CLEAR)

        latestSearchesInteractor.clearQueries()
        (stateRelay.value as? PhoneBookSearchState.LatestSearches)?.let {
            stateRelay.accept(it.copy(latestSearches = emptyList()))
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun loadPage() {
        paginator.loadNewPage()
    }

    @Suppress("MagicNumber")
    private fun requestPage(page: Int): Single<List<Contact>> = contactInteractor
        .findByQuery(
            PaginationParams.create(
                page = page,
                pageSize = 50,
                query = queryRelay.value.trim().trimEnd()
            )
        )
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    private fun setContacts(contacts: List<Contact>) {
        // Sent each time the paginator delivers data, including for every new page.
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.PHONEBOOK_SEARCH_EDIT_SEARCH_INPUT)

        stateRelay.accept(
            PhoneBookSearchState.SearchResult(
                query = queryRelay.value,
                specialists = mapItems(contacts)
            )
        )
    }

    /**
     * Inserts a header before the first contact and whenever city or type differs from the
     * previous contact. For example, [A(X, USER), B(X, USER), C(X, AGENT)] becomes [H(X, USER), A,
     * B, H(X, AGENT), C]. An empty list yields a single header with an empty city and USER type.
     */
    private fun mapItems(list: List<Contact>): List<Any> {
        val result = mutableListOf<Any>()
        var city = list.firstOrNull()?.cityName.orEmpty()
        var type = list.firstOrNull()?.type ?: ContactType.USER

        result.add(getHeader(city, type))

        list.forEach {
            if (city != it.cityName || type != it.type) {
                city = it.cityName
                type = it.type
                result.add(getHeader(city, type))
            }

            result.add(it.toPreviewUi())
        }

        return result
    }

    /**
     * A null city name is inserted into the heading text as an empty string.
     */
    private fun getHeader(cityName: String?, type: ContactType) = when(type) {
        ContactType.USER -> resource.getString(R.string.pb_contacts_heading, cityName.orEmpty())
        ContactType.AGENT -> resource.getString(R.string.pb_other_agencies_specialists, cityName.orEmpty())
    }
}
