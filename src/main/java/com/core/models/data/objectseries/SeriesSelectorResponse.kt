package com.core.models.data.objectseries

import com.google.gson.annotations.SerializedName

class SeriesSelectorResponse {

    @SerializedName("id")
    private val id: Long = 0

    @SerializedName("name")
    private val name: String? = null

    /**
     * Returns null when name is absent; a missing id stays 0.
     */
    fun toDomain(): SeriesSelector? {
        return name?.let { SeriesSelector(id, name) }
    }
}
