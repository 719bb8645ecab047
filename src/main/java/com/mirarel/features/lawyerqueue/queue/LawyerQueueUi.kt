/*
 * Describes one queue row: its nullable object, status, realtors and lawyer, plus its legend
 * colour.
 */
package com.mirarel.features.lawyerqueue.queue

import com.core.stuffs.resources.ColorDesc

data class LawyerQueueUi(
    val id: Long,
    val objectInfo: LawyerQueueObjectUi?,
    val status: String?,
    val sellersRealtor: LawyerQueueRealtorUi?,
    val buyerRealtor: LawyerQueueRealtorUi?,
    val lawyer: LawyerQueueLawyerUi?,
    val legendColorDesc: ColorDesc
)
