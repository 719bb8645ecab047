/*
 * Drives the calendar's old screens under Robolectric for the account "oldagent", against a
 * backend started once per class for that account and stopped after it. Every test signs in again
 * and AppStart.finish closes the program after each. Tests open the tab with openCalendarTab,
 * reach details through openEvent, which waits for one of the three old details types, and click
 * views found by id, by shown text or by rowOf, which finds a list row by its text. Each step
 * waits on a visible outcome. Cancelling a show first refreshes the catalogues through the
 * application's Toothpick scope, so the cancel screen has its reasons.
 */
package com.quararo.calendar.calendarold

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.later
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectFragment
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.quararo.calendar.CalendarForms.filterByTodayAndReset
import com.quararo.calendar.CalendarForms.openFromCreateSheet
import com.quararo.calendar.CalendarForms.openInYandexMaps
import com.quararo.calendar.CalendarForms.rateTheCalendarOnTheNextStart
import com.quararo.calendar.CalendarForms.pickStartHour
import com.quararo.calendar.CalendarForms.timeFields
import com.quararo.calendar.createold.call.CreateCallEventFragment
import com.quararo.calendar.createold.massevent.CreateMassEventFragment
import com.quararo.calendar.createold.meeting.CreateMeetingEventFragment
import com.quararo.calendar.editold.call.EditCallEventFragment
import com.quararo.calendar.editold.meeting.EditMeetingEventFragment
import com.quararo.calendar.editold.massevent.EditMassEventFragment
import com.quararo.calendar.editold.show.EditShowEventFragment
import com.quararo.calendar.eventdetailedold.massevent.MassEventFragment
import com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventFragment
import com.quararo.calendar.eventdetailedold.showevent.ShowEventFragment
import com.quararo.ticketsries.detailedold.DetailedTicketFragment
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.topbar.TopBarView
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The calendar tab of a city that is not a space city (the old screens): the user's events, a search, an event's, a call's (its client's ticket and phone) and a show's details (its client's ticket, its object's card, its address on a map), a finished meeting, an event's deletion, an edited event, call and meeting, a show moved to another time, finished or cancelled (its reasons from the daily catalogue refresh), a new event, call and meeting (for a picked ticket) from the create sheet, a day's events, the feedback sheet after a new event. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen tall enough for the whole list
class CalendarTest {

    @Test
    fun theCalendarTabListsTheUsersEvents() {
        // Only one title is awaited, which is enough to show that the list loaded for this
        // account.
        val calendar = openCalendarTab(AppStart.signIn("oldagent"))
        waitUntil(what = "the events") { "Office planning" in calendar.requireView().texts() }
    }

    @Test
    fun aSearchListsTheEventsThatHoldIt() {
        val calendar = openCalendarTab(AppStart.signIn("oldagent"))
        waitUntil(what = "the events") { "Call about the house" in calendar.requireView().texts() }
        val topBar = calendar.requireView().findViewById<TopBarView>(R.id.topBar)
        topBar.getItemView(0)!!.performClick()
        // Typing into the search field filters the list; the wait below needs the found title
        // present and the other gone.
        topBar.search.setText("Office")
        waitUntil(what = "the found event alone") {
            // Only the events list is read, so the search text in the top bar cannot match.
            calendar.requireView().findViewById<RecyclerView>(R.id.events).texts()
                .let { "Office planning" in it && "Call about the house" !in it }
        }
    }

    @Test
    fun anEventClickedInTheListShowsItsDetails() {
        val activity = AppStart.signIn("oldagent")
        openEvent(activity, "Office planning")
        // "Quarter plan" is text of the details, not of the list, so it shows that the details
        // screen opened.
        waitUntil(what = "the event's details") { "Quarter plan" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun aCallClickedInTheListShowsItsClientWhoseTicketOpensOnAClick() {
        val activity = AppStart.signIn("oldagent")
        // openEvent already waits for a details screen; the cast below also checks that it is the
        // call's.
        openEvent(activity, "Call about the house")
        waitUntil(what = "the call's client") {
            (activity.tabScreen as? MeetingCallEventFragment)?.view?.texts()?.contains("Sidorov Petr") == true
        }
        later()
        activity.tabScreen!!.requireView().clickText("Sidorov Petr")
        // The card is recognized by a text of the ticket itself, not by the client's name that was
        // clicked.
        waitUntil(what = "the old ticket card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
    }

    @Test
    fun aCallsClientIsDialledFromTheContactsOfItsPhoneIcon() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Call about the house")
        waitUntil(what = "the call's client") { details.view?.texts()?.contains("Sidorov Petr") == true }
        later()
        // The phone icon: the first item of the client's row.
        rowOf(details.requireView(), "Sidorov Petr").findViewById<ViewGroup>(R.id.itemFirstContainer).getChildAt(0).performClick()
        // Re-read on each call, so it finds the sheet once it has been added.
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        // Phones are told apart from the sheet's other texts by their "+7" prefix, and the first
        // one shown is clicked.
        waitUntil(what = "the client's phones") { sheet()?.texts()?.any { it.startsWith("+7") } == true }
        later()
        val phone = sheet()!!.texts().first { it.startsWith("+7") }
        sheet()!!.clickText(phone)
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity below.
        waitUntil(what = "the call") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        // The dial URI must be "tel:" followed by exactly the number shown in the sheet.
        assertEquals("tel:$phone", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aShowClickedInTheListShowsItsClientWhoseTicketOpensOnAClick() {
        val activity = AppStart.signIn("oldagent")
        openEvent(activity, "Sadovaya 5")
        waitUntil(what = "the show's client") {
            (activity.tabScreen as? ShowEventFragment)?.view?.texts()?.contains("Sidorov Petr") == true
        }
        later()
        activity.tabScreen!!.requireView().clickText("Sidorov Petr")
        waitUntil(what = "the old ticket card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
    }

    @Test
    fun aShowsAddressOpensInTheMapPickedFromItsMapButton() {
        val activity = AppStart.signIn("oldagent")
        // The show's title is its address, which the map URL must carry as its text parameter.
        openInYandexMaps(activity, openEvent(activity, "Sadovaya 5").requireView(), "Sadovaya 5")
    }

    @Test
    fun aShowsObjectOpensItsCard() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Sadovaya 5").requireView()
        // The object's label is built from the same format string as the details,
        // shared_object_number with "5003", so clickText finds it exactly.
        val title = activity.getString(R.string.shared_object_number, "5003")
        waitUntil(what = "the show's object") { title in details.texts() }
        later()
        details.clickText(title)
        // A non-null street shows that the object card loaded its data, not only that the screen
        // opened.
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
    }

    @Test
    fun aMeetingFinishedFromItsDetailsCanNoLongerBeEdited() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Meeting about the deal")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        // A visible edit icon marks the meeting as planned and its top bar as loaded before
        // finishing.
        waitUntil(what = "the planned meeting's edit icon") { topBar.getItemView(0)?.visibility == View.VISIBLE }
        later()
        details.requireView().findViewById<View>(R.id.finish).performClick()
        waitUntil(what = "the finished meeting without its edit icon") {
            // If item 0 is gone, let yields null and the condition is false, so the icon must
            // exist but be hidden.
            topBar.getItemView(0)?.let { it.visibility != View.VISIBLE } == true &&
                details.requireView().findViewById<View>(R.id.controlButtonsContainer).visibility == View.GONE
        }
    }

    @Test
    fun anEventDeletedFromItsDetailsLeavesTheCalendar() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Team training")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        // The delete action is item 1 of the top bar; only its existence is awaited.
        waitUntil(what = "the delete icon") { topBar.getItemView(1) != null }
        topBar.getItemView(1)!!.performClick()
        waitUntil(what = "the confirmation") { activity.supportFragmentManager.all().any { it is DialogFragment && it.view != null } }
        // mainButton confirms the deletion in the dialog found by type among all fragments.
        activity.supportFragmentManager.all().first { it is DialogFragment }.requireView()
            .findViewById<View>(R.id.mainButton).performClick()
        // Another event must still be listed, so an empty or reloading list is not taken as the
        // removal.
        waitUntil(what = "the calendar without the event") {
            (activity.tabScreen as? CalendarFragment)?.view?.texts()?.let { "Office planning" in it && "Team training" !in it } == true
        }
    }

    /**
     * The three edit tests differ only in the edit form's type and the titles.
     */
    @Test
    fun anEventEditedFromItsDetailsShowsTheNewTitle() = editFromDetails<EditMassEventFragment>("Client day", "Client day moved")

    @Test
    fun aCallEditedFromItsDetailsShowsTheNewTitle() =
        editFromDetails<EditCallEventFragment>("Call to the notary", "Call to the notary moved")

    @Test
    fun aMeetingEditedFromItsDetailsShowsTheNewTitle() =
        editFromDetails<EditMeetingEventFragment>("Meeting at the notary", "Meeting at the notary moved")

    @Test
    fun aShowMovedFromItsDetailsShowsTheNewTime() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Sadovaya 5")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        waitUntil(what = "the edit icon") { topBar.getItemView(0)?.visibility == View.VISIBLE }
        topBar.getItemView(0)!!.performClick()
        // pickStartHour clicks the form's first hh:mm field, so at least one must exist before it
        // runs.
        waitUntil(what = "the show's times") {
            activity.supportFragmentManager.all().any { it is EditShowEventFragment && it.view?.timeFields()?.isNotEmpty() == true }
        }
        val form = activity.supportFragmentManager.all().first { it is EditShowEventFragment }.requireView()
        later()
        // The picker gets 18 and the form must then read "18:00", the text the details are
        // expected to show after saving.
        pickStartHour(activity, form, 18)
        form.findViewById<View>(R.id.saveBtn).performClick()
        waitUntil(what = "the details with the new time") {
            (activity.tabScreen as? ShowEventFragment)?.view?.texts()?.any { "18:00" in it } == true
        }
    }

    @Test
    fun aShowFinishedFromItsDetailsIsCompleted() {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, "Sadovaya 11")
        waitUntil(what = "the planned show's client and finish button") {
            // isShown needs the button and every ancestor visible.
            details.view?.texts()?.contains("Sidorov Petr") == true && details.requireView().findViewById<View>(R.id.finish).isShown
        }
        later()
        details.requireView().findViewById<View>(R.id.finish).performClick()
        // Re-finds the button on each call, since the finish dialog's view appears only after the
        // click.
        val close = { activity.find<FinishShowByObjectFragment>()?.view?.findViewById<View>(R.id.btnClose) }
        // The button must be shown and enabled before it is clicked.
        waitUntil(what = "the finish dialog") { close()?.let { it.isShown && it.isEnabled } == true }
        later()
        close()!!.performClick()
        val completed = activity.getString(R.string.shared_shows_completed)
        waitUntil(what = "the completed show without its buttons") {
            // Completed means the dialog is gone, the control buttons are GONE and some text of
            // the details contains the completed string.
            activity.find<FinishShowByObjectFragment>() == null &&
                details.view?.findViewById<View>(R.id.controlButtonsContainer)?.visibility == View.GONE &&
                details.view?.texts().orEmpty().any { completed in it }
        }
    }

    @Test
    fun aShowCancelledWithAReasonFromItsDetailsLeavesThem() {
        val activity = AppStart.signIn("oldagent")
        // What RefreshCatalogsWorker runs each day: it brings the show-close criteria, the cancel's reasons.
        var refreshed = false
        // The refresh runs before the show opens, so the cancel screen can list the reasons it
        // brings.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(UpdateCatalogsInteractor::class.java).refreshCatalogsInCache()
            .subscribe { refreshed = true }
        waitUntil(what = "the catalogues refreshed") { refreshed }
        val details = openEvent(activity, "Sadovaya 13")
        waitUntil(what = "the planned show's client and cancel button") {
            details.view?.texts()?.contains("Sidorov Petr") == true && details.requireView().findViewById<View>(R.id.cancel).isShown
        }
        later()
        details.requireView().findViewById<View>(R.id.cancel).performClick()
        val reason = "The owner did not come"
        waitUntil(what = "the reasons to cancel") { activity.find<FinishShowByObjectFragment>()?.view?.texts()?.contains(reason) == true }
        // The reason is picked first and btnClose then submits it.
        activity.find<FinishShowByObjectFragment>()!!.clickText(reason)
        activity.find<FinishShowByObjectFragment>()!!.click(R.id.btnClose)
        val canceled = activity.getString(R.string.shows_canceled)
        waitUntil(what = "the calendar and the show cancelled") {
            // The cancel screen must be gone, the calendar back as the tab's screen and the
            // cancelled text shown anywhere in the window.
            activity.find<FinishShowByObjectFragment>() == null && activity.tabScreen is CalendarFragment && canceled in activity.window.decorView.texts()
        }
    }

    // Opens the event titled [title], its edit form [T] from the details' edit icon, saves [newTitle] and waits for
    // the details to show it.
    private inline fun <reified T : Fragment> editFromDetails(title: String, newTitle: String) {
        val activity = AppStart.signIn("oldagent")
        val details = openEvent(activity, title)
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        waitUntil(what = "the edit icon") { topBar.getItemView(0)?.visibility == View.VISIBLE }
        topBar.getItemView(0)!!.performClick()
        // The form counts as ready only once its title field exists, so setText below has a
        // target.
        waitUntil(what = "the edit form") {
            activity.supportFragmentManager.all().any { it is T && it.view?.findViewById<EditText>(R.id.textFieldEditText) != null }
        }
        // The first fragment of type T is taken, so a second form of that type would be ignored.
        val form = activity.supportFragmentManager.all().first { it is T }.requireView()
        form.findViewById<EditText>(R.id.textFieldEditText).setText(newTitle)
        // Idling the main looper runs the tasks that setText queued before save reads the form.
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.saveBtn).performClick()
        // Any text on the tab's current screen is accepted, which is the details screen again
        // after saving.
        waitUntil(what = "the new title") { newTitle in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun aMassEventCreatedOnTheCalendarJoinsTheList() = createMassEvent("Board meeting")

    @Test
    fun anEventCreatedBringsTheCalendarsFeedbackSheetOnTheNextStart() {
        // The feedback sheet is expected only on the start after an event was created, so creation
        // comes first.
        createMassEvent("Planning day")
        rateTheCalendarOnTheNextStart()
    }

    // Creates the mass event [title] from the calendar's create sheet and waits for it in the list.
    private fun createMassEvent(title: String) {
        val activity = AppStart.signIn("oldagent")
        val calendar = openCalendarTab(activity)
        // A known event being listed means the calendar has loaded before its create button is
        // tapped.
        waitUntil(what = "the events") { "Office planning" in calendar.requireView().texts() }
        openFromCreateSheet(activity, calendar.requireView(), activity.getString(R.string.shared_event))
        // The form's view is awaited first, then its title field below, since findViewById on a
        // missing view would throw.
        waitUntil(what = "the create form") {
            activity.supportFragmentManager.all().any { it is CreateMassEventFragment && it.view != null }
        }
        val form = activity.supportFragmentManager.all().first { it is CreateMassEventFragment }.requireView()
        waitUntil(what = "the title field") { form.findViewById<EditText>(R.id.textFieldEditText) != null }
        form.findViewById<EditText>(R.id.textFieldEditText).setText(title)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.createBtn).performClick()
        // The whole calendar view is searched for the new title.
        waitUntil(what = "the new event in the list") { title in calendar.requireView().texts() }
    }

    /**
     * Call and meeting differ only in the create sheet's item and the form's type.
     */
    @Test
    fun aCallCreatedForAPickedTicketJoinsTheList() =
        createForTicket<CreateCallEventFragment>(R.string.shared_call_with_client, "Call Ivanov about the flat")

    @Test
    fun aMeetingCreatedForAPickedTicketJoinsTheList() =
        createForTicket<CreateMeetingEventFragment>(R.string.calendar_meeting_with_client_accusative_case, "Meet Ivanov at the flat")

    // Opens the create form [T] from the calendar's create sheet item [item], picks the client ticket of "Ivanov Ivan"
    // from the user's open tickets, names the event [title] and waits for it in the list.
    private inline fun <reified T : Fragment> createForTicket(item: Int, title: String) {
        val activity = AppStart.signIn("oldagent")
        val calendar = openCalendarTab(activity)
        waitUntil(what = "the events") { "Office planning" in calendar.requireView().texts() }
        openFromCreateSheet(activity, calendar.requireView(), activity.getString(item))
        waitUntil(what = "the create form") {
            activity.supportFragmentManager.all().any { it is T && it.view?.findViewById<EditText>(R.id.textFieldEditText) != null }
        }
        val form = activity.supportFragmentManager.all().first { it is T }.requireView()
        later()
        // The client-ticket label's row takes the click that opens the ticket picker.
        rowOf(form, activity.getString(R.string.shared_client_ticket)).performClick()
        waitUntil(what = "the user's tickets") {
            activity.supportFragmentManager.all().any { it is TicketSelectDialogFragment && it.view?.texts()?.contains("Ivanov Ivan") == true }
        }
        later()
        val picker = activity.supportFragmentManager.all().first { it is TicketSelectDialogFragment }.requireView()
        // The picker's row holding the client's name is clicked, which picks that client's ticket.
        rowOf(picker, "Ivanov Ivan").performClick()
        // The form shows the picked ticket as a text starting with "#5001"; saving before this
        // would leave the event without a ticket.
        waitUntil(what = "the picked ticket") { form.texts().any { it.startsWith("#5001") } }
        form.findViewById<EditText>(R.id.textFieldEditText).setText(title)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.createBtn).performClick()
        waitUntil(what = "the new event in the list") { title in calendar.requireView().texts() }
        // It is listed and opened with its ticket's client.
        assertTrue(rowOf(calendar.requireView(), title).texts().any { "Ivanov Ivan" in it })
        val details = openEvent(activity, title)
        waitUntil(what = "the event's client") { details.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
    }

    @Test
    fun aDayPickedOnTheCalendarListsItsEventsUntilReset() {
        val activity = AppStart.signIn("oldagent")
        filterByTodayAndReset(activity, openCalendarTab(activity).requireView(), listOf("Office planning", "Meeting about the deal"))
    }

    // The row of the list under [view] that shows [text].
    private fun rowOf(view: View, text: String): View {
        // Walks the tree depth-first and stops at each RecyclerView it meets, so lists nested in
        // another list's rows are not searched separately; a non-group view adds nothing.
        fun lists(v: View): List<RecyclerView> =
            if (v is RecyclerView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        // Returns the first attached row, across all lists in order, with a text equal to text,
        // and throws if none matches; for a form with one list, that is the row holding the label.
        return lists(view).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { text in it.texts() }
    }

    // Opens the calendar tab and clicks the event titled [title] in its list; returns the details screen.
    private fun openEvent(activity: RootActivity, title: String): Fragment {
        // Reopening the tab gives a list to search even when another screen is open.
        val events = openCalendarTab(activity).requireView().findViewById<RecyclerView>(R.id.events)
        waitUntil(what = "the events") { title in events.texts() }
        later()
        (0 until events.childCount).map { events.getChildAt(it) }
            .first { title in it.texts() }.let { (it as ViewGroup).getChildAt(0).performClick() }
        // Only the three details types end the wait, so a screen shown in between, such as a
        // loader, is not returned.
        waitUntil(what = "the event's details") { activity.tabScreen.let { it is MassEventFragment || it is MeetingCallEventFragment || it is ShowEventFragment } }
        return activity.tabScreen!!
    }

    private fun openCalendarTab(activity: RootActivity): Fragment {
        activity.clickTab(BottomTabs.CALENDAR)
        // clickTab alone does not wait; this makes the returned tabScreen a CalendarFragment.
        waitUntil(what = "the calendar") { activity.tabScreen is CalendarFragment }
        return activity.tabScreen!!
    }

    /**
     * Runs after each test so the next sign-in starts from a closed program.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Static through JvmStatic, as JUnit needs for BeforeClass; the backend is started for the
        // same account that every test signs in with.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
