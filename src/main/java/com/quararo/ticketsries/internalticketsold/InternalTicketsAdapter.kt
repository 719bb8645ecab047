package com.quararo.ticketsries.internalticketsold

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.data.internal.InternalTicketUi

/**
 * The ticket's internal tickets: one card per internal ticket.
 */
class InternalTicketsAdapter(listener: InternalTicketDelegate.Listener) :
    EasyAdapter<InternalTicketUi>(InternalTicketDelegate(listener))
