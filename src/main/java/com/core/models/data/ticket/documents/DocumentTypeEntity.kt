package com.core.models.data.ticket.documents

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DocumentTypeEntity(
    @Id
    var id: Long = 0L,
    val name: String,
    val importance: Int,
    val typeIds: List<Long>?,
    val cityIds: List<Long>?,
    val accessory: String? = null
) {

    /**
     * Null lists read back from storage become empty lists, which keeps DocumentType's lists
     * non-null.
     */
    fun toDomain(): DocumentType {
        return DocumentType(
            id,
            name,
            importance,
            typeIds ?: emptyList(),
            cityIds ?: emptyList(),
            accessory
        )
    }

}
