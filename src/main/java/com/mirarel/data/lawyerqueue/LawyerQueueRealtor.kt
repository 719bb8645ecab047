/*
 * Realtor id and nullable name, passed unchanged to the UI model.
 */
package com.mirarel.data.lawyerqueue

import com.mirarel.features.lawyerqueue.queue.LawyerQueueRealtorUi

class LawyerQueueRealtor(
    private val id: Long,
    private val name: String?
) {

    fun toUi() = LawyerQueueRealtorUi(id, name)
}
