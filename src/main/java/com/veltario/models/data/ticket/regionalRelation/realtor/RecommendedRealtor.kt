/*
 * Domain result: current realtor, lock flag and the list to choose from.
 */
package com.veltario.models.data.ticket.regionalRelation.realtor

data class RecommendedRealtor(
    val realtor: RecommendedSpecialist?,
    val immutableRealtor: Boolean,
    val realtorsForSelect: List<RecommendedSpecialist>
)
