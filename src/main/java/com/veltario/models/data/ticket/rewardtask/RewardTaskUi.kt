/*
 * Display model for a reward task whose text fields are never null.
 */
package com.veltario.models.data.ticket.rewardtask

data class RewardTaskUi(
    val id: Long?,
    val taskInfo: String,
    val status: String,
    val substatus: String,
    val responsible: RewardTaskResponsible?
)
