/*
 * Opens the search map, choosing one of three map fragment versions. Every branch passes the same
 * list parameters: a NEW_DOUBLE button type and the given searchId. Only the choice of fragment
 * differs.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.estate.list.DefaultEstateListParameters
import com.core.models.data.navigationspace.NavigationType
import com.core.models.data.objectssearch.EstateSearchButtonType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.map.RiesSearchMapFragment

/**
 * searchId defaults to 0 when the caller gives none, and the value is forwarded unchanged.
 */
class SearchMapScreen(private val isNewComplex: Boolean, private val searchId: Long = 0) :
    FragmentScreen() {
    override fun create(): Fragment {
        return when {
            NavigationType.isSpaceCity() -> {
                RiesSearchMapFragment.newInstance(
                    DefaultEstateListParameters(
                        buttonType = EstateSearchButtonType.NEW_DOUBLE,
                        searchId = searchId
                    )
                )
            }
            // Newhouse space alone is not enough here: the halfold map needs isNewComplex to be
            // true as well. For example, newhouse space with isNewComplex false falls to the
            // featuresold map. In city space isNewComplex is never read.
            isNewComplex && NavigationType.isSpaceNewhouse() -> {
                com.mirarel.featureshalfold.map.RiesSearchMapFragment.newInstance(
                    DefaultEstateListParameters(
                        buttonType = EstateSearchButtonType.NEW_DOUBLE,
                        searchId = searchId
                    )
                )
            }
            else -> {
                com.mirarel.featuresold.map.RiesSearchMapFragment.newInstance(
                    DefaultEstateListParameters(
                        buttonType = EstateSearchButtonType.NEW_DOUBLE,
                        searchId = searchId
                    )
                )
            }
        }
    }
}
