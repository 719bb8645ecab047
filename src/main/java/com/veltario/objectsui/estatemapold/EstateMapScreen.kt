/*
 * Navigation screen whose create builds a new estate map fragment from the stored arguments on
 * every call.
 */
package com.veltario.objectsui.estatemapold

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen

/** Экран карты объекта. */
class EstateMapScreen(private val data: EstateMapFragment.Arguments) : FragmentScreen() {

    override fun create(): Fragment {
        return EstateMapFragment.newInstance(data)
    }
}
