/*
 * Generated contract; title and content may be null, contract may not.
 */
package com.veltario.models.data.ticket.onlinecontract.generatecontract

class GeneratedContract(
    val title: String?,
    val content: String?,
    val contract: String
)
