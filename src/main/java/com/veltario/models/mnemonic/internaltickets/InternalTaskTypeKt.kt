/*
 * Converts task types into a UI model and, for the three credit types, into the matching mortgage
 * sub-type.
 */
package com.veltario.models.mnemonic.internaltickets

import com.veltario.models.data.internaltickets.InternalTaskTypeUi

/**
 * Passes internalTicketTypeRes as the label, not res, and false as the third argument.
 */
fun InternalTaskType.toUi(infoStringRes: Int?) = InternalTaskTypeUi(this.id,this.internalTicketTypeRes,false,infoStringRes)

fun InternalTaskType.toMortgageInnerType() = when(this) {
    InternalTaskType.MORTGAGE -> MortgageInnerType.MORTGAGE
    InternalTaskType.CONSUMER_CREDIT -> MortgageInnerType.CONSUMER_CREDIT
    // Every other type, MORTGAGE_SUPPORT included, has no mortgage sub-type and yields null.
    InternalTaskType.REFINANCE -> MortgageInnerType.REFINANCING
    else -> null
}
