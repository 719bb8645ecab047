/*
 * Domain ticket counts with one TicketTypeCount per category, each splitting that category's
 * tickets into six status counts.
 */
package com.quararo.ticketsries.data.ticket.count

data class TicketsCount(
  val all: TicketTypeCount,
  val sale: TicketTypeCount,
  val buy: TicketTypeCount,
  val rent: TicketTypeCount,
  val lease: TicketTypeCount,
  val mortgage: TicketTypeCount,
) {
  /**
   * Six per-status integers that the count extension in TicketsCountKt adds up.
   */
  data class TicketTypeCount(
    val open: Int,
    val delayed: Int,
    val deposit: Int,
    val closed: Int,
    val successfullyClosed: Int,
    val canceled: Int,
  )
}
