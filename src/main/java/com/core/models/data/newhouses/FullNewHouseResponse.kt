package com.core.models.data.newhouses

import com.google.gson.annotations.SerializedName

class FullNewHouseResponse {
    @SerializedName("newhouses_id")
    private val newHouseId: String? = null

    @SerializedName("newcomplex_id")
    private val newComplexId: String? = null

    @SerializedName("gp")
    private val newHouseName: String? = null

    @SerializedName("wall_name")
    private val wallName: String? = null

    /**
     * The deadline key carries the readiness flag, not a date.
     */
    @SerializedName("deadline")
    private val isReady: String? = null

    @SerializedName("deadline_q")
    private val deadlineQuarter: String? = null

    @SerializedName("deadline_y")
    private val deadlineYear: String? = null

    /**
     * Missing ids throw NullPointerException, and non-numeric ids throw NumberFormatException.
     * isReady is true only for exactly "1". An unparsable quarter or year becomes null, so
     * getDeadline then returns null unless the house is ready.
     */
    fun toDomain(): FullNewHouse = FullNewHouse(
        newHouseId = newHouseId!!.toLong(),
        newComplexId = newComplexId!!.toLong(),
        newHouseName = this.newHouseName ?: "",
        wallName = wallName,
        isReady = isReady == "1",
        deadlineQuarter = deadlineQuarter?.toIntOrNull(),
        deadlineYear = deadlineYear?.toIntOrNull()
    )
}
