package com.core.models.data.trafficlight

import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class TrafficLightResponse {

    @SerializedName("user_id")
    private var userId: Long = 0

    @SerializedName("year")
    private var year: Int = 0

    @SerializedName("month")
    private var month: Int = 0

    @SerializedName("color")
    private var color: String? = null

    @SerializedName("new")
    private var isNew: String? = null

    @SerializedName("department_id")
    private var departmentId: Int? = null

    @SerializedName("place")
    private var place: Int = 0

    /**
     * The JSON key diff fills shift, which stays null when the key is absent.
     */
    @SerializedName("diff")
    private var shift: Int? = null

    @SerializedName("fio")
    private var fio: String? = null

    /**
     * Replaces null strings with empty ones, so color and fio are never null, and isNew goes
     * through fromAPItoBoolean. The department is looked up from a possibly null id. Month is
     * passed before year.
     */
    fun toDomain(): TrafficLight = TrafficLight(
            userId,
            month,
            year,
            color.orEmpty(),
            isNew.orEmpty().fromAPItoBoolean(),
            TrafficLightDepartment.findById(departmentId),
            place,
            shift,
            fio.orEmpty())
}
