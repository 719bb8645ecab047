package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.veltario.models.data.client.Client
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientData
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.getFieldsWithError
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.ContractInfo

/**
 * The online contract being filled for a ticket: the template's contract fields, the client's data and
 * where the generated contract goes. OnlineContractHolder keeps the one being edited.
 */
data class OnlineContract(
    val ticketId: Long,
    val templateId: Long,
    val clientId: Long? = null,
    val officeId: Long = 0L,
    val companyCountryId: Long? = null,
    val contractInfo: ContractInfo = ContractInfo(),
    val clientData: ClientData = ClientData(),
    val targetDestination: TargetDestination = TargetDestination.SIGNING,
    val isEmptyBlank: Boolean = false,
    val needToFillClientInfoFields: Boolean = false,
    val client: Client? = null,
) {

    /**
     * Keys of the client's required fields left empty, in field order.
     */
    val emptyRequiredFields: MutableList<ScreenElementKey>
        get() = clientData.clientUiFields.getFieldsWithError(clientData.values).toMutableList()
}
