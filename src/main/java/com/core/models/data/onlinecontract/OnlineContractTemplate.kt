/*
 * Domain contract template that converts itself to its stored entity, widening id to Long.
 */
package com.core.models.data.onlinecontract

class OnlineContractTemplate(
    val id: Int,
    private val templateId: Int,
    val title: String
) {
    fun toDb() = OnlineContractTemplateEntity(
        id = id.toLong(),
        templateId = templateId,
        title = title
    )
}
