/*
 * Summary of one room-count group of flats. The extended four-room flag is true only when
 * useExtend is set and room is 4.
 */
package com.core.models.data.newcomplex

data class FlatsByRoomsPreviewUi(
    val count: Int,
    val minPrice: Float,
    val minSquare: Float,
    val currencySymbol: String,
    val isStudio: Boolean = false,
    // [1;4] - N rooms; studios use 1 together with isStudio
    val room: Int,
    val isApartment: Boolean = false,
    private val useExtend: Boolean = false
) {
    val useExtendFourRoom = useExtend && room == 4
}
