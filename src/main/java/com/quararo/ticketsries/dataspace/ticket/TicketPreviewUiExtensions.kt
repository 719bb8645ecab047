/*
 * Maps a FullObject into a TicketObjectUi, resolving its status and address to text through the
 * ResourceManager.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.space.data.objects.`object`.FullObject
import com.core.stuffs.resources.ResourceManager

/**
 * The objectId argument is used as given, and a null address becomes an empty string.
 */
fun FullObject.toObjectTicketUi(
    resourceManager: ResourceManager,
    objectId: Long
) = TicketObjectUi(
    objectId,
    resourceManager.getString(status.res),
    address?.asString(resourceManager) ?: ""
)
