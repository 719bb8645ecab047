/*
 * Domain form of the contract info. toRequest copies its ids, together with a list supplied by the
 * caller, into a LawyerOnlineContractInfoRequest.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

data class OnlineContractInfo(
    private val isRealtorTicket: Boolean,
    private val docId: Long,
    private val urTicketId: Long,
    private val state: Long,
    private val onlineTemplateId: Long,
    val onlineContractId: Long?
) {

    /**
     * docId is sent as urDocId, state is left out of the request, and onlineContractId may be
     * null.
     */
    fun toRequest(ids: List<Long>): LawyerOnlineContractInfoRequest {
        with(this) {
            return LawyerOnlineContractInfoRequest(
                ids = ids,
                onlineTemplateId = onlineTemplateId,
                onlineContractId = onlineContractId,
                urTicketId = urTicketId,
                urDocId = docId,
                isRealtorTicket = isRealtorTicket
            )
        }
    }

}
