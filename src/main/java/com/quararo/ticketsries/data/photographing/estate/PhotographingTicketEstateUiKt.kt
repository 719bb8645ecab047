/*
 * Builds the estate UI model, resolving the address and info text through the given
 * ResourceManager.
 */
package com.quararo.ticketsries.data.photographing.estate

import com.core.models.data.ticket.ries.photographing.PhotographingTicketEstate
import com.core.stuffs.resources.ResourceManager

fun PhotographingTicketEstate.toUi(
    resourceManager: ResourceManager
): PhotographingTicketEstateUi {
    // getAddress returns a pair: the displayed address text first, then whether an address is
    // specified.
    val address = this.getAddress(resourceManager)

    // hasCoordinates mirrors whether coordinates is non-null.
    return PhotographingTicketEstateUi(
        id = id,
        address = address.first,
        keysInOffice = keysInOffice,
        isFreeForLiving = isFreeForLiving,
        info = this.getInfo(resourceManager),
        hasCoordinates = coordinates != null,
        coordinates = coordinates,
        isAddressSpecified = address.second,
    )
}
