package com.veltario.models.data.newcomplex

import com.core.models.space.data.newcomplex.DeadLinesByEntrances
import com.google.gson.annotations.SerializedName

data class DeadLinesByEntrancesResponse(

    @SerializedName("minDeadlineQuarter")
    private val minDeadlineQuarter: Long?,

    @SerializedName("maxDeadlineQuarter")
    private val maxDeadlineQuarter: Long?,

    @SerializedName(value = "minDeadlineYear")
    private val minDeadlineYear: Long?,

    @SerializedName("maxDeadlineYear")
    private val maxDeadlineYear: Long?
) {

    /**
     * Copies all four values as they are, nulls included. Nothing here checks that a quarter comes
     * with its year. Turning the values into text is left to the caller.
     */
    fun toDomain() = DeadLinesByEntrances(
        minDeadlineQuarter = this.minDeadlineQuarter,
        maxDeadlineQuarter = this.maxDeadlineQuarter,
        minDeadlineYear = this.minDeadlineYear,
        maxDeadlineYear = this.maxDeadlineYear
    )
}
