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
