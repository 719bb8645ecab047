/*
 * Opens the realtor picker as a full screen; the nullable managerId goes to the fragment as is,
 * null included.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentFullScreen
import com.mirarel.features.trafficlight.selectrealtor.SelectRealtorFragment

class SelectRealtorScreen(private val managerId: Long?) : FragmentFullScreen() {

    override fun create(): Fragment {
        return SelectRealtorFragment.newInstance(managerId)
    }
}
