/*
 * Opens the estate list as a full fragment, choosing among three implementations by navigation
 * type and the isNewComplex flag.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.featureshalfold.estatelist.EstateListFragment as HalfOldEstateListFragment
import com.mirarel.featuresold.estatelist.EstateListFragment as OldEstateListFragment

class EstateListScreen(
    private val isNewComplex: Boolean,
    private val searchId: Long = 0L
) : FragmentScreen() {
    override fun create(): Fragment {
        return when {
            NavigationType.isSpaceCity() -> EstateListFragment.newInstance(searchId)
            // Checked after the city test, so isNewComplex true in the newhouse space gives
            // HalfOldEstateListFragment, while isNewComplex false there falls to
            // OldEstateListFragment.
            isNewComplex && NavigationType.isSpaceNewhouse() -> HalfOldEstateListFragment.newInstance()
            else -> OldEstateListFragment.newInstance()
        }
    }
}
