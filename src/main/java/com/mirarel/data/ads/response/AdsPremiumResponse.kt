package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

class AdsPremiumResponse {
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("price")
    val price: Float? = null

    @SerializedName("status_id")
    val statusId: Int? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("status_name")
    val statusName: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("period")
    val period: Int? = null

    @SerializedName("date_start")
    val dateStart: String? = null

    @SerializedName("date_stop")
    val dateStop: String? = null

    @SerializedName("type")
    val type: String? = null

    /**
     * Two instances are equal only when all ten properties match. Two nulls count as a match, so
     * two objects read from empty JSON are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsPremiumResponse) return false

        if (id != other.id) return false
        if (price != other.price) return false
        if (statusId != other.statusId) return false
        if (status != other.status) return false
        if (statusName != other.statusName) return false
        if (title != other.title) return false
        if (period != other.period) return false
        if (dateStart != other.dateStart) return false
        if (dateStop != other.dateStop) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property contributes 0 through Kotlin's nullable hashCode. The running value is
        // multiplied by 31 before each next property is added, so equal property values in the
        // same order always give the same result.
        var result = id.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + statusName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + dateStart.hashCode()
        result = 31 * result + dateStop.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdsPremiumResponse(id=$id, price=$price, statusId=$statusId, status=$status, statusName=$statusName, title=$title, period=$period, dateStart=$dateStart, dateStop=$dateStop, type=$type)"
    }
}
