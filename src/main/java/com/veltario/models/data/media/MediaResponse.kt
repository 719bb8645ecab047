package com.veltario.models.data.media

import com.google.gson.annotations.SerializedName

data class MediaResponse(
    @SerializedName("main") private val main: List<PhotoResponse>,
    @SerializedName("showOnSite") private val showOnSite: List<PhotoResponse>,
    @SerializedName("notShowOnSite") private val notShowOnSite: List<PhotoResponse>,
) {

    /**
     * Counts only the shown and hidden lists and leaves out main, so 2 shown plus 3 hidden gives
     * 5.
     */
    fun toCount(): Int = showOnSite.size + notShowOnSite.size

    fun toDomain(): Media = Media(
        main = main.map(PhotoResponse::toDomain),
        showOnSite = showOnSite.map(PhotoResponse::toDomain),
        notShowOnSite = notShowOnSite.map(PhotoResponse::toDomain),
    )
}
