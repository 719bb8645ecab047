package com.veltario.models.data.internaltickets.juristic.document

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults: id 0, empty title.
 */
data class JuristicDocumentResponse(
    @SerializedName("id")
    private var id: Long = 0,
    @SerializedName("title")
    private var title: String = ""
) {
    fun toDomain() = JuristicDocument(id, title)
}
