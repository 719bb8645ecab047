/*
 * Drives the shows screen's tabs, top bar and search. A tab click sets the current page, hides
 * search and resets the query. Top bar states from ShowsTopBarHolder are stored per page, and
 * combining the page with that map pushes the matching search-icon flag to the view.
 */
package com.mirarel.featuresold.shows

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ShowsPresenter(
    override val schedulers: SchedulersProvider,
    private val showsQueueHolder: ShowsSearchHolder,
    private val resourceManager: ResourceManager,
    private val showsTopBarHolder: ShowsTopBarHolder,
    private val showsTabHolder: ShowsTabHolder
) : RxMvpPresenter<ShowsView>() {

    /**
     * Maps a page index to whether that page's top bar shows the search icon; the one map is
     * changed in place and then re-emitted.
     */
    private val topBarState = BehaviorRelay.createDefault<MutableMap<Int, Boolean>>(mutableMapOf())
    private val currentPage = BehaviorRelay.createDefault<Int>(0)
    private var isQueryEmpty = true

    init {

        // skip(1) drops the value the relay replays on subscription, so only later changes are
        // stored, each under the page current at that moment.
        showsTopBarHolder.observeTopBarState()
            .distinctUntilChanged()
            .skip(1)
            .bindSubscriptionAsync({ state ->
                topBarState.value!![currentPage.value!!] = state.withSearchIcon
                // Re-accepting the same map is what makes combineLatest emit again after the
                // in-place edit.
                topBarState.accept(topBarState.value!!)
            })

        showsTabHolder.observeTabRelay()
            .distinctUntilChanged()
            .bindSubscriptionAsync(viewState::changeVisibilityTab)

        // For a page with no entry yet, such as page 1 with map {0=true}, the lookup is null and
        // the view is not updated.
        Observable.combineLatest(
            currentPage.hide(),
            topBarState.hide(),
            BiFunction { t1: Int, t2: Map<Int, Boolean> -> Pair(t1, t2) }
        )
            .bindSubscriptionAsync({ pair ->
                pair.second[pair.first]?.let { viewState.updateTopBar(it) }
            })
    }

    /**
     * Only positions 0 and 1 send an event and change the page; any other position still hides
     * search and clears the query for the current page.
     */
    fun onTabClick(position: Int) {
        when (position) {
            0 -> {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_BUYERS)
                currentPage.accept(position)
            }
            1 -> {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_OPEN_OBJECTS)
                currentPage.accept(position)
            }
        }
        viewState.hideSearch()
        onQueryChange(String.empty())
    }

    fun onQueryChange(query: String) {
        isQueryEmpty = query.trim().isEmpty()
        val currentPage = currentPage.value!!
        showsQueueHolder.setQuery(ShowsSearchHolder.ShowsQuery(currentPage, query))
    }

    fun onSearchClick() {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECT_SHOWS_SEARCH)
    }
}
