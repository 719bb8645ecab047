package com.quararo.calendar.calendarold

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.calendar.createold.massevent.CreateMassEventFragment
import com.quararo.calendar.eventdetailedold.massevent.MassEventFragment
import com.quararo.calendar.navigation.Screens
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import java.time.Duration

/** The calendar tab of a city that is not a space city (the old screens): the user's events, an event's details, its deletion, a new event. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    @Test
    fun theCalendarTabListsTheUsersEvents() {
        val calendar = openCalendarTab(AppStart.signIn("oldagent"))
        waitUntil(what = "the events") { "Office planning" in calendar.requireView().texts() }
    }

    @Test
    fun anEventClickedInTheListShowsItsDetails() {
        val activity = AppStart.signIn("oldagent")
        openEvent(activity, "Office planning")
        waitUntil(what = "the event's details") { "Quarter plan" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun anEventDeletedFromItsDetailsLeavesTheCalendar() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Team training")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        waitUntil(what = "the delete icon") { topBar.getItemView(1) != null }
        topBar.getItemView(1)!!.performClick()
        waitUntil(what = "the confirmation") { fragments(activity.supportFragmentManager).any { it is DialogFragment && it.view != null } }
        fragments(activity.supportFragmentManager).first { it is DialogFragment }.requireView()
            .findViewById<View>(R.id.mainButton).performClick()
        waitUntil(what = "the calendar without the event") {
            (activity.tabScreen as? CalendarFragment)?.view?.texts()?.let { "Office planning" in it && "Team training" !in it } == true
        }
    }

    @Test
    fun aMassEventCreatedOnTheCalendarJoinsTheList() {
        val activity = AppStart.signIn("oldagent")
        val calendar = openCalendarTab(activity)
        waitUntil(what = "the events") { "Office planning" in calendar.requireView().texts() }
        // As the calendar's create sheet does for its "event" item.
        Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(DialogRouter::class.java).forward(Screens.CreateMassEventScreen)
        waitUntil(what = "the create form") {
            fragments(activity.supportFragmentManager).any { it is CreateMassEventFragment && it.view != null }
        }
        val form = fragments(activity.supportFragmentManager).first { it is CreateMassEventFragment }.requireView()
        waitUntil(what = "the title field") { form.findViewById<EditText>(R.id.textFieldEditText) != null }
        form.findViewById<EditText>(R.id.textFieldEditText).setText("Board meeting")
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.createBtn).performClick()
        waitUntil(what = "the new event in the list") { "Board meeting" in calendar.requireView().texts() }
    }

    // Opens the calendar tab and clicks the event titled [title] in its list; returns the details screen.
    private fun openEvent(activity: RootActivity, title: String): Fragment {
        val events = openCalendarTab(activity).requireView().findViewById<RecyclerView>(R.id.events)
        waitUntil(what = "the events") { title in events.texts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        (0 until events.childCount).map { events.getChildAt(it) }
            .first { title in it.texts() }.let { (it as ViewGroup).getChildAt(0).performClick() }
        waitUntil(what = "the event's details") { activity.tabScreen is MassEventFragment }
        return activity.tabScreen!!
    }

    private fun openCalendarTab(activity: RootActivity): Fragment {
        activity.clickTab(BottomTabs.CALENDAR)
        waitUntil(what = "the calendar") { activity.tabScreen is CalendarFragment }
        return activity.tabScreen!!
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
