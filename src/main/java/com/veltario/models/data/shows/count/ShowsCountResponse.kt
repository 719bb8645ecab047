package com.veltario.models.data.shows.count

import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.google.gson.annotations.SerializedName

data class ShowsCountResponse(
    @SerializedName("statusId")
    private var statusId: Long = 0,

    @SerializedName("count")
    private var count: Int = 0
) {
    /**
     * The numeric statusId is resolved through ShowsTabStatus.get, so how unknown ids are handled
     * depends on that lookup.
     */
    fun toDomain() = ShowsCount(ShowsTabStatus.get(statusId), count)
}
