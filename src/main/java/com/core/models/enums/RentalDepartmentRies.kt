/*
 * Enumerates rental department ids; the companion lists them in declaration order, giving [11,
 * 89].
 */
package com.core.models.enums

enum class RentalDepartmentRies(val id: Long) {
    MAIN_RENTAL_DEPARTMENT(id = 11),
    SECONDARY_RENTAL_DEPARTMENT(id = 89);

    companion object {
        fun getRentalDepartmentsIds() = values().map { it.id }
    }
}
