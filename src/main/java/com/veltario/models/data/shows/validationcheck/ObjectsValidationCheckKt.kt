/*
 * Checks that each given id is a ticket that already has shows or is not available.
 */
@file:JvmName("ObjectsValidationCheckKt")

package com.veltario.models.data.shows.validationcheck

fun ObjectsValidationCheck.isAllIdsWithShowsOrNotAvailable(checkedIds: List<Long>): Boolean {
    // An empty checkedIds list yields true, and the general-plan lists are not consulted.
    checkedIds.forEach { id ->
        if (id !in alreadyWithShowsTickets + notAvailableTickets) {
            return false
        }
    }
    return true
}
