/*
 * Raw log group as Gson parses it. createdAt stays a string, and userId and userFullName are
 * nullable.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

import com.google.gson.annotations.SerializedName

data class OnlineContractLogResponse(
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("userId") val clientId: Long?,
    @SerializedName("userFullName") val clientFullName: String?,
    @SerializedName("journals") val journals: List<OnlineContractJournalResponse>
)
