package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.showbyticket.ShowByTicket
import com.veltario.models.data.shows.showbyticket.ShowByTicketResponse

internal object ShowByTicketToDomain : Function1<ShowByTicketResponse, ShowByTicket> {
    override fun invoke(it: ShowByTicketResponse) = it.toDomain()
}
