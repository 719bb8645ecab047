/*
 * Holds one matrix deal's display state; isApproved is computed once, at construction, from
 * status.
 */
package com.quararo.ticketsries.mortgageold

import com.quararo.mortgageui.ticket.bankprogramold.MatrixDealStatus

data class MatrixDealUi(
    val programId: Long,
    val params: Map<String, String>,
    val status: MatrixDealStatus,
    val rate: String?,
    val mortgageApprovallUrl: String? = null,
) {
    val isApproved = status == MatrixDealStatus.APPROVED
}
