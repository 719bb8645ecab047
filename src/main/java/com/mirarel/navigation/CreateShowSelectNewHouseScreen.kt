/*
 * Builds the dialog for picking a new house for a show, choosing between two fragment
 * implementations by navigation type and forwarding the ticket id unchanged to whichever one is
 * built.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createshowselectnewhouse.CreateShowSelectNewHouseFragment
import com.mirarel.featuresold.shows.createshowselectnewhouse.CreateShowSelectNewHouseFragment as OldCreateShowSelectNewHouseFragment

class CreateShowSelectNewHouseScreen(
    private val ticketId: Long
) : DialogScreen() {

    override fun create(): DialogFragment {
        // The check runs on every create() call, so the result follows the navigation type at that
        // moment, not at construction.
        return if (NavigationType.isSpaceCity()) {
            CreateShowSelectNewHouseFragment.newInstance(ticketId)
        } else {
            OldCreateShowSelectNewHouseFragment.newInstance(ticketId)
        }
    }
}
