/*
 * Lists salary payment ways with Long keys and label resources; unlike its neighbours, it does not
 * implement Mnemonic.
 */
package com.core.models.mnemonics.mortgage

import com.core.models.R

enum class SalaryWay(
    val key: Long,
    val stringRes: Int
) {
    IN_CASH(3170986, R.string.shared_in_cash),
    ON_ACCOUNT(3170997, R.string.shared_on_account),
    ON_CARD(3171001, R.string.shared_on_card)
}
