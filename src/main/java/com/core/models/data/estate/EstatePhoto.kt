/*
 * Photo reference with an optional id and a required link. Two photos are equal only when both id
 * and link match, and a null id hashes as 0.
 */
package com.core.models.data.estate

class EstatePhoto(val id: String?, val link: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstatePhoto) return false

        if (id != other.id) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "EstatePhoto(id=$id, link=$link)"
    }
}
