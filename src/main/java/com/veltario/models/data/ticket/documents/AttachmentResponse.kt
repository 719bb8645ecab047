package com.veltario.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

/**
 * Вложение документа
 *
 * @property path - путь до файла
 * @property name - имя файла
 * @property dir - путь в параметрах сохраненной миниатюры локально
 * @property ext - расширение файла
 * @property size - размеры файла
 * @property attachmentId - id вложения
 * @property inCart - находится ли файл в корзине
 * @property createdAt - дата добавления
 */
class AttachmentResponse {
    /**
     * Stays 0 when the JSON has no documentId key, because the initializer value is left in place.
     */
    @SerializedName("documentId")
    var documentId = 0L
        private set

    @SerializedName("path")
    lateinit var path: String
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("dir")
    private lateinit var dir: String

    @SerializedName("ext")
    lateinit var ext: String
        private set

    @SerializedName("size")
    private lateinit var size: SizeResponse

    @SerializedName("attachmentId")
    var attachmentId = 0L
        private set

    @SerializedName("inCart")
    var inCart = false
        private set

    @SerializedName("createdAt")
    var createdAt: String? = null
        private set

    override fun toString(): String {
        return "AttachmentResponse(documentId=$documentId, path=$path, name=$name, dir=$dir, " +
                "ext=$ext, size=$size, attachmentId=$attachmentId, inCart=$inCart, createdAt=$createdAt)"
    }

    /**
     * Every field counts, dir and size included; path, dir, ext and size are lateinit, so both
     * objects must have them set before this is called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentResponse) return false
        if (documentId != other.documentId) return false
        if (path != other.path) return false
        if (name != other.name) return false
        if (dir != other.dir) return false
        if (ext != other.ext) return false
        if (size != other.size) return false
        if (attachmentId != other.attachmentId) return false
        return inCart == other.inCart && createdAt == other.createdAt
    }

    /**
     * Uses the same fields as equals in the same order, adding 0 for a null name or createdAt, so
     * equal attachments hash alike.
     */
    override fun hashCode(): Int {
        var result = documentId.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + dir.hashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + attachmentId.hashCode()
        result = 31 * result + inCart.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }
}
