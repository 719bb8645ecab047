@file:JvmName("MortgageTicketPreviewUiKt")

package com.quararo.ticketsries.data.ticket

import android.content.Context
import com.quararo.ticketsries.R

/**
 * id and stage are passed in the order of the placeholders in tickets_preview_status.
 */
fun MortgageTicketPreviewUi.getInfo(context: Context): String {
    return context.getString(R.string.tickets_preview_status, id.toString(), stage)
}

/**
 * The card's second line: id, date and status go to tickets_preview in that order; the stage has
 * its own line.
 */
fun MortgageTicketPreviewUi.getTitle(context: Context): String {
    return context.getString(R.string.tickets_preview, id.toString(), date, status)
}
