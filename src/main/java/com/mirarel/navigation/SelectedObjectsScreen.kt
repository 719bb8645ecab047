/*
 * Shows the selected objects screen, passing both flags unchanged to whichever fragment version is
 * chosen. The imported SelectedObjectsFragment is the featuresold one, so the new version is
 * written with its full package.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.featuresold.selectedobjects.SelectedObjectsFragment

data class SelectedObjectsScreen(
    private val isNewComplexes: Boolean = false,
    private val hideButton: Boolean = false,
    private val isClassNewhouse: Boolean = false,
) : FragmentScreen() {

    override fun create(): Fragment = when {
        // The new fragment is used in city space, or in newhouse space only when isClassNewhouse
        // is true. Newhouse space with isClassNewhouse false goes to the featuresold fragment.
        NavigationType.isSpaceCity() || (isClassNewhouse && NavigationType.isSpaceNewhouse()) -> {
            com.mirarel.features.selectedobjects.SelectedObjectsFragment.newInstance(isNewComplexes, hideButton)
        }

        else -> {
            SelectedObjectsFragment.newInstance(isNewComplexes, hideButton)
        }
    }
}
