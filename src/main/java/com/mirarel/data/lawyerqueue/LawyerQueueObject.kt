/*
 * Object address; toUi joins street and house number with ", " when both exist, else uses
 * whichever exists, or null.
 */
package com.mirarel.data.lawyerqueue

import com.mirarel.features.lawyerqueue.queue.LawyerQueueObjectUi

class LawyerQueueObject(
    private val id: Long,
    private val street: String?,
    private val houseNumber: String?
) {

    fun toUi(): LawyerQueueObjectUi {
        val name = if (street != null && houseNumber != null) {
            listOf(street, houseNumber).joinToString(", ")
        } else street ?: houseNumber

        return LawyerQueueObjectUi(id, name)
    }
}
