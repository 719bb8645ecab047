package com.mirarel.featuresold

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mirarel.AppStart.shown
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.root.RootActivity
import com.veltario.uikit.tabbar.TabBarView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper for the screens of a user whose city is not a space city: clicks a bottom tab as the user does and
 * reads the screen on top of the current tab.
 */
object OldTabs {

    /** The screen on top of the current bottom tab. */
    val RootActivity.tabScreen: Fragment?
        get() = (shown as? BottomTabsFragment)?.getCurrentTabFragment()?.childFragmentManager?.fragments?.lastOrNull()

    /** Clicks [tab] in the tab bar, once the bar's interval between two selections has passed. */
    fun RootActivity.clickTab(tab: BottomTabs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val bar = (shown as BottomTabsFragment).requireView().findViewById<TabBarView>(R.id.navigation)
        (bar.getChildAt(1) as ViewGroup).getChildAt(tab.ordinal).performClick()
    }
}
