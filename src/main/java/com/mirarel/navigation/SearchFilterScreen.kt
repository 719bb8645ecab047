/*
 * Chooses one of three search filter fragments by navigation type, checked in order: city, then
 * newhouse, then any other type. No fragment takes arguments, and the screen is a singleton object
 * holding no state.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.searchfilter.SearchFilterFragment

object SearchFilterScreen : FragmentScreen() {

    override fun create(): Fragment {
        return when {
            NavigationType.isSpaceCity() -> {
                SearchFilterFragment()
            }
            NavigationType.isSpaceNewhouse() -> {
                com.mirarel.featureshalfold.searchfilter.SearchFilterFragment()
            }
            else -> {
                com.mirarel.featuresold.searchfilter.SearchFilterFragment()
            }
        }
    }
}
