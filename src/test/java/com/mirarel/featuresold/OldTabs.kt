package com.mirarel.featuresold

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.later
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.root.RootActivity
import com.veltario.uikit.tabbar.TabBarView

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
        later()
        val bar = (shown as BottomTabsFragment).requireView().findViewById<TabBarView>(R.id.navigation)
        (bar.getChildAt(1) as ViewGroup).getChildAt(tab.ordinal).performClick()
    }

    /** Clicks, as the user taps it, the nearest view that handles clicks around the text view showing [text]. */
    fun View.clickText(text: String) {
        var view: View? = findText(text) ?: error("no view shows \"$text\"")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The text of an old object's street ("Nevsky ..." in the backend stand-in's records) shown by this screen. */
    fun Fragment.street() = view?.texts().orEmpty().firstOrNull { "Nevsky" in it }

    /** The first text view under this view, depth first, that shows [text]. */
    fun View.findText(text: String): View? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
