/*
 * Opens the home sales fragment for one object, forwarding objectId to
 * HomeSalesFragment.newInstance.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.homesales.HomeSalesFragment

class HomeSalesScreen(private val objectId: Long) : FragmentScreen() {

    override fun create(): Fragment = HomeSalesFragment.newInstance(objectId)

}
