/*
 * Holds a realtor's id and name, both nullable; a row without an id is not clickable.
 */
package com.mirarel.features.lawyerqueue.queue

data class LawyerQueueRealtorUi(
    val id: Long?,
    val name: String?
)
