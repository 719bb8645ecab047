/*
 * Maps each credit sub-type to its internal task type, the reverse of toMortgageInnerType.
 */
package com.veltario.models.mnemonic.internaltickets

/**
 * The when has no else branch, so a new MortgageInnerType constant will not compile until it is
 * mapped here.
 */
fun MortgageInnerType.toInternalTaskType() = when(this) {
    MortgageInnerType.MORTGAGE -> InternalTaskType.MORTGAGE
    MortgageInnerType.CONSUMER_CREDIT -> InternalTaskType.CONSUMER_CREDIT
    MortgageInnerType.REFINANCING -> InternalTaskType.REFINANCE
}
