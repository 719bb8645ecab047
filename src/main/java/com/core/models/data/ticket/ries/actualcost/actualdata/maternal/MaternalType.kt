/*
 * Models two payment routes as singleton subtypes, each exposing a fixed string to send as its
 * request value.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.maternal

sealed class MaternalType {
    abstract val requestValue: String

    object Directly : MaternalType() {
        override val requestValue: String
            get() = "direct"
    }

    object LoanCompany : MaternalType() {
        override val requestValue: String
            get() = "through_company"
    }

    companion object
}
