package com.veltario.models.data.ticket.lawyerdocuments

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LawyerTicketDocumentEntity(
    @Id
    var id: Long = 0L,
    val name: String,
    val isMainDoc: Boolean,
    val isPreliminaryDoc: Boolean
) {

    fun toDomain(): LawyerTicketDocument = LawyerTicketDocument(
        id = id,
        name = name,
        isMainDoc = isMainDoc,
        isPreliminaryDoc = isPreliminaryDoc
    )

}
