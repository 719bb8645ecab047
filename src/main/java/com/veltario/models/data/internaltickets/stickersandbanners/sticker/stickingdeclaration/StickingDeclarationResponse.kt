/*
 * Maps a sticking declaration received from the server to the domain `StickingDeclaration`,
 * copying its id and name unchanged.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration

import com.google.gson.annotations.SerializedName

data class StickingDeclarationResponse(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("name")
    private val name: String
) {
    fun toDomain(): StickingDeclaration {
        return StickingDeclaration(id = id, name = name)
    }
}
