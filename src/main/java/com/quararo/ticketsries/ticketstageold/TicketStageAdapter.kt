package com.quararo.ticketsries.ticketstageold

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi

/**
 * The ticket's stages: one check row per stage.
 */
class TicketStageAdapter : EasyAdapter<TicketStageUi>(TicketStageDelegate())
