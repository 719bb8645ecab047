package com.veltario.models.data.series

import com.google.gson.annotations.SerializedName

class SeriesResponse {

    @SerializedName("value")
    private var id: Long = 0

    @SerializedName("title")
    private var title: String? = null

    /**
     * Plain let does no null check, so a missing title passes through as null.
     */
    fun toDomain(): Series = title.let {
        Series(
            id = id,
            title = it
        )
    }
}
