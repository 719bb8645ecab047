/*
 * Cottage village with an id and an optional name, compared and hashed by both.
 */
package com.core.models.data.estate

class CottageVillage {

    /**
     * Both are vals with defaults and there are no constructor parameters, so without reflection
     * every instance has id 0 and a null name.
     */
    val id = 0L
    val name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CottageVillage) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CottageVillage(id=$id, name=$name)"
    }

}
