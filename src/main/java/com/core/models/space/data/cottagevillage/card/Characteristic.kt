/*
 * Models an item with a hidden numeric id, a title and an optional icon key, compared by value so
 * two instances match only when all three fields match.
 */
package com.core.models.space.data.cottagevillage.card

class Characteristic(
    private val id: Long,
    val title: String,
    val iconsKey: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Characteristic) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (iconsKey != other.iconsKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // A null iconsKey adds 0 to the 31-based hash.
        result = 31 * result + (iconsKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Characteristic(id=$id, title=$title, iconsKey=$iconsKey)"
    }
}
