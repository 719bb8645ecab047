/*
 * Describes one map row of the event list: an optional screen key, an optional object id and the
 * point that gets marked.
 */
package com.quararo.calendar.eventdetailedold.adapter.elements

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.map.view.YandexMapPoint

/**
 * As a data class, its equality includes the private `objectId`, so the adapter's diff treats a
 * changed id as changed content.
 */
data class MapBlockElement(
    override val key: ScreenElementKey? = null,
    private val objectId: Long? = null,
    val point: YandexMapPoint,
) : ScreenElement
