/*
 * Enumerates four rental department ids, listed by the companion in declaration order rather than
 * by value.
 */
package com.core.models.enums

enum class RentalDepartmentSpace (val id:Long) {
    MAIN_RENTAL_DEPARTMENT(id = 861),
    SECONDARY_RENTAL_DEPARTMENT(id = 938),
    THIRD_RENTAL_DEPARTMENT(id = 863),
    FOURTH_RENTAL_DEPARTMENT(id = 896);

    companion object {
        /**
         * Yields [861, 938, 863, 896], so the list is not sorted.
         */
        fun getRentalDepartmentsIds() = values().map { it.id }
    }
}
