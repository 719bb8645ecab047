/*
 * Supplies the builder screen for navigation by creating a BuilderFragment from the Arguments it
 * holds. Which BuilderFragment it builds depends on NavigationType.isSpaceCity().
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.mirarel.features.builder.BuilderFragment

data class BuilderScreen(private val data: BaseBuilderInfoFragment.Arguments)
    : FragmentScreen() {

    /**
     * The check runs on every create() call, not at construction, so one screen instance can
     * produce either fragment. Both branches get the same Arguments.
     */
    override fun create(): Fragment =
        if (NavigationType.isSpaceCity())
            BuilderFragment.newInstance(data)
        else
            com.mirarel.featuresold.builder.BuilderFragment.newInstance(data)
}
