package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class LawyerOnlineContractParticipantsResponse {

    @SerializedName("countryId")
    private var countryId: Long? = null

    @SerializedName("countryName")
    private var countryName: String? = null

    @SerializedName("hiddenPhone")
    private var hiddenPhone: String? = null

    /**
     * Stays 0 when the JSON has no id, because the property initializer runs before Gson fills the
     * fields.
     */
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("isSended")
    private var isSended: String? = null

    @SerializedName("isSigned")
    private var isSigned: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("prefix")
    private var prefix: String? = null

    @SerializedName("type")
    private var type: String? = null

    /**
     * A missing isSended or isSigned maps to false rather than failing, and a missing type reaches
     * MemberType.get as an empty string.
     */
    fun toDomain(): LawyerOnlineContractInfo {
        return LawyerOnlineContractInfo(
            id = id,
            name = name,
            type = MemberType.get(type.orEmpty()),
            isSended = isSended?.fromAPItoBoolean() ?: false,
            isSigned = isSigned?.fromAPItoBoolean() ?: false,
            prefix = prefix,
            countryId = countryId,
            countryName = countryName,
            hiddenPhone = hiddenPhone
        )
    }
}
