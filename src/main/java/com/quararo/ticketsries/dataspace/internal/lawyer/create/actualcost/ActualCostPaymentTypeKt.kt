/*
 * Returns true only for LETTER_CREDIT or SAFE_BOX and false for every other type.
 */
@file:JvmName("ActualCostPaymentTypeKt")

package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

internal fun ActualCostPaymentType.isCreditOrBox(): Boolean {
    return listOf(ActualCostPaymentType.LETTER_CREDIT, ActualCostPaymentType.SAFE_BOX).contains(this)
}
