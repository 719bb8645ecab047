/*
 * Plain pair of an id and a name for an additional document.
 */
package com.core.models.data.ticket.ries.lawyerdocuments

class AdvancedDocument(
    val docId: Long,
    val name: String
)
