package com.core.models.data.ticket.documents

import android.net.Uri
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.UrlEncodedString
import com.google.gson.annotations.SerializedName

class LoadedDocumentResponse {


    @SerializedName("id")
    private lateinit var id:String
    @SerializedName("type_id")
    private var typeId:String? = null
    @SerializedName("ticket_id")
    private var ticketId:String? =null
    @SerializedName("client_id")
    private var clientId:String? = null
    @SerializedName("object_id")
    private var objectId:String? = null
    @SerializedName("uploader_id")
    private var uploaderId:String? = null
    @SerializedName("data")
    private var data:String? = null
    @SerializedName("link")
    var link:String? = null
        private set
    @SerializedName("icon_link")
    private var iconLink:String? = null
    @SerializedName("date_upload")
    private var dateUpload:String? = null
    @SerializedName("date_update")
    private var dateUpdate:String? = null
    @SerializedName("name")
    private var name: UrlEncodedString? = null
    @SerializedName("ext")
    private var ext:String? = null
    @SerializedName("name_doc")
    private var nameDoc:String? = null
    @SerializedName("client_uploader_id")
    private var clientUploaderId:String? = null
    @SerializedName("profile")
    private var profile: ProfileDocumentResponse? = null


    // The icon link is parsed from the document link as well
    fun toDomain() : LoadedDocument {
        // Arguments are positional: id, type, link, name, nameDoc, ext, link again, upload time,
        // profile. A missing typeId, name, nameDoc or ext gets a default. Non-numeric id or typeId
        // text throws NumberFormatException. dateUpload goes to convertBySDF with the pattern
        // "yyyy-MM-dd HH:mm:ss".
        return LoadedDocument(
            id.toLong(),
            typeId?.toInt() ?: 0,
            Uri.parse(link),
            name?.value ?: "",
            nameDoc ?: "",
            ext ?: "",
            Uri.parse(link),
            convertBySDF(dateUpload,"yyyy-MM-dd HH:mm:ss"),
            profile?.toDomain(),
        )
    }


    /**
     * name and profile are compared through their own equals, so equality here depends on how
     * UrlEncodedString and ProfileDocumentResponse define it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedDocumentResponse) return false

        if (id != other.id) return false
        if (typeId != other.typeId) return false
        if (ticketId != other.ticketId) return false
        if (clientId != other.clientId) return false
        if (objectId != other.objectId) return false
        if (uploaderId != other.uploaderId) return false
        if (data != other.data) return false
        if (link != other.link) return false
        if (iconLink != other.iconLink) return false
        if (dateUpload != other.dateUpload) return false
        if (dateUpdate != other.dateUpdate) return false
        if (name != other.name) return false
        if (ext != other.ext) return false
        if (nameDoc != other.nameDoc) return false
        if (clientUploaderId != other.clientUploaderId) return false
        if (profile != other.profile) return false

        return true
    }

    /**
     * Hashes the same fields in the same order as equals, with each null adding 0. With only id
     * set, the result is id.hashCode() times 31 to the fifteenth power, wrapped by Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (typeId?.hashCode() ?: 0)
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (objectId?.hashCode() ?: 0)
        result = 31 * result + (uploaderId?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (iconLink?.hashCode() ?: 0)
        result = 31 * result + (dateUpload?.hashCode() ?: 0)
        result = 31 * result + (dateUpdate?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        result = 31 * result + (nameDoc?.hashCode() ?: 0)
        result = 31 * result + (clientUploaderId?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadedDocumentResponse(" +
                "id=" + id +
                ", typeId=" + typeId +
                ", ticketId=" + ticketId +
                ", clientId=" + clientId +
                ", objectId=" + objectId +
                ", uploaderId=" + uploaderId +
                ", data=" + data +
                ", link=" + link +
                ", iconLink=" + iconLink +
                ", dateUpload=" + dateUpload +
                ", dateUpdate=" + dateUpdate +
                ", name=" + name +
                ", ext=" + ext +
                ", nameDoc=" + nameDoc +
                ", clientUploaderId=" + clientUploaderId +
                ", profile=" + profile +
                ')'
    }


}
