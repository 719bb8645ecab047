package com.veltario.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

/**
 * Ответ после фото
 *
 * @property path - ссылка на сохранение до файла в объекте недвижимости
 * @property link - ссылка на файл
 */
class PhotoResponse {
    /**
     * path is only set by Gson. If either field is missing from the JSON, toString, equals and
     * hashCode throw.
     */
    @SerializedName("path")
    private lateinit var path: String

    @SerializedName("link")
    lateinit var link: String
        private set

    override fun toString(): String {
        return "PhotoResponse(path=$path, link=$link)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoResponse) return false
        if (path != other.path) return false
        return link == other.link
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }
}
