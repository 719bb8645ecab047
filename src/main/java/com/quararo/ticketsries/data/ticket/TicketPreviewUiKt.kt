@file:JvmName("TicketPreviewUiKt")

package com.quararo.ticketsries.data.ticket

import android.content.Context
import com.quararo.ticketsries.R

/**
 * Arguments go to tickets_preview in the order id, date, type, so that format must take three
 * strings.
 */
fun TicketPreviewUi.getTicketInfo(context: Context) = context.getString(
    R.string.tickets_preview,
    id.toString(),
    date,
    type
)

/**
 * The short card's info line: the id and date with the status in place of the type.
 */
fun TicketPreviewUi.getShortTitle(context: Context) = context.getString(
    R.string.tickets_preview,
    id.toString(),
    date,
    status
)
