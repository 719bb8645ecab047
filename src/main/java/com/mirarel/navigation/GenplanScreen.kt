/*
 * Opens the genplan fragment for a new complex, storing scheme, complex id, filter flag and city
 * id and passing them positionally to GenplanFragment.newInstance.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.objectsui.newcomplex.genplan.GenplanFragment

class GenplanScreen(
    private val scheme: String,
    private val newComplexId: Long,
    private val isSearchByFilter: Boolean,
    private val cityId: Long
) : FragmentScreen() {

    override fun create(): Fragment =
        GenplanFragment.newInstance(scheme, newComplexId, isSearchByFilter, cityId)

}
