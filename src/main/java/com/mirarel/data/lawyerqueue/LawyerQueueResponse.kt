package com.mirarel.data.lawyerqueue

import com.core.stuffs.locale.LocaleInteractor
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

internal class LawyerQueueResponse {
    @SerializedName("id")
    private val id = 0L

    @SerializedName("lawyer")
    private val lawyer: LawyerQueueLawyerResponse? = null

    @SerializedName("sellStaff")
    private val sellersRealtor: LawyerQueueRealtorResponse? = null

    @SerializedName("buyStaff")
    private val buyerRealtor: LawyerQueueRealtorResponse? = null

    @SerializedName("object")
    private val objectInfo: LawyerQueueObjectResponse? = null

    @SerializedName("status")
    private val status: String? = null

    @SerializedName("urist_ready_date")
    private lateinit var expectedReadyDate: String

    /**
     * Null and 0 both mean the same agency, and only a positive id sets isOtherAgency.
     */
    @SerializedName("other_agency_id")
    private val otherAgencyId: Long? = null

    /**
     * Only the exact string "1" counts as an online deposit, so "true" or null give false.
     */
    @SerializedName("online_deposit")
    private val onlineDeposit: String? = null

    /**
     * A date that doesn't match "yyyy-MM-dd HH:mm:ss" makes parse throw ParseException.
     */
    fun toDomain() = LawyerQueue(
        id = id,
        lawyer = lawyer?.toDomain(),
        sellersRealtor = sellersRealtor?.toDomain(),
        buyerRealtor = buyerRealtor?.toDomain(),
        objectInfo = objectInfo?.toDomain(),
        status = status?.let { LawyerQueueStatus.get(it) },
        expectedReadyDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleInteractor.getLocale()).parse(expectedReadyDate),
        hasOtherAgency = otherAgencyId != null && otherAgencyId > 0,
        onlineDeposit = onlineDeposit == "1",
    )
}
