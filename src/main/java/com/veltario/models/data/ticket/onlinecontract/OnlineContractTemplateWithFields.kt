/*
 * Holds a parsed template with its fields. transformToTemplates keeps only id and title and drops
 * the fields.
 */
package com.veltario.models.data.ticket.onlinecontract

class OnlineContractTemplateWithFields(
    val id: Long,
    private val title: String,
    val fields: List<OnlineContractField>
) {

    fun transformToTemplates(): OnlineContractTemplate {
        return OnlineContractTemplate(
            id = id,
            title = title
        )
    }
}
