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
