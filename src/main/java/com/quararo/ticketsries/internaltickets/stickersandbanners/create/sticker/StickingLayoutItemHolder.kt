/*
 * Keeps the latest draft layout attachment in a BehaviorRelay, so a subscriber receives the
 * current item at once and then every later one.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Холдер, который хранит "черновой" инстанс(объект) аттача стикер макета.
 */
class StickingLayoutItemHolder {

    /**
     * Starts empty, so observers get nothing until the first set call. The relay never emits an
     * error or completion.
     */
    private val layoutItem = BehaviorRelay.create<StickingLayoutItem>()

    fun set(item: StickingLayoutItem) {
        layoutItem.accept(item)
    }

    /**
     * hide() exposes only the Observable side, so callers can push items only through set.
     */
    fun observe(): Observable<StickingLayoutItem> {
        return layoutItem.hide()
    }
}
