/*
 * Opens the detailed flat view as a full fragment, choosing between two implementations by
 * navigation type. All five constructor values are forwarded by name to whichever fragment is
 * built, so both newInstance signatures must keep the same parameter names.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.detailedflat.DetailedFlatFragment
import com.mirarel.featuresold.detailedflat.DetailedFlatFragment as OldDetailedFlatFragment

class DetailedFlatScreen(
    private val flatId: Long,
    private val realtorId: Long = -1,
    private val shouldDisplayNewComplex: Boolean = false,
    private val openFromLink: Boolean = false,
    private val isSearchByFilter: Boolean = false
) : FragmentScreen() {

    override fun create(): Fragment {
        return when {
            // Either the city or the newhouse space selects DetailedFlatFragment; any other
            // navigation type falls to OldDetailedFlatFragment.
            NavigationType.isSpaceCity() || NavigationType.isSpaceNewhouse() -> {
                DetailedFlatFragment.newInstance(
                    flatId = flatId,
                    realtorId = realtorId,
                    shouldDisplayNewComplex = shouldDisplayNewComplex,
                    openFromLink = openFromLink,
                    isSearchByFilter = isSearchByFilter
                )
            }

            else -> {
                OldDetailedFlatFragment.newInstance(
                    flatId = flatId,
                    realtorId = realtorId,
                    shouldDisplayNewComplex = shouldDisplayNewComplex,
                    openFromLink = openFromLink,
                    isSearchByFilter = isSearchByFilter
                )
            }
        }
    }
}
