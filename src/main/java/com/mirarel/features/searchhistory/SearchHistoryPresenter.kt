/*
 * Runs the two-tab search history screen and keeps the current page and, for each page, a flag for
 * whether the top bar shows a search icon. Changes from the top bar holder and tab clicks set the
 * flag for the current page, and a combined stream of page and flags pushes it to the view. Tab
 * clicks also hide search and send an empty query for the current page to the search holder. The
 * result listener set up in init is removed in onDestroy.
 */
package com.mirarel.features.searchhistory

import com.talmetec.sendToAnalytic
import com.core.models.data.control.SearchHistorySpaceSegments.SEARCHES
import com.core.models.data.control.SearchHistorySpaceSegments.SUBSCRIPTIONS
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.searchhistory.analytics.SearchHistoryAnalyticEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SearchHistoryPresenter(
        override val schedulers: SchedulersProvider,
        private val fragmentRouter: FragmentRouter,
        private val subscribesSearchHolder: SubscribesSearchHolder,
        subscribesTopBarHolder: SubscribesTopBarHolder
) : RxMvpPresenter<SearchHistoryView>() {
    /**
     * Maps a page id to its search-icon flag. The map is changed in place and then accepted again
     * so that observers receive the update.
     */
    private val topBarState = BehaviorRelay.createDefault<MutableMap<Int, Boolean>>(mutableMapOf())
    private val currentPage = BehaviorRelay.createDefault(0)
    private var isQueryEmpty: Boolean = true

    init {
        // Switch to the subscriptions tab when another screen asks for it
        ResultBroadcasters.setResultListener(4558966) {
            viewState.setTabIndex(SUBSCRIPTIONS.id)
        }

        // skip(1) drops the value the holder replays on subscription, so only later changes are
        // recorded. For example, the initial NONE is skipped and a later SEARCH sets the current
        // page's flag to true.
        bindSubscriptionAsync(
                subscribesTopBarHolder.observeTopBarState()
                        .distinctUntilChanged()
                        .skip(1),
                {
                    topBarState.value!!.apply {
                        this[currentPage.value!!] = it.withSearchIcon
                    }.also { topBarState.accept(it) }
                }
        )

        bindSubscriptionAsync(
                Observable.combineLatest(
                        currentPage.hide(),
                        topBarState.hide(),
                        BiFunction<Int, MutableMap<Int, Boolean>, Pair<Int, MutableMap<Int, Boolean>>> { page, states ->
                            Pair(page, states)
                        }
                ),
                {
                    // A page with no flag yet gives null and leaves the top bar unchanged.
                    it.second[it.first]?.let { withSearchIcon ->
                        viewState.updateTopBar(withSearchIcon)
                    }
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(4558966)
    }

    fun onTabClick(position: Int) {
        val requestedTab = when (position) {
            SEARCHES.id -> SEARCHES
            SUBSCRIPTIONS.id -> SUBSCRIPTIONS.also { SearchHistoryAnalyticEvent.HISTORY_SUBSCRIBE_OPEN.sendToAnalytic() }
            else -> null
        }

        if (requestedTab != null) {
            currentPage.accept(requestedTab.id)
        }

        // The flag is true only when the subscriptions tab was clicked. An unknown position keeps
        // the old page but still sets that page's flag to false.
        topBarState.value!!.apply {
            this[currentPage.value!!] = position == SUBSCRIPTIONS.id
        }.also { topBarState.accept(it) }

        viewState.hideSearch()
        onQueryChange(String.empty())
    }

    fun onCloseClick() {
        fragmentRouter.exit()
    }

    fun onQueryChange(query: String) {
        isQueryEmpty = query.trim().isEmpty()
        subscribesSearchHolder.setQuery(
                SubscribesSearchHolder.SubscribeQuery(
                        page = currentPage.value!!,
                        value = query
                )
        )
    }
}
