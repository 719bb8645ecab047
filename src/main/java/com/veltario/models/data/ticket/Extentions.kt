/*
 * Builds a realtor header preview by finding the user whose id equals the pair's first value.
 */
package com.veltario.models.data.ticket

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.phonebook.user.User

fun Pair<Long, List<Ticket>>.toRealtorHeaderPreviewUi(
    resourceManager: ResourceManager,
    users: List<User>
): RealtorHeaderPreviewUi {
    // With no matching user, title falls back to empty and subtitle stays null.
    val user = users.firstOrNull { it.id == first }
    val title = user?.fullName ?: ""
    val subtitle = user?.let {
        resourceManager.getString(R.string.tickets_preview_status, user.id, user.position)
    }
    return RealtorHeaderPreviewUi(
        title = title,
        subtitle = subtitle
    )
}
