/*
 * Builds the realtor's objects screen for one realtor id, choosing the fragment by navigation
 * type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.realtorobjects.RealtorObjectsFragment

class RealtorObjectsScreen(private val realtorId: Long) : FragmentScreen() {

    override fun create(): Fragment {
        // Only the city space gets the features fragment; every other navigation type falls back
        // to the featuresold one, with the same id.
        return if (NavigationType.isSpaceCity()) {
            RealtorObjectsFragment.newInstance(realtorId)
        } else {
            com.mirarel.featuresold.realtorobjects.RealtorObjectsFragment.newInstance(realtorId)
        }
    }
}
