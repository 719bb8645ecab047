/*
 * Navigation screen for a cottage village.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.cottagevillage.CottageVillageFragment

class CottageVillageScreen(
    private val cottageVillageId: Long,
    private val fromSharing: Boolean = false
) : FragmentScreen() {

    /**
     * The variant is chosen from NavigationType.isSpaceCity() at call time. Only the featuresold
     * fragment receives fromSharing, so the flag, which defaults to false, has no effect when the
     * check returns true.
     */
    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity())
            CottageVillageFragment.newInstance(cottageVillageId)
        else
            com.mirarel.featuresold.cottagevillage.CottageVillageFragment.newInstance(cottageVillageId, fromSharing)
    }
}
