package com.veltario.models.data.ticket.documents

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Данные файла для загрузки документа
 *
 * @property path - путь до файла
 * @property name - имя файла
 * @property dir - путь в параметрах сохраненной миниатюры локально
 * @property ext - расширение файла
 */
class AttachmentsRequest(
    @SerializedName("path")
    private val path: String,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("dir")
    private val dir: String,
    @SerializedName("ext")
    private val ext: String
) : SpaceRequestBody() {

    /**
     * Prints the private fields too. This is the only way to see them outside the class.
     */
    override fun toString(): String {
        return "AttachmentsRequest(path=$path, name=$name, dir=$dir, ext=$ext)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentsRequest) return false
        if (path != other.path) return false
        if (name != other.name) return false
        if (dir != other.dir) return false
        return ext == other.ext
    }

    /**
     * Uses the same four fields as equals, so equal requests hash alike. A null name adds 0.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + dir.hashCode()
        result = 31 * result + ext.hashCode()
        return result
    }
}
