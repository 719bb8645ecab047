/*
 * Domain result of an id validation, sorting ticket and general-plan ids into available,
 * already-with-shows and not-available groups.
 */
package com.veltario.models.data.shows.validationcheck

data class ObjectsValidationCheck(
    val availableTickets: List<Long> = emptyList(),
    val alreadyWithShowsTickets: List<Long> = emptyList(),
    val notAvailableTickets: List<Long> = emptyList(),
    val availableGeneralPlans: List<Long> = emptyList(),
    val alreadyWithShowsGeneralPlans: List<Long> = emptyList(),
    val notAvailableGeneralPlans: List<Long> = emptyList()
)
