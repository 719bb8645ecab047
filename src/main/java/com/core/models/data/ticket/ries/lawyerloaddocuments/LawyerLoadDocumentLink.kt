/*
 * Value type for a document link and its type, with equality, hashing and text built from both
 * fields.
 */
package com.core.models.data.ticket.ries.lawyerloaddocuments

class LawyerLoadDocumentLink(
    /**
     * Ссылка
     */
    val link: String,
    /**
     * Тип ссылки ("Подписание документа")
     */
    val type: String
){
    /**
     * Both link and type must match, and the order of the fields does not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LawyerLoadDocumentLink) return false

        if (link != other.link) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines link and then type with factor 31, in step with equals, so equal links hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "LawyerLoadDocumentLink(link=$link, type=$type)"
    }
}
