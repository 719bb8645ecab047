/*
 * Person name whose toString joins last, first and patronymic with spaces, dropping null or empty
 * parts.
 */
package com.core.models.data.common

data class FIO(val firstName: String, val lastName: String?, val patronymic: String?) {

    override fun toString(): String {
        return listOfNotNull(lastName, firstName, patronymic)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
    }
}
