/*
 * Online contract template in domain form; toDb copies its id and title into the entity.
 */
package com.veltario.models.data.ticket.onlinecontract

class OnlineContractTemplate(val id: Long, val title: String) {
    fun toDb() = OnlineContractTemplateEntity(id, title)
}
