/*
 * Drives the developer feature flags dialog through the real UI and checks it against the
 * FeatureFlags enum. After sign-in the test opens the menu tab and taps its developer item, then
 * finds the dialog by type among every fragment, because the dialog is not the tab's screen. It
 * waits until the dialog has one row per flag. It then compares the rows' texts with the flags'
 * keys in enum order. Finally it taps the first row's switch and reads the flag back.
 */
package com.veltario.featureflagsui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.menu.MenuFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.featureflags.FeatureFlags
import com.veltario.uikit.switcher.SwitcherView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feature flags dialog that the space menu's developer item opens: a switch per flag, each turning its flag on. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    /**
     * Searches every fragment of the activity through AppStart.all rather than tabScreen, so a
     * fragment shown above the tab is found too; returns null until the dialog exists.
     */
    private fun RootActivity.flags(): FeatureFlagsFragment? =
        supportFragmentManager.all().filterIsInstance<FeatureFlagsFragment>().firstOrNull()

    @Test
    fun theDevMenuItemListsEachFlagAndASwitchTurnsItsFlagOn() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the space menu") { activity.tabScreen is MenuFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.devMenu).performClick()
        val recycler = { activity.flags()?.view?.findViewById<RecyclerView>(R.id.recycler) }
        // A RecyclerView only has children for rows it has laid out, so a child count equal to the
        // number of flags means every row is bound.
        waitUntil(what = "the flag rows") { (recycler()?.childCount ?: 0) == FeatureFlags.values().size }
        assertEquals(FeatureFlags.values().map { it.key }, recycler()!!.texts())
        val flag = FeatureFlags.values().first()
        // Precondition: the first flag starts off, so the later assertTrue shows the tap switched
        // it on.
        assertEquals(false, flag.isDevEnable())
        // The switch sits somewhere inside the row, so the row's whole view tree is searched for
        // it.
        val switcher = recycler()!!.getChildAt(0).descendants().filterIsInstance<SwitcherView>().first()
        switcher.performClick()
        assertTrue(flag.isDevEnable())
    }

    /**
     * Returns the view itself followed by every descendant in depth-first order; a view that is
     * not a ViewGroup yields only itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
