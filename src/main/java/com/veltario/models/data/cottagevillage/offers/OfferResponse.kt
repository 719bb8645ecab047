/*
 * One promotion or installment offer read from JSON and turned into the domain Offer. Each
 * optional date string is parsed by convertBySDF with a fixed pattern in UTC, and a null date
 * stays null without parsing.
 */
package com.veltario.models.data.cottagevillage.offers

import com.core.models.space.data.cottagevillage.offers.Offer
import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class OfferResponse(

    @SerializedName("id")
    private val id: Long,

    @SerializedName("title")
    private val title: String,

    @SerializedName("content")
    private val content: String,

    @SerializedName("startDate")
    private val startDate: String?,

    @SerializedName("endDate")
    private val endDate: String?
) {

    companion object {
        /**
         * The trailing Z is a quoted literal, not a zone field, so parsing depends on TIME_ZONE
         * being UTC to give the correct instant.
         */
        private const val format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        private val TIME_ZONE = TimeZone.getTimeZone("UTC")
    }

    fun toDomain(): Offer = Offer(
        id = id,
        title = title,
        content = content,
        startDate = startDate?.convertBySDF(
            pattern = format,
            timeZone = TIME_ZONE
        ),
        endDate = endDate?.convertBySDF(
            pattern = format,
            timeZone = TIME_ZONE
        )
    )
}
