package com.veltario.models.data.media

import com.google.gson.annotations.SerializedName

class VideoResponse {
    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("path")
    private lateinit var path: String

    /**
     * Filled from the JSON key "name", not "preview", and stays null when that key is absent.
     */
    @SerializedName("name")
    private var preview: String? = null

    @SerializedName("showOnSite")
    private var showOnSite: Boolean? = null

    @SerializedName("isMain")
    private var isMain: Boolean? = null

    /**
     * Nullable flags collapse to false here, so a response with null isMain and one with false
     * give equal Video values but unequal responses.
     */
    fun toDomain() = Video(
        id = this.id,
        path = this.path,
        preview = this.preview,
        showOnSite = this.showOnSite ?: false,
        isMain = this.isMain ?: false,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoResponse) return false

        if (id != other.id) return false
        if (path != other.path) return false
        if (preview != other.preview) return false
        if (showOnSite != other.showOnSite) return false
        if (isMain != other.isMain) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + (showOnSite?.hashCode() ?: 0)
        result = 31 * result + (isMain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoResponse(id=$id, path=$path, preview=$preview, showOnSite=$showOnSite, isMain=$isMain)"
    }


}
