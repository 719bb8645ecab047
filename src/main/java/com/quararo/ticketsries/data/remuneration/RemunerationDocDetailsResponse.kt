package com.quararo.ticketsries.data.remuneration

import com.google.gson.annotations.SerializedName

/**
 * Gson creates it through the implicit no-argument constructor, so the initializers below run
 * first and give the nullable fields null and onlineContractState false before any JSON is
 * applied.
 */
class RemunerationDocDetailsResponse {
    @SerializedName("archived_date")
    private lateinit var archivedDate: String

    @SerializedName("archiver_id")
    private lateinit var archiverId: String

    /**
     * Typed Any? because no shape is fixed here: Gson stores a JSON object as a map, an array as a
     * list and any number as a Double, so equality of this and the other Any? fields depends on
     * those types, and 5 and 5.0 in the payload compare equal.
     */
    @SerializedName("bank")
    private var bank: Any? = null

    @SerializedName("client_id")
    private lateinit var clientId: String

    @SerializedName("client_uploader_id")
    private lateinit var clientUploaderId: String

    @SerializedName("confidential")
    private var confidential: Any? = null

    @SerializedName("data")
    private var data: Any? = null

    @SerializedName("date_update")
    private var dateUpdate: Any? = null

    @SerializedName("date_upload")
    private lateinit var dateUpload: String

    @SerializedName("ext")
    private lateinit var ext: String

    @SerializedName("find")
    private lateinit var find: String

    @SerializedName("icon_link")
    private lateinit var iconLink: String

    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("link")
    private lateinit var link: String

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("name_doc")
    private lateinit var nameDoc: String

    @SerializedName("no_need_archived_date")
    private var noNeedArchivedDate: Any? = null

    @SerializedName("no_need_archiver_id")
    private lateinit var noNeedArchiverId: String

    /**
     * The key is camelCase, unlike most keys here, and Gson matches it exactly, so a snake_case
     * spelling in the payload leaves this null.
     */
    @SerializedName("noNeedArchiverUser")
    private var noNeedArchiverUser: Any? = null

    @SerializedName("object_id")
    private lateinit var objectId: String

    @SerializedName("online_contract_id")
    private lateinit var onlineContractId: String

    /**
     * A missing key keeps the initializer's false, and Gson does not write a JSON null into a
     * primitive field, so that case stays false too.
     */
    @SerializedName("onlineContractState")
    private var onlineContractState: Boolean = false

    @SerializedName("pageNumber")
    private var pageNumber: Any? = null

    @SerializedName("profile")
    private var profile: Any? = null

    @SerializedName("reason")
    private var reason: Any? = null

    @SerializedName("refused_comment")
    var refusedComment: String? = null
        private set

    @SerializedName("refused_reason_id")
    private lateinit var refusedReasonId: String

    @SerializedName("size")
    private lateinit var size: String

    @SerializedName("state")
    lateinit var state: String
        private set

    @SerializedName("ticket_id")
    private lateinit var ticketId: String

    @SerializedName("type_id")
    private lateinit var typeId: String

    @SerializedName("uploader_id")
    private lateinit var uploaderId: String

    /**
     * Compares field by field in declaration order and returns false at the first difference, so
     * an unset lateinit field only throws if no earlier field differed; the same instance returns
     * true without reading any field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemunerationDocDetailsResponse) return false

        if (archivedDate != other.archivedDate) return false
        if (archiverId != other.archiverId) return false
        if (bank != other.bank) return false
        if (clientId != other.clientId) return false
        if (clientUploaderId != other.clientUploaderId) return false
        if (confidential != other.confidential) return false
        if (data != other.data) return false
        if (dateUpdate != other.dateUpdate) return false
        if (dateUpload != other.dateUpload) return false
        if (ext != other.ext) return false
        if (find != other.find) return false
        if (iconLink != other.iconLink) return false
        if (id != other.id) return false
        if (link != other.link) return false
        if (name != other.name) return false
        if (nameDoc != other.nameDoc) return false
        if (noNeedArchivedDate != other.noNeedArchivedDate) return false
        if (noNeedArchiverId != other.noNeedArchiverId) return false
        if (noNeedArchiverUser != other.noNeedArchiverUser) return false
        if (objectId != other.objectId) return false
        if (onlineContractId != other.onlineContractId) return false
        if (onlineContractState != other.onlineContractState) return false
        if (pageNumber != other.pageNumber) return false
        if (profile != other.profile) return false
        if (reason != other.reason) return false
        if (refusedComment != other.refusedComment) return false
        if (refusedReasonId != other.refusedReasonId) return false
        if (size != other.size) return false
        if (state != other.state) return false
        if (ticketId != other.ticketId) return false
        if (typeId != other.typeId) return false
        if (uploaderId != other.uploaderId) return false

        return true
    }

    /**
     * Folds the same fields as equals with the multiply-by-31 step, so equal objects get equal
     * codes; nullable fields add 0 when null, refusedComment through Kotlin's Any?.hashCode
     * extension, and the Boolean adds 1 or 0. Overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = archivedDate.hashCode()
        result = 31 * result + archiverId.hashCode()
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + clientId.hashCode()
        result = 31 * result + clientUploaderId.hashCode()
        result = 31 * result + (confidential?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (dateUpdate?.hashCode() ?: 0)
        result = 31 * result + dateUpload.hashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + find.hashCode()
        result = 31 * result + iconLink.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nameDoc.hashCode()
        result = 31 * result + (noNeedArchivedDate?.hashCode() ?: 0)
        result = 31 * result + noNeedArchiverId.hashCode()
        result = 31 * result + (noNeedArchiverUser?.hashCode() ?: 0)
        result = 31 * result + objectId.hashCode()
        result = 31 * result + onlineContractId.hashCode()
        result = 31 * result + (if (onlineContractState) 1 else 0)
        result = 31 * result + (pageNumber?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + refusedComment.hashCode()
        result = 31 * result + refusedReasonId.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + uploaderId.hashCode()
        return result
    }

    /**
     * Reads every field, so an unset lateinit field makes it throw and logging a partly filled
     * response fails instead of printing.
     */
    override fun toString(): String {
        return "RemunerationDocDetailsResponse(archivedDate=$archivedDate, archiverId=$archiverId, bank=$bank, " +
            "clientId=$clientId, clientUploaderId=$clientUploaderId, confidential=$confidential, data=$data, " +
            "dateUpdate=$dateUpdate, dateUpload=$dateUpload, ext=$ext, find=$find, iconLink=$iconLink, id=$id, " +
            "link=$link, name=$name, nameDoc=$nameDoc, noNeedArchivedDate=$noNeedArchivedDate, " +
            "noNeedArchiverId=$noNeedArchiverId, noNeedArchiverUser=$noNeedArchiverUser, objectId=$objectId, " +
            "onlineContractId=$onlineContractId, onlineContractState=$onlineContractState, " +
            "pageNumber=$pageNumber, profile=$profile, reason=$reason, refusedComment=$refusedComment, " +
            "refusedReasonId=$refusedReasonId, size=$size, state=$state, ticketId=$ticketId, typeId=$typeId, " +
            "uploaderId=$uploaderId)"
    }
}
