/*
 * Holds the ticket card built by the mortgage delegate so binding can reach it directly.
 */
package com.quararo.ticketsries.list.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.ticket.CardTicketView

class MortgageTicketViewHolder(
    val cardTicket: CardTicketView
) : RecyclerView.ViewHolder(cardTicket)
