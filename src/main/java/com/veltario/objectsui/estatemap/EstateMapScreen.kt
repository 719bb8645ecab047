/*
 * Navigation screen that creates EstateMapFragment for the given estate id.
 */
package com.veltario.objectsui.estatemap

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen

class EstateMapScreen(private val estateId: Long) : FragmentScreen() {

    override fun create(): Fragment = EstateMapFragment.newInstance(estateId)
}
