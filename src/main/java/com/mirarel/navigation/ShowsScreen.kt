/*
 * Opens the shows list, passing the rental department flag to the features fragment in city space
 * or to the featuresold one otherwise.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.shows.ShowsFragment

class ShowsScreen(private val isFromRentalDepartment: Boolean) : FragmentScreen() {

    override fun create(): Fragment = if (NavigationType.isSpaceCity()) {
        ShowsFragment.newInstance(isFromRentalDepartment = isFromRentalDepartment)
    } else {
        com.mirarel.featuresold.shows.ShowsFragment.newInstance(
            isFromRentalDepartment = isFromRentalDepartment
        )
    }

}
