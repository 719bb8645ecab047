package com.veltario.models.data.ticket.onlinecontract.juristicdiscount

import com.google.gson.annotations.SerializedName

class JuristicDiscountSettingResponse {

    /**
     * The JSON key spaceId is stored as id.
     */
    @SerializedName("spaceId")
    private var id: Long = 0

    @SerializedName("offices")
    private lateinit var offices: List<Long>

    @SerializedName("percent")
    private var percent: Int? = null

    @SerializedName("discountId")
    private var discountId: Long = 0

    fun toDomain() = JuristicDiscountSetting(
        id,
        offices,
        percent,
        discountId
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JuristicDiscountSettingResponse) return false
        if (id != other.id) return false
        if (offices != other.offices) return false
        if (percent != other.percent) return false
        return discountId == other.discountId
    }

    /**
     * Fields are combined with the factor 31 in the order id, offices, percent, discountId. A null
     * percent contributes 0.
     */
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + offices.hashCode()) * 31 + (percent?.hashCode() ?: 0)) * 31 + discountId.hashCode()

    override fun toString(): String =
        "JuristicDiscountSettingResponse(id=$id, offices=$offices, percent=$percent, discountId=$discountId)"
}
