/*
 * Opens shows for one id, grouped by the given ShowsBy value. The features fragment is used in
 * city space and the featuresold one otherwise. showTopBar is always true on both paths, so
 * callers cannot hide the bar through this screen.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.features.shows.showsbyid.ShowsByIdFragment

class ShowsByIdScreen(private val id: Long, private val showsBy: ShowsBy) : FragmentScreen() {

    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            ShowsByIdFragment.newInstance(id = id, showsBy = showsBy, showTopBar = true)
        } else {
            com.mirarel.featuresold.shows.showsbyid.ShowsByIdFragment.newInstance(
                id = id,
                showsBy = showsBy,
                showTopBar = true
            )
        }
    }
}
