/*
 * Holds one document's values for display; as a data class, its equality and copy cover all seven
 * properties, private existsInTicket included.
 */
package com.quararo.ticketsries.data.remuneration

data class RemunerationDocumentUi(

    val id: Long,

    val name: String,

    val state: Int?,

    val stateStyle: Int,

    val comment: String?,

    private val existsInTicket: Boolean,

    val documentsIds: List<Long>,


)
