/*
 * Converts a Gson-parsed object layout into an EstateLayout, choosing how to build the image from
 * the file name and keeping only id, order, image, type and the draft ticket id.
 */
package com.quararo.objects.estate.layouts

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

data class ObjectLayoutResponse(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("file_name")
    private val fileName: String,
    @SerializedName("order")
    private val order: Int,
    @SerializedName("visible")
    private val visible: Int,
    @SerializedName("newhouses")
    private val newHouses: Int,
    @SerializedName("layout_load_type")
    private val layoutType: String,
    @SerializedName("draft_ticket")
    private val draftTicket: DraftTicket?
) {
    fun toDomain(): EstateLayout {
        val glideImage = if (fileName.contains("http")) {
            VeltarioImage.createFrom(fileName.replace("http:", "https:"))
        } else {
            // Other names are relative; names containing media get an empty path and all others go
            // under layouts.
            VeltarioImage.create(fileName, path = if (fileName.contains("media")) "" else "layouts")
        }
        return EstateLayout(
            id, order,
            glideImage,
            LayoutType.getByValue(layoutType),
            draftTicket?.id
        )
    }
}
