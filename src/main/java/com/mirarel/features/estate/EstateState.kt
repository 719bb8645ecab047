/*
 * Immutable state of the estate screen; defaults give zero ids, null for unknown status, class,
 * city, office, rent flag and link, and an empty client name.
 */
package com.mirarel.features.estate

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.string.empty

data class EstateState(
    val objectId: Long = 0,
    val objectStatus: TicketStatus? = null,
    val isMyObject: Boolean = false,
    val classType: ObjectClass? = null,
    val cityId: Long? = null,
    val officeId: Long? = null,
    val isRent: Boolean? = null,
    val estateLink: String? = null,
    val clientId: Long = 0,
    val clientFullName: String = String.empty(),
    val hasPhone: Boolean = false
)
