/*
 * Gson-filled result of a document upload: a success flag, a path and a link. Only fileLink has a
 * public getter, with the private setter leaving writing to Gson. statusLoad and filePath are read
 * only by equals, hashCode and toString.
 */
package com.core.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

class UploadDocumentResponse {
    /**
     * Mapped from the "success" key. A missing key leaves null, which is distinct from false in
     * equals.
     */
    @SerializedName("success")
    private var statusLoad:Boolean? = null
    @SerializedName("path")
    private var filePath:String? = null
    @SerializedName("link")
    var fileLink:String? = null
        private set



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadDocumentResponse) return false

        if (statusLoad != other.statusLoad) return false
        if (filePath != other.filePath) return false
        if (fileLink != other.fileLink) return false

        return true
    }

    /**
     * All fields null gives 0. With only success true, it gives 1231 times 961, which is 1182991,
     * since Boolean true hashes to 1231.
     */
    override fun hashCode(): Int {
        var result = statusLoad?.hashCode() ?: 0
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (fileLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadDocumentResponse(" +
                "statusLoad=" + statusLoad +
                ", filePath=" + filePath +
                ", fileLink=" + fileLink +
                ')'
    }


}
