/*
 * Runs a two-page screen: it tracks the selected page and a per-page record of whether the top bar
 * shows a search icon, and combines the two to update the view. A tab click logs an event,
 * switches the page, hides the search and resets the query. The query is then published with the
 * page through the search holder. Tab visibility from the tab holder goes straight to the view.
 */
package com.mirarel.features.shows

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

  private var isQueryEmpty = true
  // Search icon visibility per page
  private val topBarState = BehaviorRelay.createDefault<MutableMap<Int, Boolean>>(mutableMapOf())
  // 0 - buyers, 1 - objects
  private val currentPage = BehaviorRelay.createDefault<Int>(0)

  init {
    // The holder's relay replays its current value on subscribe, so skip(1) drops that value and
    // only later changes are recorded.
    bindSubscriptionAsync(
      showsTopBarHolder.observeTopBarState()
        .distinctUntilChanged()
        .skip(1),
      { state ->
        val map = topBarState.value!!
        // The state is stored under the page that is current when it arrives, e.g. SEARCH on page
        // 1 gives {1=true}.
        map[currentPage.value!!] = state.withSearchIcon
        // Accepting the same mutated map again makes the relay emit, which re-runs the combine
        // below.
        topBarState.accept(map)
      }
    )

    bindSubscriptionAsync(
      showsTabHolder.observeTabRelay()
        .distinctUntilChanged(),
      viewState::changeVisibilityTab
    )

    bindSubscriptionAsync(
      Observable
        .combineLatest(
          currentPage.hide(),
          topBarState.hide(),
          BiFunction { t1: Int, t2: Map<Int, Boolean> -> t1 to t2 }
        ),
      { (page, map) ->
        val withSearchIcon = map[page] ?: return@bindSubscriptionAsync
        viewState.updateTopBar(withSearchIcon)
      }
    )
  }


  /**
   * Other positions keep the page but still hide the search and clear the query.
   */
  fun onTabClick(position: Int) {
    when (position) {
      0 -> {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_BUYERS)
        currentPage.accept(0)
      }
      1 -> {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_OPEN_OBJECTS)
        currentPage.accept(1)
      }
    }

    viewState.hideSearch()
    onQueryChange(String.empty())
  }

  fun onQueryChange(query: String) {
    isQueryEmpty = query.trim().isEmpty()
    val page = currentPage.value!!
    showsQueueHolder.setQuery(ShowsSearchHolder.ShowsQuery(page, query))
  }

  fun onSearchClick() {
    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECT_SHOWS_SEARCH)
  }

}
