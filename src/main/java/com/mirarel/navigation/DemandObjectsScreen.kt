/*
 * Navigation screen that opens DemandObjectsFragment for one demand id, building a new fragment on
 * each create() call.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.demand.objects.DemandObjectsFragment

class DemandObjectsScreen(
    private val demandId: Long
) : FragmentScreen() {
    override fun create(): Fragment {
        return DemandObjectsFragment.newInstance(demandId)
    }
}
