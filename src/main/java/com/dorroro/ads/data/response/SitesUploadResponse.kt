package com.dorroro.ads.data.response

import com.core.stuffs.date.convertBySDFOrNull
import com.dorroro.ads.data.domain.SitesUpload
import com.google.gson.annotations.SerializedName

class SitesUploadResponse {

    @SerializedName("upl_id")
    private val uploadId: String? = null

    @SerializedName("upl_name")
    private val uploadName: String? = null

    @SerializedName("upl_description")
    private val uploadDescription: String? = null

    @SerializedName("upl_callback")
    private val uploadCallback: String? = null

    @SerializedName("upl_alien")
    private val uploadAlien: String? = null

    @SerializedName("upl_price")
    private val uploadPrice: String? = null

    @SerializedName("status")
    private val status: String? = null

    @SerializedName("once")
    private val once: String? = null

    /**
     * Worked cases: price "0" or "0.00" with period "90" gives 30. Price "10" with period "90"
     * gives 90. A null period stays null even at zero price, because run executes only on a
     * non-null receiver.
     */
    @SerializedName("period")
    private val period: String? = null

    @SerializedName("upload_object_id")
    private val uploadObjectId: String? = null

    @SerializedName("date_start")
    private val dateStart: String? = null

    @SerializedName("date_stop")
    private val dateStop: String? = null

    @SerializedName("agent_id")
    private val agetnId: String? = null

    @SerializedName("description")
    private val description: String? = null

    @SerializedName("photos")
    private val photos: String? = null

    @SerializedName("agent_name")
    private val agentName: String? = null

    @SerializedName("agent_phone")
    private val agentPhone: String? = null

    @SerializedName("agent_email")
    private val agentEmail: String? = null

    /**
     * This field and uploadMaxlen treat an empty string as absent. The other numeric fields parse
     * directly, and Kotlin's toLong and toFloat throw NumberFormatException on an empty string.
     */
    @SerializedName("upl_photos_limit")
    private val uploadPhotosLimit: String? = null

    @SerializedName("upl_maxlen")
    private val uploadMaxlen: String? = null

    /**
     * Only the exact strings "true" and "false" become booleans. Any other text, or null, maps to
     * null.
     */
    @SerializedName("after_deposit")
    private val afterDeposit: String? = null

    companion object

    /**
     * Nullable fields pass null through via safe calls. A malformed numeric string throws from
     * Kotlin's parse functions, and that aborts the whole conversion rather than nulling one
     * field.
     */
    fun toDomain(): SitesUpload = SitesUpload(
        uploadId = uploadId!!.toLong(),
        uploadName = uploadName,
        uploadDescription = uploadDescription,
        uploadCallback = uploadCallback,
        uploadAlien = uploadAlien?.toLong(),
        uploadPrice = uploadPrice?.toFloat(),
        status = status,
        once = once?.toLong(),
        // A zero price fixes the period at 30
        period = period?.run { if (uploadPrice?.toFloat() == 0f) 30L else toLong() },
        uploadObjectId = uploadObjectId?.toLong(),
        dateStart = dateStart.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        dateStop = dateStop.convertBySDFOrNull("yyyy-MM-dd HH:mm:ss"),
        agentId = agetnId?.toLong(),
        description = description,
        photos = photos,
        agentName = agentName,
        agentPhone = agentPhone,
        agentEmail = agentEmail,
        uploadPhotosLimit = uploadPhotosLimit?.takeIf { it.isNotEmpty() }?.toInt(),
        uploadMaxlen = uploadMaxlen?.takeIf { it.isNotEmpty() }?.toLong(),
        afterDeposit = when (afterDeposit) {
            "false" -> false
            "true" -> true
            else -> null
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SitesUploadResponse) return false

        if (uploadId != other.uploadId) return false
        if (uploadName != other.uploadName) return false
        if (uploadDescription != other.uploadDescription) return false
        if (uploadCallback != other.uploadCallback) return false
        if (uploadAlien != other.uploadAlien) return false
        if (uploadPrice != other.uploadPrice) return false
        if (status != other.status) return false
        if (once != other.once) return false
        if (period != other.period) return false
        if (uploadObjectId != other.uploadObjectId) return false
        if (dateStart != other.dateStart) return false
        if (dateStop != other.dateStop) return false
        if (agetnId != other.agetnId) return false
        if (description != other.description) return false
        if (photos != other.photos) return false
        if (agentName != other.agentName) return false
        if (agentPhone != other.agentPhone) return false
        if (agentEmail != other.agentEmail) return false
        if (uploadPhotosLimit != other.uploadPhotosLimit) return false
        if (uploadMaxlen != other.uploadMaxlen) return false
        if (afterDeposit != other.afterDeposit) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver returns 0 for null, so uploadId needs no safe call.
     * Fields are folded in the same order equals checks them, keeping equal records' hashes equal.
     */
    override fun hashCode(): Int {
        var result = uploadId.hashCode()
        result = 31 * result + (uploadName?.hashCode() ?: 0)
        result = 31 * result + (uploadDescription?.hashCode() ?: 0)
        result = 31 * result + (uploadCallback?.hashCode() ?: 0)
        result = 31 * result + (uploadAlien?.hashCode() ?: 0)
        result = 31 * result + (uploadPrice?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (once?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (uploadObjectId?.hashCode() ?: 0)
        result = 31 * result + (dateStart?.hashCode() ?: 0)
        result = 31 * result + (dateStop?.hashCode() ?: 0)
        result = 31 * result + (agetnId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + (agentName?.hashCode() ?: 0)
        result = 31 * result + (agentPhone?.hashCode() ?: 0)
        result = 31 * result + (agentEmail?.hashCode() ?: 0)
        result = 31 * result + (uploadPhotosLimit?.hashCode() ?: 0)
        result = 31 * result + (uploadMaxlen?.hashCode() ?: 0)
        result = 31 * result + (afterDeposit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SitesUploadResponse(uploadId=$uploadId, uploadName=$uploadName, uploadDescription=$uploadDescription, " +
            "uploadCallback=$uploadCallback, uploadAlien=$uploadAlien, uploadPrice=$uploadPrice, status=$status, " +
            "once=$once, period=$period, uploadObjectId=$uploadObjectId, dateStart=$dateStart, dateStop=$dateStop, " +
            "agetnId=$agetnId, description=$description, photos=$photos, agentName=$agentName, " +
            "agentPhone=$agentPhone, agentEmail=$agentEmail, uploadPhotosLimit=$uploadPhotosLimit, " +
            "uploadMaxlen=$uploadMaxlen, afterDeposit=$afterDeposit)"
    }
}
