/*
 * Tells the network layer to deliver the add-shows-for-ticket reply as a Single.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.add.ticket.AddShowsForTicketResponse
import io.reactivex.Single
import network.types.TypeToken

class AddShowsForTicketType : TypeToken<Single<AddShowsForTicketResponse>>() {
}
