package com.veltario.models.data.estate.delineationlayout

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults: id 0, empty title.
 */
class DelineationServiceResponse(
    @SerializedName("id")
    private val id: Long = 0,
    @SerializedName("title")
    private val title: String? = null
) {
    fun toDomain() = DelineationService(id, title.orEmpty())
}
