/*
 * Builds the new-complex flat list from FlatListParamsParcelable, using the features fragment when
 * either the city or the newhouse space check passes and the featuresold fragment otherwise.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.newcomplex.flatlist.FlatListFragment
import com.mirarel.featuresold.newcomplex.flatlist.FlatListFragment as OldFlatListFragment

/**
 * As a data class, two screens with equal parameters compare equal and share a hash code.
 */
data class FlatsListNewComplexScreen(private val parameters: FlatListParamsParcelable) : FragmentScreen() {

    override fun create(): Fragment =
        if(NavigationType.isSpaceCity() || NavigationType.isSpaceNewhouse())
            FlatListFragment.newInstance(parameters)
        else
            OldFlatListFragment.newInstance(parameters)

}
