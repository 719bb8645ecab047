/*
 * Groups ticket types into the SELL/RENT_OUT and BUY/RENT pairs, and maps each type to its
 * counterpart.
 */
package com.core.models.space.mnemonics.ticket

val TicketType.isSellOrRentOut get() =
    this in listOf(TicketType.SELL, TicketType.RENT_OUT)

val TicketType.isBuyOrRent get() =
    this in listOf(TicketType.BUY, TicketType.RENT)

/**
 * This when is used as a value with no else branch, so adding a TicketType constant without a case
 * here stops compilation.
 */
val TicketType.oppositeType get() = when (this) {
    TicketType.RENT_OUT -> TicketType.RENT
    TicketType.SELL -> TicketType.BUY
    TicketType.BUY -> TicketType.SELL
    TicketType.RENT -> TicketType.RENT_OUT
}
