/*
 * Holds the state of an own cost entry: a main amount, six separate amounts each paired with its
 * own error flag, the banner and expand flags and the bank.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.own

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.models.data.bank.Bank

/**
 * All properties are val with empty or false defaults, so updates come from copy and OwnValue() is
 * a blank entry.
 */
data class OwnValue(
    val value: String? = null,
    val isOwnBannerVisible: Boolean = false,
    val isError: Boolean = false,
    val isExpand: Boolean = false,
    val amountBeforeSigning: String? = null,
    val isErrorBefore: Boolean = false,
    val amountDaySigning: String? = null,
    val isErrorDaySigning: Boolean = false,
    val amountAfterRegistration: String? = null,
    val isErrorAfter: Boolean = false,
    val amountCreditLetter: String? = null,
    val isErrorCreditLetter: Boolean = false,
    val amountSafeDeposit: String? = null,
    val isErrorSafeDeposit: Boolean = false,
    val amountSecurePayment: String? = null,
    val isErrorSecurePayment: Boolean = false,
    val bank: Bank? = null
) {

    /**
     * True once any of the six separate amounts passes isNotNullOrEmpty, and value is not checked;
     * with value "500" and all six amounts null it is false, but amountSafeDeposit "10" alone
     * makes it true.
     */
    val hasNotEmptyValue: Boolean
        get() = amountBeforeSigning.isNotNullOrEmpty() ||
                amountDaySigning.isNotNullOrEmpty() ||
                amountAfterRegistration.isNotNullOrEmpty() ||
                amountCreditLetter.isNotNullOrEmpty() ||
                amountSafeDeposit.isNotNullOrEmpty() ||
                amountSecurePayment.isNotNullOrEmpty()


}
