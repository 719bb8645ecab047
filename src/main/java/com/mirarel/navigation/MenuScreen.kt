/*
 * Provides the menu fragment from a singleton screen object, constructing the features
 * MenuFragment when NavigationType.isSpaceCity() is true and the featuresold one otherwise, each
 * with its no-argument constructor.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.menu.MenuFragment
import com.mirarel.featuresold.menu.MenuFragment as MenuFragmentOld

object MenuScreen : FragmentScreen() {

    override fun create(): Fragment =
        if(NavigationType.isSpaceCity())
            MenuFragment()
        else
            MenuFragmentOld()

}
