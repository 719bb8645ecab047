/*
 * Holds estate and new-house ids that span all of a ticket's compilations.
 */
package com.quararo.ticketsries.data.compilation.list

data class AllObjectsByCompilationUi(
    val estatesIds: List<Long>,
    val newHouseFlatsIds: List<Long>
)
