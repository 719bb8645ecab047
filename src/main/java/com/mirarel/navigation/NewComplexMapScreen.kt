/*
 * Opens the new complex map with one of three fragment classes from the newcomplexmap,
 * newcomplexmaphalfold and newcomplexmapold packages, giving each the same Long value and
 * search-by-filter flag.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.objectsui.newcomplexmap.NewComplexMapFragment
import com.veltario.objectsui.newcomplexmaphalfold.NewComplexMapFragment as HalfOldNewComplexMapFragment
import com.veltario.objectsui.newcomplexmapold.NewComplexMapFragment as OldNewComplexMapFragment

class NewComplexMapScreen(
    private val data: Long,
    private val isSearchByFilter: Boolean
) : FragmentScreen() {

    /**
     * The checks run in order, isSpaceCity() first and then isSpaceNewhouse(); if neither returns
     * true, the newcomplexmapold fragment is built.
     */
    override fun create(): Fragment =
        if(NavigationType.isSpaceCity())
            NewComplexMapFragment.newInstance(data, isSearchByFilter)
        else if(NavigationType.isSpaceNewhouse())
            HalfOldNewComplexMapFragment.newInstance(data, isSearchByFilter)
        else
            OldNewComplexMapFragment.newInstance(data, isSearchByFilter)

}
