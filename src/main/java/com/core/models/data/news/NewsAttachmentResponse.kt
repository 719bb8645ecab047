/*
 * Gson-filled payload for one attachment. JSON keys map to private nullable fields through
 * SerializedName, and any key missing from the JSON leaves its field null.
 */
package com.core.models.data.news

import com.google.gson.annotations.SerializedName

class NewsAttachmentResponse {
    @SerializedName("id")
    private var id: Long? = null
    /**
     * Only id, file_name and origin_name have getters. news_id and file_size are reachable only
     * through equals, hashCode and toString.
     */
    fun getId(): Long? {
        return id
    }

    @SerializedName("news_id")
    private var newsId: Long? = null

    @SerializedName("file_name")
    private var fileName: String? = null
    fun getFileName(): String? {
        return fileName
    }

    @SerializedName("origin_name")
    private var originName: String? = null
    fun getOriginName(): String? {
        return originName
    }

    @SerializedName("file_size")
    private var fileSize: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsAttachmentResponse) return false

        if (id != other.id) return false
        if (newsId != other.newsId) return false
        if (fileName != other.fileName) return false
        if (originName != other.originName) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    /**
     * Each null field contributes 0, so an object with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (newsId?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (originName?.hashCode() ?: 0)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewsAttachmentResponse(id=$id, newsId=$newsId, fileName=$fileName, originName=$originName, fileSize=$fileSize)"
    }
}
