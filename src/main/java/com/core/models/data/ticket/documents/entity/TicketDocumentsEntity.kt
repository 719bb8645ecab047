/*
 * An ObjectBox record of a ticket's document status: how many documents are needed and loaded,
 * plus the loaded items and the required types.
 */
package com.core.models.data.ticket.documents.entity

import com.core.models.data.ticket.documents.LoadedDocument
import com.core.models.data.ticket.documents.RequiredDocumentType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class TicketDocumentsEntity(
	@Id
	var id: Long = 0,
	val needLoadCount: Int,
	val loadedCount: Int,
	val loadedDocuments: List<LoadedDocument>,
	val needDocuments: List<RequiredDocumentType>
)
