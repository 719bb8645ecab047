package com.veltario.models.data.ticket.advancedsource

import com.google.gson.annotations.SerializedName

data class AdvancedSourceItemResponse(
    @SerializedName("id")
    private val id: Long?,
    @SerializedName("title")
    private val title: String?
) {
    /**
     * Yields null unless both id and title are present, so half-filled items are dropped.
     */
    fun toDomain() =
        title?.let { title -> id?.let { AdvancedSource(it, title) } }
}

/**
 * The detail search returns the same items as the ticket's source list.
 */
typealias AdvancedSourceResponse = AdvancedSourceItemResponse
