/*
 * Drives the new calendar screens under Robolectric against a backend that the companion object
 * starts once per class and stops after it, with a fresh sign-in in each test and AppStart.finish
 * after each. A test opens the tab with openCalendarTab, usually reaches an event's details
 * through openEvent, then clicks views found by id or by shown text. Each step is followed by
 * waitUntil on an outcome the screen shows, not by a fixed delay. Form steps repeated across tests
 * live in editFromDetails, createMassEvent, createForTicket and formOf, and in CalendarForms.
 * Titles, client names and ticket numbers must match what the signed-in user's data holds.
 */
package com.quararo.calendar.calendar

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
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.features.shows.detailedshows.DetailedShowsFragment
import com.mirarel.features.shows.finish.`object`.FinishShowByObjectFragment
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.calendar.CalendarForms.pickStartHour
import com.quararo.calendar.CalendarForms.timeFields
import com.quararo.calendar.CalendarForms.filterByTodayAndReset
import com.quararo.calendar.CalendarForms.openFromCreateSheet
import com.quararo.calendar.CalendarForms.openInYandexMaps
import com.quararo.calendar.CalendarForms.rateTheCalendarOnTheNextStart
import com.quararo.calendar.create.call.CreateCallEventFragment
import com.quararo.calendar.create.massevent.CreateMassEventFragment
import com.quararo.calendar.create.meeting.CreateMeetingEventFragment
import com.quararo.calendar.edit.call.EditCallEventFragment
import com.quararo.calendar.edit.massevent.EditMassEventFragment
import com.quararo.calendar.edit.meeting.EditMeetingEventFragment
import com.quararo.calendar.edit.show.EditShowEventFragment
import com.quararo.calendar.eventdetailed.massevent.MassEventFragment
import com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventFragment
import com.quararo.calendar.eventdetailed.showevent.ShowEventFragment
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The calendar tab of a space city (the new screens, Space API): the user's events, a search, a mass event's, a call's (its client's ticket and phone) and a show's details (its client's ticket, its complex's card, its address on a map), deletion, a finished meeting, a new event, call and meeting (for a picked ticket) from the create sheet, an edited mass event, call and meeting, a show moved to another time, cancelled or finished, a day's events, the feedback sheet after a new event. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen tall enough for the whole list
class CalendarTest {

    /**
     * The absence check runs only after all three titles are shown, so it cannot pass just because
     * the list has not loaded yet.
     */
    @Test
    fun theCalendarTabListsTheUsersEvents() {
        val calendar = openCalendarTab(AppStart.signIn())
        waitUntil(what = "the events") {
            calendar.requireView().texts().containsAll(listOf("Sales meeting", "Call about the flat", "Meeting at the house"))
        }
        // A Google event is left out while the GOOGLE_CALENDAR flag is off.
        assertFalse("Dentist" in calendar.requireView().texts())
    }

    /**
     * Item 0 of the top bar opens the search field, and the text typed into it filters the list.
     */
    @Test
    fun aSearchListsTheEventsWhoseTitleHoldsIt() {
        val calendar = openCalendarTab(AppStart.signIn())
        waitUntil(what = "the events") { "Call about the flat" in calendar.requireView().texts() }
        val topBar = calendar.requireView().findViewById<TopBarView>(R.id.topBar)
        topBar.getItemView(0)!!.performClick()
        topBar.search.setText("Sales")
        // The wait needs the found title present and another title gone, so a search that filters
        // nothing still fails.
        waitUntil(what = "the found event alone") {
            // Only the events list is read, so the search field's own text in the top bar cannot
            // match a title.
            calendar.requireView().findViewById<RecyclerView>(R.id.events).texts()
                .let { "Sales meeting" in it && "Call about the flat" !in it }
        }
    }

    @Test
    fun aMassEventShowsItsDescription() {
        val activity = AppStart.signIn()
        openEvent(activity, "Sales meeting")
        // The safe cast to MassEventFragment makes the wait check the screen's type as well: on
        // any other details screen the condition stays false.
        waitUntil(what = "the mass event") { (activity.tabScreen as? MassEventFragment)?.view?.texts()?.contains("Monthly results") == true }
    }

    @Test
    fun aCallShowsItsClientWhoseTicketOpensOnAClick() {
        val activity = AppStart.signIn()
        openEvent(activity, "Call about the flat")
        waitUntil(what = "the call") { (activity.tabScreen as? MeetingCallEventFragment)?.view?.texts()?.contains("Ivanov Ivan") == true }
        later()
        activity.tabScreen!!.requireView().clickText("Ivanov Ivan")
        // The ticket number is matched as a substring of any text, since the card may show it
        // inside a longer line.
        waitUntil(what = "the ticket card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "No. 5001" in it } }
    }

    @Test
    fun aCallsClientIsDialledFromTheContactsOfItsPhoneIcon() {
        val activity = AppStart.signIn()
        val details = openEvent(activity, "Call about the flat")
        waitUntil(what = "the call's client") { details.view?.texts()?.contains("Ivanov Ivan") == true }
        later()
        // The phone icon: the first item of the client's row.
        val rows = details.requireView().findViewById<RecyclerView>(R.id.eventInfo)
        // Only the list's attached children are searched, so the client's row must be laid out on
        // screen; the tall screen qualifier on the class allows for this.
        val client = (0 until rows.childCount).map(rows::getChildAt).first { "Ivanov Ivan" in it.texts() }
        client.findViewById<ViewGroup>(R.id.itemFirstContainer).getChildAt(0).performClick()
        // A lambda rather than a value, so each call finds the sheet again once it has been added,
        // or after its view has been recreated.
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        // Phones are told apart from the sheet's other texts by their "+7" prefix, and the first
        // one shown is the one clicked.
        waitUntil(what = "the client's phones") { sheet()?.texts()?.any { it.startsWith("+7") } == true }
        later()
        val phone = sheet()!!.texts().first { it.startsWith("+7") }
        sheet()!!.clickText(phone)
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still take
        // it with nextStartedActivity.
        waitUntil(what = "the call") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        // The dial URI must be "tel:" followed by exactly the text shown in the sheet, so a number
        // shown in another format fails here.
        assertEquals("tel:$phone", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aShowListedUnderItsComplexShowsItsAgencyAndItsClientsTicket() {
        val activity = AppStart.signIn()
        openEvent(activity, "Green Park")
        // Checks the type of the details screen together with both the agency and the client, so
        // the show's own screen must be open.
        waitUntil(what = "the show") {
            (activity.tabScreen as? ShowEventFragment)?.view?.texts()?.containsAll(listOf("Best Realty", "Ivanov Ivan")) == true
        }
        later()
        activity.tabScreen!!.requireView().clickText("Ivanov Ivan")
        waitUntil(what = "the ticket card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "No. 5001" in it } }
    }

    @Test
    fun aShowsComplexOpensItsCard() {
        val activity = AppStart.signIn()
        val details = openEvent(activity, "River Park").requireView()
        // The complex's label is built from the same format string the screen uses,
        // shared_two_item filled with the complex and its building, so clickText can find it
        // exactly.
        val complex = activity.getString(R.string.shared_two_item, "River Park", "Tower 2")
        waitUntil(what = "the show's complex") { complex in details.texts() }
        later()
        details.clickText(complex)
        waitUntil(what = "the complex's card") { "Zeta Homes" in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
    }

    @Test
    fun aShowsAddressOpensInTheMapPickedFromItsMapButton() {
        val activity = AppStart.signIn()
        // The expected address becomes the text parameter of the map URL that openInYandexMaps
        // asserts.
        openInYandexMaps(activity, openEvent(activity, "River Park").requireView(), "Lenina 7")
    }

    @Test
    fun aMeetingFinishedFromItsDetailsCanNoLongerBeEdited() {
        val activity = AppStart.signIn()
        val details = openEvent(activity, "Meeting at the house")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        // A visible edit icon marks the meeting as planned and loaded; finishing before this would
        // not show whether the icon really goes away.
        waitUntil(what = "the planned meeting's edit icon") { topBar.getItemView(0)?.visibility == View.VISIBLE }
        later()
        details.requireView().findViewById<View>(R.id.finish).performClick()
        waitUntil(what = "the finished meeting without its edit icon") {
            // If item 0 is gone, let yields null and the comparison is false, so the icon must
            // still exist while hidden, and the control buttons must be GONE.
            topBar.getItemView(0)?.let { it.visibility != View.VISIBLE } == true &&
                details.requireView().findViewById<View>(R.id.controlButtonsContainer).visibility == View.GONE
        }
    }

    @Test
    fun aMassEventDeletedFromItsDetailsLeavesTheCalendar() {
        val activity = AppStart.signIn()
        val details = openEvent(activity, "Quarter review")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        // The delete action is item 1 of the top bar; only its existence is awaited, not its
        // visibility.
        waitUntil(what = "the delete icon") { topBar.getItemView(1) != null }
        topBar.getItemView(1)!!.performClick()
        waitUntil(what = "the confirmation") { activity.supportFragmentManager.all().any { it is DialogFragment && it.view != null } }
        // mainButton confirms the deletion in the dialog found by type among all fragments.
        activity.supportFragmentManager.all().first { it is DialogFragment }.requireView().findViewById<View>(R.id.mainButton).performClick()
        // Another event must still be listed, so an empty or reloading list does not count as the
        // event's removal.
        waitUntil(what = "the calendar without the event") {
            (activity.tabScreen as? CalendarFragment)?.view?.texts()?.let { "Sales meeting" in it && "Quarter review" !in it } == true
        }
    }

    @Test
    fun aMassEventEditedFromItsDetailsShowsTheNewTitle() {
        // The three edit tests differ only in the edit form's type and in the titles.
        editFromDetails<EditMassEventFragment>("Training day", "Training day moved")
    }

    @Test
    fun aCallEditedFromItsDetailsShowsTheNewTitle() {
        editFromDetails<EditCallEventFragment>("Call to the bank", "Call to the bank moved")
    }

    @Test
    fun aMeetingEditedFromItsDetailsShowsTheNewTitle() {
        editFromDetails<EditMeetingEventFragment>("Meeting at the office", "Meeting at the office moved")
    }

    @Test
    fun aShowMovedFromItsDetailsShowsTheNewTime() {
        val activity = AppStart.signIn()
        val details = openEvent(activity, "Green Park")
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        waitUntil(what = "the edit icon") { topBar.getItemView(0)?.visibility == View.VISIBLE }
        topBar.getItemView(0)!!.performClick()
        // A form with at least one hh:mm field is needed, because pickStartHour clicks the first
        // such field.
        waitUntil(what = "the show's times") {
            activity.supportFragmentManager.all().any { it is EditShowEventFragment && it.view?.timeFields()?.isNotEmpty() == true }
        }
        val form = activity.supportFragmentManager.all().first { it is EditShowEventFragment }.requireView()
        later()
        // pickStartHour types 16 into the picker and waits for the form's start to read "16:00",
        // the text the details are then expected to contain.
        pickStartHour(activity, form, 16)
        form.findViewById<View>(R.id.saveBtn).performClick()
        waitUntil(what = "the details with the new time") {
            (activity.tabScreen as? ShowEventFragment)?.view?.texts()?.any { "16:00" in it } == true
        }
    }

    @Test
    fun aShowCancelledWithAReasonFromItsDetailsLeavesThem() {
        val activity = AppStart.signIn()
        val details = openEvent(activity, "Maple Court")
        waitUntil(what = "the planned show's client and cancel button") {
            // isShown is true only if the button and every ancestor are visible, so a button in a
            // hidden container does not count.
            details.view?.texts()?.contains("Ivanov Ivan") == true && details.requireView().findViewById<View>(R.id.cancel).isShown
        }
        later()
        details.requireView().findViewById<View>(R.id.cancel).performClick()
        val reason = "The client changed his mind"
        waitUntil(what = "the reasons to cancel") { activity.find<FinishShowByObjectFragment>()?.view?.texts()?.contains(reason) == true }
        later()
        // The reason is picked first and btnClose then submits it; the wait requires the cancel
        // screen gone, the calendar back as the tab's screen and the cancelled text anywhere in
        // the window.
        activity.find<FinishShowByObjectFragment>()!!.clickText(reason)
        activity.find<FinishShowByObjectFragment>()!!.click(R.id.btnClose)
        val canceled = activity.getString(R.string.shows_canceled)
        waitUntil(what = "the calendar and the show cancelled") {
            activity.find<FinishShowByObjectFragment>() == null && activity.tabScreen is CalendarFragment && canceled in activity.window.decorView.texts()
        }
    }

    @Test
    fun aShowFinishedFromItsDetailsIsCompleted() {
        val activity = AppStart.signIn()
        // The finish screen reads the show from those that the shows tab has loaded.
        activity.clickTab(BottomTabs.SHOWS)
        // Waiting for the shows list to show the show's client ensures the shows are loaded before
        // the finish screen needs them.
        waitUntil(what = "the planned shows") { activity.find<DetailedShowsFragment>()?.view?.texts()?.contains("Petrova Anna") == true }
        val details = openEvent(activity, "Pine Hills")
        waitUntil(what = "the planned show's client and finish button") {
            details.view?.texts()?.contains("Petrova Anna") == true && details.requireView().findViewById<View>(R.id.finish).isShown
        }
        later()
        details.requireView().findViewById<View>(R.id.finish).performClick()
        waitUntil(what = "the finish screen") {
            // btnClose must be both shown and enabled before it is clicked.
            activity.find<FinishShowByObjectFragment>()?.view?.findViewById<View>(R.id.btnClose)?.let { it.isShown && it.isEnabled } == true
        }
        later()
        activity.find<FinishShowByObjectFragment>()!!.click(R.id.btnClose)
        val completed = activity.getString(R.string.shared_shows_completed)
        waitUntil(what = "the completed show without its buttons") {
            // The show counts as completed once the finish screen is gone, the details' control
            // buttons are GONE and some text there contains the completed string.
            activity.find<FinishShowByObjectFragment>() == null &&
                details.view?.findViewById<View>(R.id.controlButtonsContainer)?.visibility == View.GONE &&
                details.view?.texts().orEmpty().any { completed in it }
        }
    }

    // Opens the event titled [title], its edit form [T] from the details' edit icon, saves [newTitle] and waits for
    // the details to show it.
    private inline fun <reified T : Fragment> editFromDetails(title: String, newTitle: String) {
        val activity = AppStart.signIn()
        val details = openEvent(activity, title)
        val topBar = details.requireView().findViewById<TopBarView>(R.id.topBar)
        waitUntil(what = "the edit icon") { topBar.getItemView(0)?.visibility == View.VISIBLE }
        topBar.getItemView(0)!!.performClick()
        val form = formOf<T>(activity)
        // Setting the text and then idling the main looper runs the tasks this queued before save
        // reads the form.
        form.findViewById<EditText>(R.id.textFieldEditText).setText(newTitle)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.saveBtn).performClick()
        // Any text on the tab's current screen is accepted, which is the details screen again
        // after saving.
        waitUntil(what = "the new title") { newTitle in activity.tabScreen!!.requireView().texts() }
    }

    /**
     * The create flow alone, with the title that the list must then show.
     */
    @Test
    fun aMassEventCreatedOnTheCalendarJoinsTheList() = createMassEvent("Board meeting")

    @Test
    fun anEventCreatedBringsTheCalendarsFeedbackSheetOnTheNextStart() {
        // The feedback sheet is expected only on the start after an event was created, so creation
        // must come first.
        createMassEvent("Planning day")
        rateTheCalendarOnTheNextStart()
    }

    // Creates the mass event [title] from the calendar's create sheet and waits for it in the list.
    private fun createMassEvent(title: String) {
        val activity = AppStart.signIn()
        val calendar = openCalendarTab(activity)
        // A known event being shown means the calendar has loaded before its create button is
        // tapped.
        waitUntil(what = "the events") { "Sales meeting" in calendar.requireView().texts() }
        openFromCreateSheet(activity, calendar.requireView(), activity.getString(R.string.shared_event))
        // formOf returns the form only once its title field exists, so setText below has a target.
        val form = formOf<CreateMassEventFragment>(activity)
        form.findViewById<EditText>(R.id.textFieldEditText).setText(title)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.createBtn).performClick()
        // The whole calendar view is searched, so the new title counts wherever the calendar shows
        // it.
        waitUntil(what = "the new event in the list") { title in calendar.requireView().texts() }
    }

    /**
     * Call and meeting differ only in the create sheet's item and in the form's type.
     */
    @Test
    fun aCallCreatedForAPickedTicketJoinsTheList() =
        createForTicket<CreateCallEventFragment>(R.string.shared_call_with_client, "Call Ivanov about the flat")

    @Test
    fun aMeetingCreatedForAPickedTicketJoinsTheList() =
        createForTicket<CreateMeetingEventFragment>(R.string.calendar_meeting_with_client_accusative_case, "Meet Ivanov at the flat")

    // Opens the create form [T] from the calendar's create sheet item [item], picks the client ticket of "Ivanov Ivan"
    // from the user's tickets, names the event [title], waits for it in the list and opens its details.
    private inline fun <reified T : Fragment> createForTicket(item: Int, title: String) {
        val activity = AppStart.signIn()
        val calendar = openCalendarTab(activity)
        waitUntil(what = "the events") { "Sales meeting" in calendar.requireView().texts() }
        openFromCreateSheet(activity, calendar.requireView(), activity.getString(item))
        val form = formOf<T>(activity)
        later()
        // Clicking the client-ticket label opens the ticket picker dialog.
        form.clickText(activity.getString(R.string.shared_client_ticket))
        waitUntil(what = "the user's tickets") {
            activity.supportFragmentManager.all().any { it is TicketSelectDialogFragment && it.view?.texts()?.contains("Ivanov Ivan") == true }
        }
        later()
        activity.supportFragmentManager.all().first { it is TicketSelectDialogFragment }.requireView().clickText("Ivanov Ivan")
        // The picked ticket is shown in the form as a text starting with "#5001"; until then the
        // form would be saved without its ticket.
        waitUntil(what = "the picked ticket") { form.texts().any { it.startsWith("#5001") } }
        form.findViewById<EditText>(R.id.textFieldEditText).setText(title)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.createBtn).performClick()
        waitUntil(what = "the new event in the list") { title in calendar.requireView().texts() }
        // It is listed with its ticket's client, and opens as a call or meeting (the list's type), not as a mass event,
        // with that client.
        assertTrue(calendar.requireView().findViewById<RecyclerView>(R.id.events).let { events ->
            (0 until events.childCount).map { events.getChildAt(it).texts() }.first { title in it }.any { "Ivanov Ivan" in it }
        })
        val details = openEvent(activity, title)
        // Calls and meetings both open in MeetingCallEventFragment, so this check tells them apart
        // from a mass event but not from each other.
        assertTrue(details is MeetingCallEventFragment)
        waitUntil(what = "the event's client") { details.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
    }

    @Test
    fun aDayPickedOnTheCalendarListsItsEventsUntilReset() {
        val activity = AppStart.signIn()
        // The two titles must all be listed before the day is picked, and not all once it is; see
        // filterByTodayAndReset.
        filterByTodayAndReset(activity, openCalendarTab(activity).requireView(), listOf("Sales meeting", "Meeting at the house"))
    }

    // The form of the dialog [T] once its first text field shows.
    private inline fun <reified T : Fragment> formOf(activity: RootActivity): View {
        // The view must already hold the title field; a fragment added without its layout would
        // make the callers' findViewById return null.
        waitUntil(what = "the form") {
            activity.supportFragmentManager.all().any { it is T && it.view?.findViewById<EditText>(R.id.textFieldEditText) != null }
        }
        // The first fragment of type T is returned, so a second open form of the same type would
        // be ignored.
        return activity.supportFragmentManager.all().first { it is T }.requireView()
    }

    // Opens the calendar tab and clicks the event titled [title] in its list; returns the details screen.
    private fun openEvent(activity: RootActivity, title: String): Fragment {
        // Reopening the tab each time gives a list to search even when another screen is open.
        val events = openCalendarTab(activity).requireView().findViewById<RecyclerView>(R.id.events)
        waitUntil(what = "the events") { title in events.texts() }
        later()
        (0 until events.childCount).map { events.getChildAt(it) }
            .first { title in it.texts() }.let { (it as ViewGroup).getChildAt(0).performClick() }
        // Any screen other than the calendar ends the wait, so callers cast or check the type of
        // the returned details.
        waitUntil(what = "the event's details") { activity.tabScreen !is CalendarFragment }
        return activity.tabScreen!!
    }

    private fun openCalendarTab(activity: RootActivity): Fragment {
        activity.clickTab(BottomTabs.CALENDAR)
        // clickTab alone does not wait; this wait makes the returned tabScreen a CalendarFragment.
        waitUntil(what = "the calendar") { activity.tabScreen is CalendarFragment }
        return activity.tabScreen!!
    }

    /**
     * Runs after each test so the next test's sign-in starts from a closed program.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // Static through JvmStatic, as JUnit needs for BeforeClass; one backend serves every test
        // in the class.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
