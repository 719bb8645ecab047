/*
 * Immutable snapshot of one credit selection: the entered value, selection and error flags, the
 * chosen bank details and an optional CreditState variant.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.credit

data class CreditValue(
    val value: String? = null,
    val isSelect: Boolean = false,
    val isError: Boolean = false,
    val bankId: Long? = null,
    val bankName: String? = null,
    val bankAccreditied: String? = null,
    val bankSafebox: String? = null,
    val addition: CreditState? = null,
    val isDepositReturn: Boolean? = null,
)
