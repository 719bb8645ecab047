/*
 * Wraps the anketId of a document's profile, with equality, hash and text form based on that one
 * nullable value.
 */
package com.core.models.data.ticket.documents

class ProfileDocument (val anketId: Long?){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDocument) return false

        if (anketId != other.anketId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null anketId and 0L both hash to 0 but are not equal.
        return anketId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProfileDocument(anketId=$anketId)"
    }


}
