/*
 * Server price record parsed by Gson, with prices held as numbers.
 */
package com.veltario.models.data.ticket.price

import com.google.gson.annotations.SerializedName

data class TicketPriceResponse(
    @SerializedName("id")
    private val id: Long,

    @SerializedName("ticketId")
    private val ticketId: Long,

    @SerializedName("price")
    private val price: Long,

    @SerializedName("oldPrice")
    private val oldPrice: Long?,

    @SerializedName("currencyId")
    private val currencyId: Long
) {
    /**
     * Turns the numeric prices into strings, so a price of 1500 becomes "1500". A null oldPrice
     * stays null rather than becoming "null".
     */
    fun toDomain() = TicketPrice(id, ticketId, price.toString(), oldPrice?.toString(), currencyId)
}
