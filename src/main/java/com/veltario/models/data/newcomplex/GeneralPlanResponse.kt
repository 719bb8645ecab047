package com.veltario.models.data.newcomplex

import com.core.models.space.data.newcomplex.GeneralPlan
import com.google.gson.annotations.SerializedName

data class GeneralPlanResponse(

    @SerializedName("id")
    private val id: Long,

    @SerializedName("name")
    private val name: String?,

    @SerializedName("numFloors")
    private val numFloors: Int?,

    @SerializedName("deadlineYear")
    private val deadlineYear: Int?,

    @SerializedName("deadlineQuarter")
    private val deadlineQuarter: Int?,

    @SerializedName(value = "keep")
    private val keep: List<String>?
) {

    /**
     * Only name changes on the way, since a null name becomes an empty string. The other nullable
     * fields stay null.
     */
    fun toDomain() = GeneralPlan(
        id = this.id,
        name = this.name.orEmpty(),
        numFloors = this.numFloors,
        deadlineYear = this.deadlineYear,
        deadlineQuarter = this.deadlineQuarter,
        keep = this.keep
    )
}
