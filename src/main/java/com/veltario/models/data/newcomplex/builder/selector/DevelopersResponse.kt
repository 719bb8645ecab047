/*
 * Maps a getDevelopers catalog item to Developer, using the server's name as title and an empty
 * string when it is null.
 */
package com.veltario.models.data.newcomplex.builder.selector

import com.google.gson.annotations.SerializedName

/**
 * Застройщик из справочника getDevelopers
 */
class DevelopersResponse(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("name")
    private val name: String?
) {
    fun toDomain() = Developer(
        id = id,
        title = name.orEmpty()
    )
}
