/*
 * Three singleton cost-sharing options, each supplying a string resource id and a fixed request
 * value through ExpensesTypesView, plus its own position index.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.credit

import com.core.models.R

sealed class ExpensesTypes : ExpensesTypesView {

    object SellerPay : ExpensesTypes() {
        override val resId: Int
            get() = R.string.shared_seller

        override val requestValue: String
            get() = "SellerPay"
        /**
         * Positions 0, 1 and 2 are what getExpenseByPos matches on, so they must stay distinct.
         */
        val pos: Int get() = 0
    }

    object BuyerPay : ExpensesTypes() {
        override val resId: Int
            get() = R.string.shared_buyer

        override val requestValue: String
            get() = "BuyerPay"

        val pos: Int get() = 1
    }

    object BothPay : ExpensesTypes() {
        override val resId: Int
            get() = R.string.shared_half

        override val requestValue: String
            get() = "bothPay"

        val pos: Int get() = 2
    }

    companion object
}
