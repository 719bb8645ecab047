/*
 * Pairs an address string with an id that may be null.
 */
package com.quararo.ticketsries.data.internal.evaluation

data class EvaluationTicketObjectUi(
    val id: Long?,
    val address: String
)
