/*
 * Holds a lawyer's required id, optional name and avatar image for a queue row.
 */
package com.mirarel.features.lawyerqueue.queue

import com.veltario.glide.VeltarioImage

data class LawyerQueueLawyerUi(
    val id: Long,
    val name: String?,
    val avatar: VeltarioImage
)
