/*
 * Holds the current new-houses filter in a BehaviorRelay that starts with an empty
 * NewHousesFilter. As a result roomFilterData always has a value, and each new subscriber to
 * observe gets the latest filter at once.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import com.core.models.data.filter.oneValueOfRangeIsNotNull
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class RoomFilterHolder {
    private val filterDataBehaviour = BehaviorRelay.createDefault<NewHousesFilter>(NewHousesFilter())


    fun submitRoomFilterData(value: NewHousesFilter) = filterDataBehaviour.accept(value)
    val roomFilterData: NewHousesFilter get() = filterDataBehaviour.value
    /**
     * hide exposes the stream without letting callers push values. Only submitRoomFilterData does
     * that.
     */
    fun observe(): Observable<NewHousesFilter> = filterDataBehaviour.hide()

    /**
     * Builds the whole list before checking it, and is true if any range has a bound, any list is
     * non-empty or any flag is set. For example, a filter with only notLastFloor set gives true.
     */
    fun isFilledFilterFields(): Boolean = with(roomFilterData) {
        listOf(
                price.oneValueOfRangeIsNotNull(),
                square.oneValueOfRangeIsNotNull(),
                floorNumber.oneValueOfRangeIsNotNull(),
                !deadlines.isEmpty(),
                !repairs.isEmpty(),
                notFirstFloor,
                notLastFloor,
                ready
        ).any { it }
    }
}
