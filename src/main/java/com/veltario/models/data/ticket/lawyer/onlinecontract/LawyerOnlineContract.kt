/*
 * Domain model of an online contract that maps its sellers and buyers to UI models.
 * onlineContractInfo is carried along but is not used in that mapping.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.core.stuffs.resources.ResourceManager

data class LawyerOnlineContract(
    val onlineContractInfo: OnlineContractInfo,
    private val sellers: List<LawyerOnlineContractInfo>,
    private val buyers: List<LawyerOnlineContractInfo>
) {

    fun toUi(resourceManager: ResourceManager): LawyerOnlineContractUi {
        // Computed once over all sellers and passed to each buyer's toUi as isAllSignedBuyers. An
        // empty seller list counts as all signed.
        val allSellersSigned = sellers.all { it.isSigned() }
        return LawyerOnlineContractUi(
            sellers = sellers.map { it.toUi(resourceManager) },
            buyers = buyers.map { it.toUi(resourceManager, allSellersSigned) }
        )
    }
}
