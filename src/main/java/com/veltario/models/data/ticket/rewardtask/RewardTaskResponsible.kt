/*
 * Responsible person of a reward task, passed unchanged to the domain and UI models.
 */
package com.veltario.models.data.ticket.rewardtask

data class RewardTaskResponsible(
    val id: Long?,
    val fullName: String?,
    val photo: String?,
    private val position: String?
)
