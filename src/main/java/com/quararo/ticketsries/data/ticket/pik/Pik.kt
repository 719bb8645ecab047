/*
 * Value object for a ticket's PIK status; it is compared and hashed over all four fields, the
 * private label included.
 */
package com.quararo.ticketsries.data.ticket.pik

import java.util.Date

class Pik(

    private val label: String? = null,

    val date: String? = null,

    val futureDate: String? = null,

    val creationDate: Date? = null
) {

    /**
     * True only when all three strings are null or empty and creationDate is null; the no-argument
     * Pik() that PikRepository returns on error is therefore empty.
     */
    fun isEmpty(): Boolean = label.isNullOrEmpty()
            && date.isNullOrEmpty()
            && futureDate.isNullOrEmpty()
            && creationDate == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pik) return false
        if (label != other.label) return false
        if (date != other.date) return false
        if (futureDate != other.futureDate) return false
        if (creationDate != other.creationDate) return false
        return true
    }

    /**
     * Uses the same four fields as equals, with a null field contributing 0, so equal objects get
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (futureDate?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Pik(label=$label, date=$date, futureDate=$futureDate, creationDate=$creationDate)"
    }
}
