package com.veltario.models.data.ticket.documents

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The default values give ObjectBox a no-arg constructor. An id of 0 makes ObjectBox assign a new
 * id on put. types is stored as one JSON string via DocumentTypeListConverter.
 */
@Entity
/**
 * Entity для списка доступных типов документов из кэша
 *
 * @param id - идентификатор
 * @param types - список типов документов
 */
class TicketDocumentTypesEntity(
    @Id var id: Long = 0,
    @Convert(converter = DocumentTypeListConverter::class, dbType = String::class)
    val types: List<DocumentType> = emptyList()
) {

    /**
     * @return список доступных типов документов
     */
    fun toDomain(): List<DocumentType> = types

    override fun toString(): String {
        return "TicketDocumentTypesEntity(id=$id, types=$types)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketDocumentTypesEntity) return false
        if (id != other.id) return false
        return types == other.types
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + types.hashCode()
        return result
    }
}
