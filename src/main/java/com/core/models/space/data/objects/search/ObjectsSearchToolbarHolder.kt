/*
 * Holds the object-search toolbar state as relays with starting values: a loading subtitle,
 * sorting hidden, subscribe icon visible, zero selected objects and the first tab. The subtitle
 * relay always has a current value. The init block copies each subtitle into a replay buffer.
 */
package com.core.models.space.data.objects.search

import com.core.models.data.objectssearch.IconVisibility
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ObjectsSearchToolbarHolder {

    /**
     * Unbounded ReplayRelay, so a late subscriber receives every subtitle accepted since
     * construction, not only the latest one.
     */
    private val buffer: ReplayRelay<SearchSubtitle> = ReplayRelay.create()

    private val subtitleRelay: BehaviorRelay<SearchSubtitle> =
        BehaviorRelay.createDefault(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))

    private val sortingIsVisibleRelay = BehaviorRelay.createDefault(false)

    private val subscribeIsVisibleRelay = BehaviorRelay.createDefault<IconVisibility>(
        IconVisibility.Visible
    )

    private val selectedObjectsRelay = BehaviorRelay.createDefault(0)

    private val selectedTab = BehaviorRelay.createDefault(0)

    /**
     * A BehaviorRelay emits its current value on subscribe, so the default loading subtitle is the
     * first entry in buffer.
     */
    init {
        // Every subtitle is mirrored into the replay buffer
        subtitleRelay.hide().subscribeBy(
            onNext = buffer::accept,
            onError = Timber::e
        )
    }
}
