/*
 * Opens the estate card as a full fragment, picking between two implementations by navigation
 * type. Both receive the same four named values, so a new parameter has to be added to both
 * newInstance calls.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.EstateFragment
import com.mirarel.featuresold.estate.EstateFragment as OldEstateFragment

class EstateScreen(
    private val estateId: Long,
    private val realtorId: Long = -1,
    private val needRefresh: Boolean = false,
    private val fromSharing: Boolean = false
) : FragmentScreen() {
    override fun create() : Fragment {
        return if (NavigationType.isSpaceCity()) {
            EstateFragment.newInstance(
                estateId = estateId,
                realtorId = realtorId,
                needRefresh = needRefresh,
                fromSharing = fromSharing
            )
        } else {
            OldEstateFragment.newInstance(
                estateId = estateId,
                realtorId = realtorId,
                needRefresh = needRefresh,
                fromSharing = fromSharing
            )
        }
    }
}
