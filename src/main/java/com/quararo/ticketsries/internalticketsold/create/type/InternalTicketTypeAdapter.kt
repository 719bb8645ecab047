package com.quararo.ticketsries.internalticketsold.create.type

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.data.internal.InternalTicketTypeUi

/**
 * The internal ticket types to choose from: one radio row per type.
 */
class InternalTicketTypeAdapter(listener: InternalTicketTypeDelegate.Listener) :
	EasyAdapter<InternalTicketTypeUi>(InternalTicketTypeDelegate(listener))
