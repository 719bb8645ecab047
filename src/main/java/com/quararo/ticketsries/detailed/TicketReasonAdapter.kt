package com.quararo.ticketsries.detailed

import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.stuffs.android.recycler.EasyAdapter

/**
 * The reasons list of the cancel, defer and refuse screens: one radio row per reason.
 */
class TicketReasonAdapter(listener: TicketReasonDelegate.Listener) : EasyAdapter<ReasonUi>(TicketReasonDelegate(listener))
