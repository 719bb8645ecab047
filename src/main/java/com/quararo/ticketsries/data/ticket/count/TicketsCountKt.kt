/*
 * Totals one TicketTypeCount, where the shared view sums only open, delayed and deposit.
 */
@file:JvmName("TicketsCountKt")

package com.quararo.ticketsries.data.ticket.count

/**
 * Example: open 2, delayed 1, deposit 3 and closed 4 give 6 when isShare is true and 10 otherwise.
 */
infix fun TicketsCount.TicketTypeCount.count(isShare: Boolean) =
  if(isShare) open + delayed + deposit
  else open + delayed + deposit + closed + successfullyClosed + canceled
