/*
 * Holds a person's name with an optional patronymic, prints it as space-separated parts and
 * compares two names by all three parts.
 */
package com.core.stuffs.personaldata

class FullName(private val surname: String, val name: String, private val patronymic: String?) {
    override fun toString(): String {
        val listOf = listOf(surname, name, patronymic)
        // Null and empty parts are dropped, so ("A", "B", null) prints "A B" with no trailing
        // space.
        return listOf.filter { !it.isNullOrEmpty() }.joinToString(" ")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullName) return false

        if (surname != other.surname) return false
        if (name != other.name) return false
        if (patronymic != other.patronymic) return false

        return true
    }

    override fun hashCode(): Int {
        var result = surname.hashCode()
        result = 31 * result + name.hashCode()
        // A null patronymic contributes 0, matching equals, which treats two null patronymics as
        // equal.
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        return result
    }

}
