/*
 * Contract giving each expense type a string resource and request value.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.credit

import androidx.annotation.StringRes

interface ExpensesTypesView {
    @get:StringRes val resId: Int
    val requestValue: String
}
