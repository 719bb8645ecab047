package com.mirarel.data.ads.response

import com.core.stuffs.date.convertBySDFOrNull
import com.google.gson.annotations.SerializedName
import com.mirarel.data.ads.domain.SitesUpload

internal data class SitesUploadResponse(
    @SerializedName("upl_id")
    val uploadId: String,
    @SerializedName("upl_name")
    val uploadName: String?,
    @SerializedName("upl_description")
    val uploadDescription: String?,
    @SerializedName("upl_callback")
    val uploadCallback: String?,
    @SerializedName("upl_alien")
    val uploadAlien: String?,
    @SerializedName("upl_price")
    val uploadPrice: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("once")
    val once: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("upload_object_id")
    val uploadObjectId: String?,
    @SerializedName("date_start")
    val dateStart: String?,
    @SerializedName("date_stop")
    val dateStop: String?,
    @SerializedName("agent_id")
    val agetnId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("photos")
    val photos: String?,
    @SerializedName("agent_name")
    val agentName: String?,
    @SerializedName("agent_phone")
    val agentPhone: String?,
    @SerializedName("agent_email")
    val agentEmail: String?,
    @SerializedName("upl_photos_limit")
    val uploadPhotosLimit: String?,
    @SerializedName("upl_maxlen")
    val uploadMaxlen: String?,
    @SerializedName("after_deposit")
    val afterDeposit: String?,
) {

    fun toDomain(): SitesUpload {
        // This one pattern is used for both dateStart and dateStop: a 24-hour clock with seconds.
        val dateFormat = "yyyy-MM-dd HH:mm:ss"
        // afterDeposit becomes a Boolean only for the exact strings "true" or "false". Any other
        // text, such as "1", "TRUE" or null, gives null.
        return SitesUpload(
            uploadId =  uploadId.toLong(),
            uploadName = uploadName,
            uploadDescription = uploadDescription,
            uploadCallback = uploadCallback,
            uploadAlien = uploadAlien?.toLong(),
            uploadPrice = uploadPrice?.toFloat(),
            status = status,
            once = once?.toLong(),
            // Free uploads always get a 30-day period
            period = period?.let {
                // For example, price "0.00" and period "7" give 30, while a null price gives 7
                // because null never equals 0f. A null period stays null even when the upload is
                // free, since let is skipped.
                return@let if (uploadPrice?.toFloat() == 0f) 30L else it.toLong()
            },
            uploadObjectId = uploadObjectId?.toLong(),
            dateStart = dateStart.convertBySDFOrNull(dateFormat),
            dateStop = dateStop.convertBySDFOrNull(dateFormat),
            agentId = agetnId?.toLong(),
            description = description,
            photos = photos,
            agentName = agentName,
            agentPhone = agentPhone,
            agentEmail = agentEmail,
            uploadPhotosLimit = uploadPhotosLimit?.takeIf { it.isNotEmpty() }?.toInt(),
            uploadMaxlen = uploadMaxlen?.takeIf { it.isNotEmpty() }?.toLong(),
            afterDeposit = when(afterDeposit) {
                "true" -> true
                "false" -> false
                else -> null
            }
        )
    }

    companion object {

    }

}
