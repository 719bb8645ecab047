package com.veltario.models.data.ticket.documents

/**
 * Тип документа
 *
 * @param id - id типа документа
 * @param title - название типа документа
 * @param requirement - требование к документу
 */
class DocumentType(
    val id: Long,
    val title: String,
    val requirement: Requirement
) {

    override fun toString(): String {
        return "DocumentType(id=$id, title=$title, requirement=$requirement)"
    }

    /**
     * Compared by all three fields, so the same id with a different title or requirement counts as
     * a different type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentType) return false
        if (id != other.id) return false
        if (title != other.title) return false
        return requirement == other.requirement
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + requirement.hashCode()
        return result
    }
}
