/*
 * Opens a list of estates from a compilation, forwarding the id list, title and subtitle to
 * EstatesByCompilationFragment; ids goes in under the name objectsIds and no navigation type check
 * is made.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.featuresold.compilations.estates.EstatesByCompilationFragment

class EstatesByCompilationScreen(
    private val ids: List<Long>,
    private val title: String,
    private val subtitle: String
) : FragmentScreen() {

    override fun create() : Fragment {
        return EstatesByCompilationFragment.newInstance(
            objectsIds = ids,
            title = title,
            subtitle = subtitle
        )
    }
}
