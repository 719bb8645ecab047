/*
 * Closed set of two share kinds, each pairing a string resource for display with the fixed string
 * sent in requests.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.shares

import com.quararo.ticketsries.R

sealed class SharesType {

    abstract val resId: Int

    abstract val requestValue: String

    object Ownership : SharesType() {

        override val resId: Int = R.string.shared_own

        override val requestValue: String = "ownership"

    }

    object Common : SharesType() {

        override val resId: Int = R.string.shared_joint

        override val requestValue: String = "common"

    }

    companion object

}
