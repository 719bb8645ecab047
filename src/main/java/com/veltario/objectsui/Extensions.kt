/*
 * Converts coordinates for the map library and joins a stream of flat previews with a stream of
 * selected ids. The joined stream marks each preview's selection state and emits once both sources
 * have emitted, then again on every later emission from either.
 */
package com.veltario.objectsui

import com.core.models.data.coordinates.LatLng
import com.core.models.data.flat.list.FlatsPreviewUi
import com.yandex.mapkit.geometry.Point
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun LatLng.toPoint() = Point(latitude, longitude)

fun Observable<List<FlatsPreviewUi>>.combineFlatsWithSelectedIds(
    source2: Observable<List<Long>>
): Observable<Pair<List<FlatsPreviewUi>, List<Long>>> {
    return Observable.combineLatest(
        this,
        source2,
        object : BiFunction<List<FlatsPreviewUi>, List<Long>, Pair<List<FlatsPreviewUi>, List<Long>>> {
            override fun apply(flats: List<FlatsPreviewUi>, selectedIds: List<Long>): Pair<List<FlatsPreviewUi>, List<Long>> {
                // The id check is linear in selectedIds for each flat. selectedIds is passed on
                // unchanged next to the marked copies.
                return flats.map { it.copy(isSelected = it.id in selectedIds) } to selectedIds
            }
        }
    )
}
