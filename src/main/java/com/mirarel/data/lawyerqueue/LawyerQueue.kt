/*
 * Domain model for one lawyer-queue entry and its conversion to LawyerQueueUi. toUi formats the
 * expected ready date and picks status text and color from the status and whether a lawyer is
 * assigned. It fills empty realtor slots with an "other agency" placeholder, and an online deposit
 * overrides the color.
 */
package com.mirarel.data.lawyerqueue

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.features.lawyerqueue.queue.LawyerQueueRealtorUi
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi
import java.util.Date

class LawyerQueue(
    private val id: Long,
    private val lawyer: LawyerQueueLawyer?,
    private val buyerRealtor: LawyerQueueRealtor?,
    private val sellersRealtor: LawyerQueueRealtor?,
    private val objectInfo: LawyerQueueObject?,
    private val status: LawyerQueueStatus?,
    private val expectedReadyDate: Date,
    private val hasOtherAgency: Boolean,
    private val onlineDeposit: Boolean
) {

    fun toUi(resourceManager: ResourceManager): LawyerQueueUi {
        val hasLawyer = lawyer != null

        val dateString = FastDateConverter(resourceManager)
            .convert(expectedReadyDate, DateFormatVariables.DEFAULT)

        // Branch order matters: NOT_READY shows the date, disabled-colored with a lawyer and blue
        // without one; READY, EXPIRED and AWAY show their string resource; a null or any other
        // status gives no text.
        val statusPair = when {
            status == LawyerQueueStatus.NOT_READY && hasLawyer ->
                dateString to ColorDesc.textDisable

            status == LawyerQueueStatus.READY ->
                resourceManager.getString(status.stringRes) to ColorDesc.systemSuccess

            status == LawyerQueueStatus.NOT_READY && !hasLawyer ->
                dateString to ColorDesc.companiesBlueTelegram

            status == LawyerQueueStatus.EXPIRED ->
                resourceManager.getString(status.stringRes) to ColorDesc.primaryNormal

            status == LawyerQueueStatus.AWAY ->
                resourceManager.getString(status.stringRes) to ColorDesc.systemAttention

            else -> null to ColorDesc.textDisable
        }
        val statusText = statusPair.first
        val statusColor = statusPair.second

        val hasRealtor = buyerRealtor != null || sellersRealtor != null

        // Built only when the flag is set and at least one realtor exists; it then fills whichever
        // side is null, so a lone buyer realtor leaves sellers showing the other-agency text with
        // a null id.
        val otherAgency = if (hasOtherAgency && hasRealtor) {
            LawyerQueueRealtorUi(
                null,
                resourceManager.getString(R.string.shared_other_agency)
            )
        } else null

        val objectUi = objectInfo?.toUi()

        val buyerRealtorUi = buyerRealtor?.toUi() ?: otherAgency
        val sellersRealtorUi = sellersRealtor?.toUi() ?: otherAgency
        val lawyerUi = lawyer?.toUi()

        // Only the color is replaced; the status text chosen above stays.
        val statusDesc = if (onlineDeposit) {
            ColorDesc.placeholderYellow2
        } else statusColor

        return LawyerQueueUi(
            id = id,
            objectInfo = objectUi,
            sellersRealtor = sellersRealtorUi,
            buyerRealtor = buyerRealtorUi,
            lawyer = lawyerUi,
            status = statusText,
            legendColorDesc = statusDesc
        )
    }
}
