/*
 * File attached to a news item. Equality and hashing cover the private id as well as the address
 * and name, so two attachments for the same file under different ids are distinct.
 */
package com.core.models.data.news

class NewsAttachment(
    private val id: Long,
    val fileUrl: String,
    val fileName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsAttachment) return false

        if (id != other.id) return false
        if (fileUrl != other.fileUrl) return false
        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fileUrl.hashCode()
        result = 31 * result + fileName.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsAttachment(id=$id, fileUrl=$fileUrl, fileName=$fileName)"
    }
}
