/*
 * Lists who pays the expenses, with ids 1 to 3. Its labels come from com.core.models.R, not the
 * app's own R.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

import com.core.models.R

enum class ExpensesType(val id: Long, val res: Int) {
    BUYER_PAY(1, R.string.shared_buyer),
    SELLER_PAY(2, R.string.shared_seller),
    BOTH_PAY(3, R.string.shared_half)
}
