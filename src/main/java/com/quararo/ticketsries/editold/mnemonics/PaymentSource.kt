/*
 * Lists payment sources as Mnemonic entries, each pairing a numeric text key with a display string
 * resource. Unlike OrganizationalForm, it has no key lookup with a fallback.
 */
package com.quararo.ticketsries.editold.mnemonics

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class PaymentSource(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    /**
     * Keys run from 11 to 18, apart from PurposePurchase's 5 to 10 and PurchaseDate's 24 to 29.
     */
    MORTGAGE_APPROVED("11", R.string.shared_mortgage_approved),
    MORTGAGE_REQUIRES_APPROVED("12", R.string.shared_mortgage_requires_approval),
    READE_FUNDS_IN_STOCK("13", R.string.shared_ready_funds_in_stock),
    FUNDS_FROM_THE_SALE_OF_YOUR_APARTMENT("14", R.string.shared_funds_from_the_sale_of_your_apartment),
    NOT_MORTGAGE_CREDIT("15", R.string.shared_not_mortgage_credit),
    MORTGAGE_WITH_OWN_FUNDS("16", R.string.shared_mortgage_with_own_funds),
    MATERNAL_CAPITAL("17",R.string.lawyer_ticket_actual_cost_maternal_capital),
    UNDEFINED("18", R.string.shared_undefined);
}
