package com.veltario.models.data.shows.close.finishshow.reason

import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName

data class FinishReasonResponse(
    @SerializedName("title")
    private var title: String = "",

    @SerializedName("value")
    private var value: Long = 0,

    @SerializedName("inArchive")
    private var inArchive: Boolean = false
) {
    /**
     * The server's value becomes the reason id. Fields missing from the JSON keep their defaults:
     * an empty title, id zero and inArchive false.
     */
    fun toDomain() = FinishReason(value, title, inArchive.orFalse())
}
