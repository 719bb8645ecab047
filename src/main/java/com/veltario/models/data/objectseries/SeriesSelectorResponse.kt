/*
 * Parses one series entry from the JSON keys "value" and "title" and maps it to SeriesSelector.
 */
package com.veltario.models.data.objectseries

import com.google.gson.annotations.SerializedName

class SeriesSelectorResponse {

    @SerializedName("value")
    private var id: Long = 0

    @SerializedName("title")
    private var title: String? = null

    /**
     * Returns null when title is missing, and a missing value leaves id at 0.
     */
    fun toDomain(): SeriesSelector? {
        return title?.let {
            SeriesSelector(id = id, title = it)
        }
    }
}
