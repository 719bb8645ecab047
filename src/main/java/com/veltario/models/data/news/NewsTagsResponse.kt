package com.veltario.models.data.news

import com.google.gson.annotations.SerializedName

class NewsTagsResponse {

    /**
     * The class has a no-argument constructor, so if the key is absent this initializer keeps the
     * value at 0.
     */
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("name")
    private var name: String? = null

    /**
     * A null name and an empty name are unequal in this response class, yet both map to a NewsTag
     * with name "", and those two tags are equal.
     */
    fun toDomain() = NewsTag(
        id = id,
        name = name.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsTagsResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewsTagsResponse(id=$id, name=$name)"
    }
}
