/*
 * Runs the old flow that schedules a show of another agency's object, against a backend started
 * once for the class under the account "oldagent". The test signs in and pushes the shows screen
 * of ticket 5001 through the tab's own router. It then opens the schedule button's sheet of show
 * kinds, picks the other-agency kind, fills the agency, agent, phone and address, and submits.
 * Each screen, sheet and form is looked up again through a small lambda on every check, so a
 * recreated or not yet attached fragment is found fresh rather than held stale.
 */
package com.mirarel.featuresold.shows.createagencyshow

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
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A show of another agency's object, created from a buyer's ticket's shows for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateAgencyShowTest {

    @Test
    fun theTicketsScheduleMakesAShowOfAnObjectOfTheAgencyPicked() {
        // The account name is the same one passed to startBackend in the companion object.
        val activity = AppStart.signIn("oldagent")
        // The router comes from the tab screen's injector scope, so the tab must be a HasInjector
        // before the cast below; waiting first keeps the cast from failing while the tab is still
        // loading.
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old ticket's card opens its shows so (DetailedTicketPresenter through TicketNavigator).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.ShowsAndCompilationsScreen(R.string.shared_shows, 5001, ShowsBy.TICKET))
        // The result of forward is seen only through tabScreen, so this wait holds until the shows
        // screen has become the tab's current screen.
        waitUntil(what = "the ticket's shows") { activity.tabScreen is ShowsAndCompilationsFragment }
        // An open ticket with a planned show offers the schedule button beside the selection.
        val schedule = { activity.tabScreen!!.requireView().findViewById<View>(R.id.showsButton)?.takeIf { it.isShown } }
        // schedule() stays null until showsButton exists and is shown, so this passes only once
        // the button is visible, not merely inflated.
        waitUntil(60, "the schedule button") { schedule() != null }
        later()
        // The tap goes to the button's rightContainer child, which opens the sheet of show kinds
        // that the next wait looks for.
        schedule()!!.findViewById<View>(R.id.rightContainer).performClick()
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the show's kinds") { activity.getString(R.string.shows_type_other_agency) in sheet()?.texts().orEmpty() }
        // The kind is picked by the same localized label the wait just found in the sheet.
        sheet()!!.clickText(activity.getString(R.string.shows_type_other_agency))
        // form() turns null again once the form closes, and the final wait relies on that.
        val form = { activity.supportFragmentManager.all().filterIsInstance<CreateAgencyShowFragment>().firstOrNull()?.view }
        waitUntil(what = "the other agency's show form") { form() != null }
        later()
        form()!!.findViewById<View>(R.id.agencySelect).performClick()
        // agencySelect opens a selector in which pickInSelector chooses "Nevsky Realty"; the next
        // wait checks that the name reached the form.
        pickInSelector(activity, "Nevsky Realty")
        waitUntil(what = "the agency picked") { "Nevsky Realty" in form()!!.texts() }
        // The text fields are filled through TextFieldView.setText directly, without focusing or
        // typing.
        form()!!.findViewById<TextFieldView>(R.id.agent).setText("Sidorova Anna")
        form()!!.findViewById<TextFieldView>(R.id.phone).setText("+79001234567")
        form()!!.findViewById<TextFieldView>(R.id.address).setText("Nevsky 30")
        later()
        form()!!.findViewById<View>(R.id.createButton).performClick()
        // The form closes and the ticket's planned shows reload with the agency's show.
        waitUntil(what = "the new show in the ticket's shows") { form() == null && "Nevsky Realty" in activity.tabScreen!!.requireView().texts() }
    }

    /**
     * JUnit calls this after each test, including a failed one.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // JUnit calls this once before the class's tests, so every test here shares one backend.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        // Runs once after all the class's tests, whether or not they passed.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
