/*
 * Closed set of two credit variants, each carrying an optional bank id and expense type and
 * exposing a fixed request string, so callers can match on the subtype exhaustively.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.credit

sealed class CreditState {

    abstract val bankId: Long?

    abstract val requestValue: String

    abstract val consumptionType: ExpensesTypes?

    data class CreditLetter(
        override val bankId: Long? = null,
        val consumption: ExpensesTypes? = null,
    ) : CreditState() {
        // Exposes the constructor's consumption through the shared abstract property.
        override val consumptionType: ExpensesTypes?
            get() = consumption

        override val requestValue: String
            get() = "cs_accreditiv"
    }

    data class BoxingDeposit(
        override val bankId: Long? = null,
        val consumption: ExpensesTypes? = null,
    ) : CreditState() {
        override val consumptionType: ExpensesTypes?
            get() = consumption

        override val requestValue: String
            get() = "cs_cell"
    }

    companion object
}
