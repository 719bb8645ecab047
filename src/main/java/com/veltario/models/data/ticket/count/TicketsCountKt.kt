@file:JvmName("TicketsCountKt")

package com.veltario.models.data.ticket.count

/**
 * With [isShare] only open, delayed, deposit and prelisting tickets are counted;
 * otherwise closed, successfully closed and canceled ones are included as well.
 */
fun TicketsCount.TicketTypeCount.count(isShare: Boolean): Int =
    if (isShare)
        /**
         * For example, open 2, delayed 1, deposit 0, prelisting 1 and closed 5 give 4 when shared
         * and 9 otherwise.
         */
        open + delayed + deposit + prelisting
    else
        open + delayed + deposit + closed + successfullyClosed + canceled + prelisting
