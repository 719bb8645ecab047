/*
 * Maps a parsed region JSON object to a Region.
 */
package com.veltario.models.data.regions

import com.google.gson.annotations.SerializedName

class RegionResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("title")
    private lateinit var title: String

    fun toDomain() = Region(id, title)
}
