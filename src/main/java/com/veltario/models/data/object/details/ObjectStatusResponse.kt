/*
 * Copies the status id from the JSON unchanged into ObjectStatus.
 */
package com.veltario.models.data.`object`.details

import com.google.gson.annotations.SerializedName

/**
 * A missing id stays 0.
 */
class ObjectStatusResponse(
    @SerializedName("id")
    private val id: Long = 0
) {
    fun toDomain() = ObjectStatus(id)
}
