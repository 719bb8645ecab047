/*
 * Runs the old flow that schedules a show of a new house for ticket 5001, against a backend
 * started once for the class as "oldagent". After signing in, the test forwards the tab's router
 * to the ticket's shows screen and opens the schedule button's sheet of kinds. It picks the
 * new-house kind, chooses the complex "Green Park" and then its "House 2", and creates the show.
 * The house field is used only after the complex is picked, and the result is read back on the
 * ticket's shows by the complex's name.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.showsandcompilations.ShowsAndCompilationsFragment
import com.mirarel.navigation.Screens
import com.quararo.ticketsries.navigation.ShowsBy
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A show of a new house, created from a buyer's ticket's shows for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateNewComplexShowTest {

    @Test
    fun theTicketsScheduleMakesAShowOfTheNewHousePickedInItsComplex() {
        val activity = AppStart.signIn("oldagent")
        // The router below is read from the tab screen's injector, so the tab has to be a
        // HasInjector before the cast.
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old ticket's card opens its shows so (DetailedTicketPresenter through TicketNavigator).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.ShowsAndCompilationsScreen(R.string.shared_shows, 5001, ShowsBy.TICKET))
        // Holds until forward has made the shows screen the tab's current screen.
        waitUntil(what = "the ticket's shows") { activity.tabScreen is ShowsAndCompilationsFragment }
        // An open ticket with a planned show offers the schedule button beside the selection.
        val schedule = { activity.tabScreen!!.requireView().findViewById<View>(R.id.showsButton)?.takeIf { it.isShown } }
        // Passes only once showsButton is both present and shown.
        waitUntil(60, "the schedule button") { schedule() != null }
        later()
        // The sheet of show kinds opens from the button's rightContainer, not from the button view
        // itself.
        schedule()!!.findViewById<View>(R.id.rightContainer).performClick()
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the show's kinds") { activity.getString(R.string.shared_new_house) in sheet()?.texts().orEmpty() }
        // The new-house kind is chosen by its localized label.
        sheet()!!.clickText(activity.getString(R.string.shared_new_house))
        // Looked up by type on each call, so it yields null after the form closes.
        val form = { activity.supportFragmentManager.all().filterIsInstance<CreateNewComplexShowFragment>().firstOrNull()?.view }
        waitUntil(what = "the new-house show's form") { form() != null }
        later()
        // The complex must be picked first: the houses field below is waited on only after this
        // choice.
        form()!!.findViewById<View>(R.id.newComplexSelect).performClick()
        pickInSelector(activity, "Green Park")
        // The houses field is tapped only once it is shown after the complex's pick.
        waitUntil(what = "the complex's houses field") { form()!!.findViewById<View>(R.id.newHouseSelect).isShown }
        later()
        form()!!.findViewById<View>(R.id.newHouseSelect).performClick()
        pickInSelector(activity, "House 2")
        // The picked house's name in the form confirms the choice before create is pressed.
        waitUntil(what = "the house picked") { "House 2" in form()!!.texts() }
        later()
        // The ticket's shows are then read for the complex's name "Green Park", not the house's.
        form()!!.findViewById<View>(R.id.createButton).performClick()
        // The form closes and the ticket's planned shows reload with the new house's complex.
        waitUntil(what = "the new show in the ticket's shows") { form() == null && "Green Park" in activity.tabScreen!!.requireView().texts() }
    }

    /**
     * Called after each test, even a failed one.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts one backend for all the class's tests.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        // Stops the backend once the class's tests are done.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
