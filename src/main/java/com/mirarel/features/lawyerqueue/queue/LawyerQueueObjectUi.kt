/*
 * Holds a queue row's object id and address, either of which may be null.
 */
package com.mirarel.features.lawyerqueue.queue

data class LawyerQueueObjectUi(
    val id: Long?,
    val address: String?
)
