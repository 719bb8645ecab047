package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.core.models.data.filter.oneValueOfRangeIsNotNull
import com.veltario.filter.newhouses.NewHousesFilter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Keeps the current room filter and publishes its changes.
 */
class RoomFilterHolder {

    /**
     * The empty default means the value is never null, so the !! in roomFilterData holds. New
     * subscribers get the current filter at once.
     */
    private val filterDataBehaviour: BehaviorRelay<NewHousesFilter> = BehaviorRelay.createDefault(NewHousesFilter())

    fun submitRoomFilterData(value: NewHousesFilter) {
        filterDataBehaviour.accept(value)
    }

    val roomFilterData: NewHousesFilter get() = filterDataBehaviour.value!!

    /**
     * hide() stops observers from pushing values. Changes go only through submitRoomFilterData.
     */
    fun observe(): Observable<NewHousesFilter> = filterDataBehaviour.hide()

    fun isFilledFilterFields(): Boolean {
        val filledInputs = with(roomFilterData) {
            arrayOf(
                price.oneValueOfRangeIsNotNull(),
                square.oneValueOfRangeIsNotNull(),
                floorNumber.oneValueOfRangeIsNotNull(),
                deadlines.isNotEmpty(),
                repairs.isNotEmpty(),
                ready,
                excludeFirstFloor,
                excludeLastFloor
            )
        }
        // True if any one field is set. A range counts when either end is set.
        return filledInputs.any { it }
    }

}
