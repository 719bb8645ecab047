/*
 * Opens the technical works screen through a stateless singleton, with no arguments and no
 * branching on navigation type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.technicalworks.TechnicalWorksFragment

object TechnicalWorksScreen : FragmentScreen() {

    override fun create(): Fragment {
        return TechnicalWorksFragment.newInstance()
    }
}
