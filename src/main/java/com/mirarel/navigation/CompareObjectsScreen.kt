/*
 * Singleton navigation screen that opens the compare-objects fragment, taken from the features or
 * the featuresold selectedobjects package.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.selectedobjects.compareobjects.CompareObjectsFragment

object CompareObjectsScreen: FragmentScreen() {

    /**
     * The branch is decided per call by NavigationType.isSpaceCity(). Neither fragment receives
     * arguments.
     */
    override fun create(): Fragment =
        if (NavigationType.isSpaceCity())
            CompareObjectsFragment.newInstance()
        else
            com.mirarel.featuresold.selectedobjects.compareobjects.CompareObjectsFragment.newInstance()
}
