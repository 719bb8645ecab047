package com.core.models.data.cottagevillage.queue

import io.objectbox.annotation.Entity

/**
 * Describes one queue of the village given by newCottageId. When id is not supplied, it defaults
 * to 0.
 */
@Entity
data class CottageVillageQueueEntity(
    var id: Long = 0,
    val allCount: Int,
    val activeCount: Int,
    val validCount: Int,
    val queueNumber: Int,
    val types: List<Any>,
    val newCottageId: Long
)
