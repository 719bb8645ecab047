/*
 * Opens the layout picker home fragment for one object, using the features class when
 * NavigationType.isSpaceCity() is true and the featuresold class otherwise; both variants get only
 * objectId.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.estate.picker.home.LayoutPickerHomeFragment
import com.mirarel.featuresold.estate.picker.home.LayoutPickerHomeFragment as LayoutPickerHomeFragmentOld

class LayoutPickerHomeScreen(private val objectId: Long) : FragmentScreen() {

    override fun create(): Fragment =
        if(NavigationType.isSpaceCity())
            LayoutPickerHomeFragment.newInstance(objectId)
        else
            LayoutPickerHomeFragmentOld.newInstance(objectId)

}
