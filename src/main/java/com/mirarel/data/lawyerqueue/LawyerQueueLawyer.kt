package com.mirarel.data.lawyerqueue

import com.veltario.glide.VeltarioImage
import com.mirarel.features.lawyerqueue.queue.LawyerQueueLawyerUi

class LawyerQueueLawyer(
    private val id: Long,
    private val name: String?,
    private val photo: VeltarioImage
) {

    /**
     * Fields pass through unchanged; the photo is already an VeltarioImage.
     */
    fun toUi() = LawyerQueueLawyerUi(id, name, photo)
}
