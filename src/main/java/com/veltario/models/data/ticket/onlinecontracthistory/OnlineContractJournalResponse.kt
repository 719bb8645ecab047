package com.veltario.models.data.ticket.onlinecontracthistory

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Server journal entry. createdAt must match yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and is read as UTC.
 * value reaches the domain only for CODE_ENTERED entries; every other action drops it to null.
 */
data class OnlineContractJournalResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("createdAt") private val date: String,
    @SerializedName("action") private val actionId: Long,
    @SerializedName("value") private val actionValue: String?,
    @SerializedName("contractId") private val contractId: Long,
    @SerializedName("contractName") private val contractName: String,
    @SerializedName("successfully") private val isSuccessfulStatus: Boolean
) {
    // Returns null for actions unknown to OnlineContractHistoryAction
    fun toDomain() = Journal(
        id = id,
        date = date.convertBySDF(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = TimeZone.getTimeZone("UTC")
        ),
        action = OnlineContractHistoryAction.get(actionId),
        actionValue = if (actionId == OnlineContractHistoryAction.CODE_ENTERED.id) actionValue
        else null,
        contractId = contractId,
        contractName = contractName,
        isSuccessfulStatus = isSuccessfulStatus
    ).takeIf { actionId in OnlineContractHistoryAction.values().map { it.id } }
}
