/*
 * Turns news list states into a tabs-visibility flag. acceptState pushes each state into a replay
 * relay. A subscription made in the constructor maps each state to true for Error, NoNews or
 * Loading and to false otherwise, and publishes the result through a behavior relay that starts at
 * true. Once NoNews has been seen, later states other than NoNews leave the flag unchanged.
 */
package com.mirarel.featuresold.news

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay
import com.mirarel.featuresold.news.list.NewsListState
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class NewsTabsVisibilityHolder(
    private val schedulers: SchedulersProvider
) {

    private val tabsVisibilityRelay = BehaviorRelay.createDefault(true)
    private val statusRelay = ReplayRelay.create<NewsListState>()

    init {
        statusRelay.hide().subscribeOn(schedulers.io()).subscribeBy(
            onNext = { status ->
                val hasReadState = status !is NewsListState.NoNews &&
                        statusRelay.values.contains(NewsListState.NoNews)
                if (!hasReadState) {
                    tabsVisibilityRelay.accept(
                        status is NewsListState.Error ||
                                status is NewsListState.NoNews ||
                                status is NewsListState.Loading
                    )
                }
            }
        )
    }

    fun observe(): Observable<Boolean> = tabsVisibilityRelay.hide()

    fun acceptState(state: NewsListState) {
        statusRelay.accept(state)
    }
}
