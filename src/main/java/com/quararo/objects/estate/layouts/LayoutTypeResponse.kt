/*
 * Turns a Gson-parsed layout entry into a LayoutItem that keeps the raw link and builds its image
 * from that link with http: rewritten to https:.
 */
package com.quararo.objects.estate.layouts

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

data class LayoutTypeResponse(
    @SerializedName("object_id")
    private val objectId: Long,
    @SerializedName("link_2d")
    private val link: String
){
    fun toDomain(): LayoutItem{
        return LayoutItem(objectId, link, VeltarioImage.create(link.replace("http:", "https:")))
    }
}
