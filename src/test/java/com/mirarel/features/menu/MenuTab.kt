package com.mirarel.features.menu

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.later
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen

/** Test helper for the screens of a space city's user: opens the menu tab, clicks as a user, finds dialogs. */
object MenuTab {

    /** Clicks the menu tab and returns the menu once it shows. */
    fun RootActivity.openMenu(): MenuFragment {
        clickTab(BottomTabs.MENU)
        waitUntil(what = "the menu") { tabScreen is MenuFragment }
        return tabScreen as MenuFragment
    }

    /** Clicks the view [id] of this screen once the screens' 2 s interval between two clicks has passed. */
    fun Fragment.click(id: Int) {
        later()
        requireView().findViewById<View>(id).performClick()
    }

    /** Clicks the row that shows [text] (the nearest clickable view around it), as a user taps a list item. */
    fun Fragment.clickText(text: String) {
        later()
        requireView().clickText(text)
    }

    /** The first fragment of type [T] in the activity or under any of its fragments (dialogs included). */
    inline fun <reified T : Fragment> RootActivity.find(): T? = find(supportFragmentManager, T::class.java)

    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }
}
