/*
 * Opens the forbidden-platforms dialog, forwarding a ticket id and an object id to its fragment.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.ads.forbiddenplatforms.ForbiddenPlatformsFragment

class ForbiddenPlatformsScreen(
    private val ticketId: Long,
    private val objectId: Long
) : DialogScreen() {

    /**
     * Both ids are Long and passed by position, so a swapped order would still compile.
     */
    override fun create(): DialogFragment = ForbiddenPlatformsFragment.newInstance(ticketId, objectId)

}
