/*
 * Holds the contract info for sellers and buyers as two separate lists.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

data class LawyerOnlineContractUi(
    val sellers: List<LawyerOnlineContractInfoUi>,
    val buyers: List<LawyerOnlineContractInfoUi>
)
