/*
 * Keeps the latest list of similar-object previews and lets subscribers follow changes, starting
 * from an empty list.
 */
package com.mirarel.features.shows.createagencyshow

import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.jakewharton.rxrelay2.BehaviorRelay

class SimilarObjectsHolder {

    private val objectsRelay: BehaviorRelay<List<SimilarObjectPreviewUi>>
            = BehaviorRelay.createDefault(emptyList())

    fun observe() = objectsRelay.hide()

    /**
     * The !! cannot fail: the relay starts with an empty list, and set accepts only non-null
     * lists.
     */
    fun get() = objectsRelay.value!!

    fun set(items: List<SimilarObjectPreviewUi>) {
        objectsRelay.accept(items)
    }
}
