/*
 * Navigation screen whose create builds a fresh StubLoaderFragment on every call.
 */
package com.veltario.coreandroid.loader

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen

object StubLoaderScreen : FragmentScreen() {
    override fun create(): Fragment = StubLoaderFragment.newInstance()
}
