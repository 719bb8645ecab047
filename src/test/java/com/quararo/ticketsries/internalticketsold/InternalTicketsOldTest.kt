/*
 * End-to-end tests of an old ticket's internal tickets as user oldagent, driven through the real
 * screens against a backend started once for the class and torn down after it, with the app
 * finished after each test. Every test signs in, opens a ticket card and taps its internal
 * tickets, then finds rows and cells by the texts they show among views that have click listeners.
 * The helpers createInternal and openInternalTicket hold the two shared paths, into the create
 * dialog and into an existing internal ticket, and return the activity so tests can look up the
 * next screen.
 */
package com.quararo.ticketsries.internalticketsold

import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.mirarel.features.root.RootActivity
import com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketFragment
import com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostFragment
import com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketFragment
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorFragment
import com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.internalticketsold.pickticket.PickTicketFragment
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketFragment
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketFragment
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketFragment
import com.quararo.ticketsries.mortgageticketold.MortgageTicketFragment
import com.veltario.uikit.range.RangeViewV2
import com.veltario.uikit.switcher.SwitcherView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException

/**
 * The internal tickets of an old ticket (a user whose city is not a space city), opened from its card: each with its
 * specialist, and each opening its own screen; a lawyer's and a consumer credit ticket opened from them.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class InternalTicketsOldTest {

    /**
     * Opens ticket 5002's internal tickets, taps the row showing its broker and passes once the
     * opened MortgageTicketFragment shows a text containing North Bank.
     */
    @Test
    fun theCardsInternalTicketsListTheMortgageTicketWithItsBrokerAndOpenIt() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5002, "Petrova Anna")
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The buyer's mortgage ticket, held by the broker the backend names.
        waitUntil(what = "the ticket's internal tickets") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Petrov Sergey")
        }
        later()
        // Filtering on click listeners skips plain text views that show the name but ignore taps;
        // last takes the final such view in the order views yields them.
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Petrov Sergey" in it.texts() }.performClick()
        waitUntil(what = "the mortgage ticket's banks") {
            (activity.tabScreen as? MortgageTicketFragment)?.view?.texts().orEmpty().any { "North Bank" in it }
        }
    }

    /**
     * Signs in as oldagent, opens the internal tickets of Petrova Anna's purchase (ticket 5002) and, in their create dialog,
     * the kind named [kind] (those a buyer's ticket may open).
     */
    private fun createInternal(kind: Int): RootActivity {
        // Same path as the first test up to the list, then the list's create button opens the kind
        // dialog.
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5002, "Petrova Anna")
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's internal tickets") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Petrov Sergey")
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        // kind is a string resource id; its text must match one whole text of a row, since `in`
        // checks list membership, not a substring.
        val text = activity.getString(kind)
        // A lambda, so each call reads the shown fragments anew: it yields an empty list until the
        // type dialog is shown, which keeps the wait's condition false instead of failing, and
        // lastOrNull takes the most recently listed dialog if several are shown.
        val types = { activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the kind $text") { types().any { it.hasOnClickListeners() && text in it.texts() } }
        later()
        types().last { it.hasOnClickListeners() && text in it.texts() }.performClick()
        return activity
    }

    /** Switches on [document] among the lawyer's documents that the old lawyer ticket's [form] offers, and chooses it. */
    private fun RootActivity.chooseDocument(form: View, document: String) {
        // The documents cell opens LawyerDocumentTypeSelectorFragment; the lookup below is null
        // while none is shown, and also while more than one is shown, as singleOrNull gives.
        later()
        form.findViewById<View>(R.id.documents).performClick()
        val documents = { shownFragments().filterIsInstance<LawyerDocumentTypeSelectorFragment>().singleOrNull()?.view }
        waitUntil(what = "the lawyer's documents") { documents()?.texts().orEmpty().contains(document) }
        later()
        // The first RecyclerView inside the selector holds one row per document.
        val rows = views(documents()!!).filterIsInstance<RecyclerView>().first()
        // Only rows currently laid out (childCount) are searched, so the document must be among
        // them; single fails if that row has no SwitcherView or more than one.
        views((0 until rows.childCount).map(rows::getChildAt).first { document in it.texts() }).filterIsInstance<SwitcherView>().single().performClick()
        documents()!!.findViewById<View>(R.id.done).performClick()
        // Both parts are needed: the selector closed after done, and the form now showing the
        // document's name.
        waitUntil(what = "the document chosen") { documents() == null && document in form.texts() }
    }

    @Test
    fun theInternalTicketsCreateOpensAnOldLawyerTicketForTheDocumentsTheCounterTicketAndTheDateChosen() {
        // The internal_ticket_type kind opens the old lawyer form, CreateLawyerTicketFragment.
        val activity = createInternal(R.string.internal_ticket_type)
        waitUntil(what = "the old lawyer ticket's form") { activity.shownFragments().any { it is CreateLawyerTicketFragment } }
        val form = activity.shownFragments().filterIsInstance<CreateLawyerTicketFragment>().single().requireView()
        // The documents the lawyer is to prepare, from the backend's list.
        activity.chooseDocument(form, "Sale and purchase agreement")
        // The seller's ticket of the deal, among the counter tickets the backend offers.
        later()
        form.findViewById<View>(R.id.number).performClick()
        // Counter tickets come from PickTicketFragment; empty while it is not shown.
        val counter = { activity.shownFragments().filterIsInstance<PickTicketFragment>().singleOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the counter tickets") { counter().any { it.hasOnClickListeners() && "Ivanov Ivan" in it.texts() } }
        later()
        counter().last { it.hasOnClickListeners() && "Ivanov Ivan" in it.texts() }.performClick()
        // The picker closed and the form showing ticket 5001, the seller's ticket picked by its
        // holder's name.
        waitUntil(what = "the counter ticket chosen") { counter().isEmpty() && "5001" in form.texts() }
        // A day of the next month (after today wherever the test runs) and noon.
        later()
        // The range's start field opens the MaterialDatePicker.
        form.findViewById<RangeViewV2>(R.id.dateTimeRangeView).textFieldStart.findViewById<View>(R.id.textFieldMainContainer).performClick()
        // Looked up through all() over the fragment manager; null once the picker is dismissed,
        // which the wait after confirm relies on.
        val picker = { activity.supportFragmentManager.all().firstOrNull { it is MaterialDatePicker<*> }?.view }
        waitUntil(what = "the date picker") { picker() != null }
        later()
        // Moving one month ahead keeps the chosen day after today whatever the run date.
        picker()!!.findViewById<View>(com.google.android.material.R.id.month_navigation_next).performClick()
        later()
        // The months list may hold several laid-out months; maxBy on adapter position takes the
        // furthest one, the month just navigated to.
        val months = picker()!!.findViewById<RecyclerView>(com.google.android.material.R.id.mtrl_calendar_months)
        val month = (0 until months.childCount).map(months::getChildAt).maxBy(months::getChildAdapterPosition)
            .findViewById<GridView>(com.google.android.material.R.id.month_grid)
        // Grid cells whose item is null are skipped, so index 14 is the fifteenth cell that holds
        // an item.
        val day = (0 until month.adapter.count).filter { month.adapter.getItem(it) != null }[14]
        // A click on the grid item by position and id, with no view passed, as the grid's item
        // click handler accepts.
        month.performItemClick(null, day, month.adapter.getItemId(day))
        picker()!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        waitUntil(what = "the date set") { picker() == null }
        later()
        // The range's end field opens the MaterialTimePicker.
        form.findViewById<RangeViewV2>(R.id.dateTimeRangeView).textFieldEnd.findViewById<View>(R.id.textFieldMainContainer).performClick()
        // The picker fragment can be present before its view is created, so the wait also requires
        // a view before requireView below.
        waitUntil(what = "the time picker") { activity.supportFragmentManager.all().any { it is MaterialTimePicker && it.view != null } }
        val time = activity.supportFragmentManager.all().first { it is MaterialTimePicker }.requireView()
        // The first EditText inside the hour input takes the hour 12.
        views(time.findViewById(com.google.android.material.R.id.material_hour_text_input)).filterIsInstance<EditText>().first().setText("12")
        later()
        time.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // A form text starting with "12:" shows the chosen time reached the form.
        waitUntil(what = "the time set") { form.texts().any { it.startsWith("12:") } }
        later()
        form.findViewById<View>(R.id.createButton).performClick()
        // The backend opens the lawyer's ticket for the deal: the form closes and the buyer's internal tickets list it.
        waitUntil(what = "the lawyer's ticket listed") {
            // Passes only when the form has closed and the tab's internal tickets list contains
            // the lawyer ticket's title.
            activity.shownFragments().none { it is CreateLawyerTicketFragment } &&
                (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains(activity.getString(R.string.ticket_lawyer))
        }
    }

    @Test
    fun aMortgageDealsSupportAsksTheLawyerTicketsActualCostWithItsFunds() {
        val activity = createInternal(R.string.internal_ticket_type)
        waitUntil(what = "the old lawyer ticket's form") { activity.shownFragments().any { it is CreateLawyerTicketFragment } }
        val form = activity.shownFragments().filterIsInstance<CreateLawyerTicketFragment>().single().requireView()
        activity.chooseDocument(form, "Mortgage deal support")
        // The actual cost cell is waited for until shown, after the Mortgage deal support document
        // was chosen.
        waitUntil(what = "the actual cost") { form.findViewById<View>(R.id.actualCost).isShown }
        later()
        form.findViewById<View>(R.id.actualCost).performClick()
        // Passes when the ActualCostFragment opened from the cell lists the own funds text.
        waitUntil(what = "the actual cost's own funds") {
            activity.shownFragments().filterIsInstance<ActualCostFragment>().singleOrNull()?.view?.texts().orEmpty()
                .contains(activity.getString(R.string.lawyer_ticket_actual_cost_own_funds))
        }
    }

    @Test
    fun theInternalTicketsCreateOpensAConsumerCreditTicketForTheBuyer() {
        // The internal_consumer_credit kind opens CreateMortgageTicketFragment, looked up anew on
        // each call and null once closed.
        val activity = createInternal(R.string.internal_consumer_credit)
        val form = { activity.shownFragments().filterIsInstance<CreateMortgageTicketFragment>().singleOrNull()?.view }
        waitUntil(what = "the old consumer credit form") { form() != null }
        later()
        form()!!.findViewById<View>(R.id.createButton).performClick()
        // The backend opens the consumer credit ticket of the buyer's ticket: the form closes and the internal tickets list it.
        waitUntil(what = "the consumer credit ticket listed") {
            // The form closed and the list showing the consumer credit kind's text.
            form() == null && (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty()
                .contains(activity.getString(R.string.internal_consumer_credit))
        }
    }

    /**
     * Signs in as oldagent, opens the internal tickets of Kozlov Ilya's sale (ticket 5006) and taps the row of its internal
     * ticket [id] (each row shows its number).
     */
    private fun openInternalTicket(id: Long): RootActivity {
        // Ticket 5006's internal tickets list the rows that the tests below open by number.
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5006, "Kozlov Ilya")
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // Matches any text containing the id, so a longer text that includes the number also
        // counts.
        waitUntil(what = "the internal ticket $id") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().any { "$id" in it }
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && it.texts().any { "$id" in it } }.performClick()
        return activity
    }

    @Test
    fun anEvaluationTicketShowsItsObjectAndItsEvaluator() {
        // 5016 opens the evaluation ticket; the object line is the shared_object_number format
        // filled with 8106.
        val activity = openInternalTicket(5016)
        waitUntil(what = "the evaluation's object and evaluator") {
            (activity.tabScreen as? EvaluationTicketFragment)?.view?.texts().orEmpty()
                .containsAll(listOf(activity.getString(R.string.shared_object_number, "8106"), "Kuznetsova Elena"))
        }
    }

    @Test
    fun anInsuranceTicketShowsItsProgramWithItsBankAndStage() {
        // 5017 opens the insurance ticket, checked by its program, bank and stage texts.
        val activity = openInternalTicket(5017)
        waitUntil(what = "the insurance's program") {
            (activity.tabScreen as? InsuranceTicketFragment)?.view?.texts().orEmpty()
                .containsAll(listOf("Title insurance", "North Bank", "Policy issued"))
        }
    }

    @Test
    fun anInsuranceTicketsRetryAfterAnErrorShowsItAgain() {
        val activity = openInternalTicket(5017)
        val screen = { activity.tabScreen as? InsuranceTicketFragment }
        waitUntil(what = "the insurance's program") { screen()?.view?.texts().orEmpty().contains("Title insurance") }
        later()
        // The error that a failed load of the insurance shows, and its retry tapped: the load succeeds, the ticket unchanged.
        screen()!!.showError(ConnectException())
        later()
        screen()!!.requireView().findViewById<View>(R.id.placeholderCenterButton).performClick()
        // The scroll view being shown again is taken as the ticket's content replacing the error
        // placeholder.
        waitUntil(what = "the insurance shown again") { screen()!!.requireView().findViewById<View>(R.id.scroll).isShown }
    }

    @Test
    fun aPhotographingTicketShowsItsPhotographer() {
        // 5018 opens the photographing ticket, which must show its photographer's name.
        val activity = openInternalTicket(5018)
        waitUntil(what = "the photographer") {
            (activity.tabScreen as? InternalPhotographingTicketFragment)?.view?.texts().orEmpty().contains("Photographer Test")
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend for oldagent runs once for the whole class; each test signs in as that same
        // user.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
