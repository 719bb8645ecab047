/*
 * A test that signs in, opens the profile from the menu's top bar and then the colour scheme,
 * picks green and applies it. It checks the accent stored in the application scope's
 * ColorSchemeInteractor, then waits for the recreated activity to show the profile again.
 */
package com.mirarel.features.colorscheme

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.data.ColorSchemeInteractor
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.profile.ProfileFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/** The colour scheme: opened from the profile, a chosen accent colour is kept once applied. */
@RunWith(RobolectricTestRunner::class)
class ColorSchemeTest {

    @Test
    fun anAppliedAccentColourIsKept() {
        val activity = AppStart.signIn()
        // The menu's top bar opens the profile, which holds the colour scheme row.
        activity.openMenu().click(R.id.topbar)
        // The row must be shown before the tap, not just present.
        waitUntil(what = "the profile") { (activity.tabScreen as? ProfileFragment)?.view?.findViewById<View>(R.id.colorScheme)?.isShown == true }
        activity.tabScreen!!.click(R.id.colorScheme)
        waitUntil(what = "the colour scheme") { activity.find<ColorSchemeFragment>()?.view != null }
        activity.find<ColorSchemeFragment>()!!.click(R.id.green)
        activity.find<ColorSchemeFragment>()!!.click(R.id.applyButton)
        // The stored accent is read straight after the apply tap, before the recreated activity
        // comes up.
        val interactor = Toothpick.openScope("APPLICATION_SCOPE").getInstance(ColorSchemeInteractor::class.java)
        assertEquals("color:green", interactor.accentColor)
        // Applying recreates the activity: let the new one restore the profile before the test ends.
        waitUntil(what = "the recreated profile") {
            (AppStart.recreatedFrom(activity)?.tabScreen as? ProfileFragment)?.view?.texts()?.contains("Agent Test") == true
        }
    }

    /**
     * finish after each test, with the backend started once for the class.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
