/*
 * Opens the shows and compilations list in one of three fragment versions. Navigation type is
 * checked in order: city, then newhouse, then the rest. Each version gets the same title resource,
 * id and ShowsBy value, so only the chosen fragment class changes.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsFragment

class ShowsAndCompilationsScreen(
    private val titleRes: Int,
    private val id: Long,
    private val showsBy: ShowsBy,
) : FragmentScreen() {

    override fun create(): Fragment {
        return when {
            NavigationType.isSpaceCity() -> {
                ShowsAndCompilationsFragment.newInstance(
                    titleRes = titleRes,
                    id = id,
                    showsBy = showsBy
                )
            }
            // The newhouse space gets the featureshalfold version, which sits between the city and
            // featuresold versions.
            NavigationType.isSpaceNewhouse() -> {
                com.mirarel.featureshalfold.showsandcompilations.ShowsAndCompilationsFragment.newInstance(
                    titleRes = titleRes,
                    id = id,
                    showsBy = showsBy
                )
            }
            else -> {
                com.mirarel.featuresold.showsandcompilations.ShowsAndCompilationsFragment.newInstance(
                    titleRes = titleRes,
                    id = id,
                    showsBy = showsBy
                )
            }
        }
    }
}
