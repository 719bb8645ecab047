@file:JvmName("ProgramConditionDataKt")

package com.quararo.mortgageui.ticket.bankprogramold

// For an approved status the approved value is shown and the original value goes to meta
fun MutableList<ProgramConditionData>.addCondition(header: String, value: String?, approvedValue: String?, status: String?) {
    // With approved status, a null approvedValue adds nothing and never falls back to value. A
    // null or other status uses value.
    val text = if(status.isStatusApproved()) {
        approvedValue?.let { ProgramConditionData(header, it, value) }
    } else {
        value?.let { ProgramConditionData(header, it, null) }
    }

    text?.also { add(it) }
}

private fun String?.isStatusApproved() = this == CreditShortStatus.APPROVED.key
