package com.core.models.data.ticket.documents.data

import android.net.Uri

data class DocumentData(
    val id: Long = 0,
    val name: String,
    val extension: String,
    val uri: Uri,
    val imageData: ByteArray?
) {
    /**
     * The extension is compared exactly, so "JPG" or ".png" give false.
     */
    fun isImage(): Boolean {
        return listOf("jpg", "jpeg", "png").contains(extension)
    }

    fun toDb() = DocumentDataEntity(
        id = id,
        name = name,
        extension = extension,
        url = uri.toString(),
        imageData = imageData
    )

    // imageData is deliberately left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DocumentData

        if (id != other.id) return false
        if (name != other.name) return false
        if (extension != other.extension) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals checks, so objects that are equal also hash
        // alike.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }
}
