/*
 * Request body naming one client and one online contract, serialized under clientId and
 * onlineContractId.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class LawyerResendLinkRequest(
    @SerializedName("clientId") private val clientId: Long,
    @SerializedName("onlineContractId") private val onlineContractId: Long
)
