/*
 * Holds a deal ticket's status and commission and turns them into TicketStatusUi, taking text from
 * a ResourceManager. toUi builds the status name and the commission text through two private
 * helpers. The create button shows only while realtorSalaryReady is false, and the status block is
 * hidden when dealStatus is null.
 */
package com.quararo.ticketsries.data.remuneration.ticketstatus

import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R

data class TicketStatus(
    private val ticketId: Int?,
    private val dealStatus: Int?,
    private val dealStatusName: String?,
    private val commissionPercent: Int?,
    private val prepayment: Boolean,
    private val realtorSalaryReady: Boolean
) {

    fun toUi(resources: ResourceManager): TicketStatusUi {
        return TicketStatusUi(
            statusId = dealStatus,
            statusName = getStatusName(resources),
            commission = getCommissionText(resources),
            showCreateButton = !realtorSalaryReady,
            needHideStatusBlock = dealStatus == null
        )
    }

    private fun getCommissionText(resources: ResourceManager): String {
        return when {
            // Prepayment is checked first, so it wins over any commission percent.
            prepayment -> resources.getString(R.string.remuneration_prepayment_paid)
            !commissionPercent.isNullOrZero() -> resources.getString(R.string.shared_contributed, commissionPercent!!)
            else -> resources.getString(R.string.shared_not_entered)
        }
    }

    /**
     * With the salary ready, the server's name shows only for dealStatus 6, and ticket_creating
     * shows otherwise. Without it, the name shows only for dealStatus 1, and the result is null
     * otherwise.
     */
    private fun getStatusName(resources: ResourceManager): String? {
        return if (realtorSalaryReady) {
            dealStatusName?.takeIf { dealStatus == 6 } ?: resources.getString(R.string.ticket_creating)
        } else {
            dealStatusName?.takeIf { dealStatus == 1 }
        }
    }

    companion object
}
