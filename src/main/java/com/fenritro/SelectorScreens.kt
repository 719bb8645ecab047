/*
 * Builds the address filter dialog for the current navigation type. When the type is space city or
 * space newhouse and a SpaceSearchFilter was given, the space variant of
 * SearchAddressFilterFragment is created. Otherwise the older fragment gets oldFilter. If neither
 * filter can be used, create throws.
 */
package com.fenritro

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.filter.SearchFilter
import com.veltario.filter.space.SpaceSearchFilter
import com.fenritro.spacescreens.address.SearchAddressFilterFragment

object SelectorScreens {

    class SearchAddressFilterScreen(
        private val filter: SpaceSearchFilter? = null,
        private val oldFilter: SearchFilter? = null
    ) : DialogScreen() {

        override fun create(): DialogFragment {
            return if ((NavigationType.isSpaceCity() || NavigationType.isSpaceNewhouse())
                    && filter != null) {
                SearchAddressFilterFragment.newInstance(filter)
            } else if (oldFilter != null) {
                com.fenritro.address.SearchAddressFilterFragment.newInstance(oldFilter)
            } else {
                throw Exception("Not found filter for current navigation type")
            }
        }
    }
}
