package com.veltario.models.data.newcomplex.offers

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.TimeZone

class OfferResponse {

    /**
     * One shared UTC zone used to parse the timestamps of every response.
     */
    companion object {
        private val TIME_ZONE = TimeZone.getTimeZone("UTC")
    }

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("content")
    private var content: String? = null

    @SerializedName("startDate")
    private var startDate: String? = null

    @SerializedName("endDate")
    private var endDate: String? = null

    /**
     * title and content must be present, and either being null throws here. Absent dates simply
     * stay null.
     */
    fun toDomain(): Offer =
        Offer(title!!, content!!,
            startDate?.let { convertBySDF(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TIME_ZONE) },
            endDate?.let { convertBySDF(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TIME_ZONE) }
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferResponse) return false

        if (title != other.title) return false
        if (content != other.content) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // title is nullable, so this uses Kotlin's nullable hashCode, which gives 0 for null just
        // as the date lines do explicitly.
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferResponse(title=$title, content=$content, startDate=$startDate, endDate=$endDate)"
    }
}
