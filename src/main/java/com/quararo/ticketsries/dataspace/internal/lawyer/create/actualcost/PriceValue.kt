/*
 * Holds one amount as unparsed text plus an error flag. The sums read it through toPriceLong.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

data class PriceValue(
    val value: String? = null,
    val isError: Boolean = false,
) {
}
