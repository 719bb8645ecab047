/*
 * Singleton navigation screen for call detection that builds a CallDetectionFragment from the
 * features or the featuresold profile package.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.profile.calldetection.CallDetectionFragment

object CallDetectionScreen: FragmentScreen() {

    /**
     * The branch is chosen on each call, so this single object can yield either fragment type over
     * time.
     */
    override fun create(): Fragment =
        if (NavigationType.isSpaceCity())
            CallDetectionFragment.newInstance()
        else
            com.mirarel.featuresold.profile.calldetection.CallDetectionFragment.newInstance()
}
