/*
 * Holds a document for display, with value equality over all nine constructor values. Only id,
 * typeId, link, name and extension are public; comment, iconLink, dateUpload and anketId show up
 * only through equals, hashCode and toString. The isImage extension property decides from the
 * extension alone whether the document is a picture.
 */
package com.core.models.data.ticket.documents

import android.net.Uri
import java.util.Date

class LoadedDocumentUi (
    val id: Long,
    val typeId: Int,
    val link: Uri?,
    val name: String?,
    private val comment: String?,
    val extension: String?,
    private val iconLink: Uri?,
    private val dateUpload: Date,
    private val anketId: Long?,
)  {
    /**
     * dateUpload uses Date.equals, so two uploads are equal only at the same millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedDocumentUi) return false

        if (id != other.id) return false
        if (typeId != other.typeId) return false
        if (link != other.link) return false
        if (name != other.name) return false
        if (comment != other.comment) return false
        if (extension != other.extension) return false
        if (iconLink != other.iconLink) return false
        if (dateUpload != other.dateUpload) return false
        if (anketId != other.anketId) return false

        return true
    }

    /**
     * typeId and dateUpload are non-null and hashed directly, while each nullable property adds 0
     * when null, keeping the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (iconLink?.hashCode() ?: 0)
        result = 31 * result + dateUpload.hashCode()
        result = 31 * result + (anketId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadedDocumentUi(id=$id, typeId=$typeId, link=$link, name=$name, comment=$comment, extension=$extension, iconLink=$iconLink, dateUpload=$dateUpload, anketId=$anketId)"
    }


}

/**
 * An exact, case-sensitive match against three lowercase extensions: "JPG", ".png", "gif" or null
 * all give false.
 */
val LoadedDocumentUi.isImage : Boolean
    get() = this.extension == "jpg" ||
            this.extension == "jpeg" ||
            this.extension == "png"
