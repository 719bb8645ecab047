/*
 * Opens the estate editing screen as a full fragment for an object and ticket pair. Both
 * implementations take the same named objectId and ticketId, so the navigation type only decides
 * which class is built, not what data it receives.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.estateedit.EstateEditingFragment
import com.mirarel.featuresold.estate.estateedit.EstateEditingFragment as OldEstateEditingFragment

class EstateEditingScreen(
    private val objectId: Long,
    private val ticketId: Long
) : FragmentScreen() {
    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            EstateEditingFragment.newInstance(
                objectId = objectId,
                ticketId = ticketId
            )
        } else {
            OldEstateEditingFragment.newInstance(
                objectId = objectId,
                ticketId = ticketId
            )
        }
    }
}
