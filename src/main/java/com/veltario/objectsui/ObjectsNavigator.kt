/*
 * Declares the navigation actions the objects screens call, and an implementation decides how each
 * destination opens. Callers pass only ids, flags and parcelable params, never screens or
 * fragments.
 */
package com.veltario.objectsui

import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.data.flat.list.FlatListParamsParcelable

interface ObjectsNavigator {

    fun forwardToSelectedFlatsScreen(hideButton: Boolean)

    /**
     * realtorId is -1 when a caller leaves it out.
     */
    fun forwardToDetailedFlat(
        flatId: Long,
        realtorId: Long = -1,
        shouldDisplayNewComplex: Boolean,
        isSearchByFilter: Boolean
    )

    fun forwardToCompilationTicketScreen(objectType: ObjectTypeParcelable)

    fun forwardToFlatsListNewComplexScreen(parameters: FlatListParamsParcelable)

    /**
     * officeId is 0 when a caller leaves it out.
     */
    fun forwardToRoomFilterFlatScreen(
        cityId: Long,
        officeId: Long = 0L,
    )

    fun forwardToNewComplex(newComplexId: Long, isSearchByFilter: Boolean)

    fun forwardToNewComplexMap(newComplexId: Long, isSearchByFilter: Boolean)

}
