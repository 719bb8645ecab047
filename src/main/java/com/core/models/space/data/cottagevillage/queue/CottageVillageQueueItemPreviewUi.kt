/*
 * Display-ready strings for one queue item, built by CottageVillageQueueItem.toUi.
 */
package com.core.models.space.data.cottagevillage.queue

data class CottageVillageQueueItemPreviewUi(
    val id: Long,
    val price: String,
    val type: String,
    val siteNumber: String,
    val description: String,
    val photo: String?
)
