/*
 * Opens the manager picker as a full screen through a stateless singleton, with no arguments and
 * no branching on navigation type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentFullScreen
import com.mirarel.features.trafficlight.selectmanager.SelectManagerFragment

object SelectManagerScreen : FragmentFullScreen() {

    override fun create(): Fragment {
        return SelectManagerFragment.newInstance()
    }
}
