/*
 * Holds share settings; every field is optional and null by default, and the sum is kept as text.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.shares

data class SharesInfo(
    val type: SharesType? = null,
    val daysCount: Int? = null,
    val isMortgageFavorSellers: Boolean? = null,
    val isRegisteredObjectSale: Boolean? = null,
    val sum: String? = null
)
