package com.mirarel.features.news

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay
import com.mirarel.features.news.list.NewsListState
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Whether the news tabs hide the search: the news lists report their states here, and while no
 * list has come out empty, an error, an empty or a loading list hides it.
 */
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
