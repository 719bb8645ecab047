/*
 * Supplies the splash fragment through a stateless singleton; a new fragment is created on every
 * create call.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.splash.SplashFragment

object SplashScreen : FragmentScreen() {

    override fun create(): Fragment {
        return SplashFragment()
    }
}
