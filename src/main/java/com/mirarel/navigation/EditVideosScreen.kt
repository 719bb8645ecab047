/*
 * Navigation screen that opens EditVideosFragment for the given ticket id, building a new fragment
 * on each create() call with no navigation type check.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.editvideos.EditVideosFragment

class EditVideosScreen(
    private val ticketId: Long
) : FragmentScreen() {
    override fun create(): Fragment {
        return EditVideosFragment.newInstance(ticketId)
    }
}
