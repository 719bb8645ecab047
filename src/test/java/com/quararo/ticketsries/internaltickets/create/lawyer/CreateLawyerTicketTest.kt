package com.quararo.ticketsries.internaltickets.create.lawyer

import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.SelectorFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import com.veltario.uikit.range.RangeViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.ZoneOffset
import com.google.android.material.R as MaterialR

/**
 * A lawyer's task (juristic support) for a purchase ticket of a space city (user agent), created from its internal
 * tickets: a document of the office's package, the seller's ticket whose object the buyer was shown, and a time in the
 * lawyers' working hours; the form of another ticket offers its office's documents too.
 * x86 only: the form keeps the office's documents in the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class CreateLawyerTicketTest {

    /** The innermost view under [root] that listens to clicks and shows [text], or null. */
    private fun clickable(root: View?, text: String) = root?.let(::views)?.lastOrNull { it.hasOnClickListeners() && text in it.texts() }

    /**
     * Opens the new lawyer's form from the internal tickets of ticket [id], once they show the text [loaded]; returns the
     * activity and the form, in its content state.
     */
    private fun openLawyerForm(id: Long, loaded: Int): Pair<RootActivity, View> {
        val (activity, card) = openCard(id)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The create button is in the layout before the load; the types it offers come with the ticket.
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.let {
                it.findViewById<View>(R.id.createTicketButton).visibility == View.VISIBLE && activity.getString(loaded) in it.texts()
            } == true
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        val lawyer = activity.getString(R.string.ticket_lawyer)
        var row: View? = null
        waitUntil(what = "the lawyer's type") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            row = types?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { lawyer in it.texts() && it.isEnabled }
            row != null
        }
        later()
        row!!.performClick()
        // The layout shows the documents row at once; the office they come from is known when the ticket and the lawyers'
        // hours have loaded, which only the content state's create button shows (a tap before that does nothing).
        // (On a time-out, says what the form shows instead: its loader or its error placeholder.)
        val forms = { activity.shownFragments().filterIsInstance<CreateLawyerTicketFragment>() }
        try {
            waitUntil(what = "the lawyer's form") { forms().any { it.view?.findViewById<View>(R.id.createButton)?.isShown == true } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the form shows: ${forms().map { it.view?.texts() }}")
        }
        return activity to activity.shownFragments().filterIsInstance<CreateLawyerTicketFragment>().single().requireView()
    }

    private fun tap(view: View) = views(view).first { it.hasOnClickListeners() }.performClick().also { later() }

    // Taps the form's documents and waits for the package of the ticket's office.
    private fun openOfficeDocuments(activity: RootActivity, form: View) {
        later()
        tap(form.findViewById(R.id.documents))
        waitUntil(what = "the office's documents") {
            clickable(activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view, "Agreement on the deposit") != null
        }
    }

    @Test
    fun aTicketsLawyerFormOffersItsOfficesDocuments() {
        val (activity, form) = openLawyerForm(5005, R.string.stickers_making_banner)
        openOfficeDocuments(activity, form)
    }

    @Test
    fun theInternalTicketsCreateSendsTheLawyersTaskAndListsIt() {
        val (activity, form) = openLawyerForm(5020, R.string.shared_nothing_found)
        // A document of the office's package (neither the main nor the preliminary contract: no actual cost is asked).
        openOfficeDocuments(activity, form)
        later()
        clickable(activity.shownFragments().filterIsInstance<SelectorFragment>().last().view, "Agreement on the deposit")!!.performClick()
        later()
        activity.shownFragments().filterIsInstance<SelectorFragment>().last().requireView()
            .findViewById<View>(com.fenritro.R.id.doneButton).performClick()
        val chosen = activity.getString(R.string.shared_selected_item, "1")
        waitUntil(what = "the chosen document") { chosen in form.findViewById<View>(R.id.documents).texts() }

        // The seller's ticket whose object the buyer was shown.
        tap(form.findViewById(R.id.number))
        waitUntil(what = "the counter tickets") {
            clickable(activity.shownFragments().filterIsInstance<CounterTicketFragment>().firstOrNull()?.view, "Zaitsev Roman") != null
        }
        later()
        clickable(activity.shownFragments().filterIsInstance<CounterTicketFragment>().first().view, "Zaitsev Roman")!!.performClick()
        waitUntil(what = "the chosen counter ticket") { form.findViewById<View>(R.id.number).texts().any { "5011" in it } }

        // Two days after the picker's today (the app's own: its days are UTC midnights), at noon.
        val range = form.findViewById<RangeViewV2>(R.id.dateTimeRangeView)
        tap(range.textFieldStart)
        val picker = { activity.shownFragments().filterIsInstance<MaterialDatePicker<*>>().lastOrNull()?.view }
        val grids = { picker()?.let(::views).orEmpty().filterIsInstance<GridView>().filter { it.adapter.count > 0 } }
        waitUntil(what = "the date picker's month") { grids().isNotEmpty() }
        val today = activity.shownFragments().filterIsInstance<MaterialDatePicker<*>>().last().selection as Long
        val day = Instant.ofEpochMilli(today).atZone(ZoneOffset.UTC).toLocalDate().plusDays(2).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        var cell: Pair<GridView, Int>? = null
        val found = {
            cell = grids().firstNotNullOfOrNull { grid -> (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == day }?.let { grid to it } }
            cell != null
        }
        // At a month's end the day is on the next month's page (turned once).
        if (!found()) picker()!!.findViewById<View>(MaterialR.id.month_navigation_next).performClick()
        waitUntil(what = "the day in the date picker", condition = found)
        cell!!.let { (grid, position) -> grid.performItemClick(grid, position, grid.adapter.getItemId(position)) }
        later()
        activity.shownFragments().last { it.view?.findViewById<View>(MaterialR.id.confirm_button) != null }
            .requireView().findViewById<View>(MaterialR.id.confirm_button).performClick()
        later()
        tap(range.textFieldEnd)
        waitUntil(what = "the time picker") { activity.shownFragments().any { it.view?.findViewById<View>(MaterialR.id.material_hour_text_input) != null } }
        val clock = activity.shownFragments().last { it.view?.findViewById<View>(MaterialR.id.material_hour_text_input) != null }.requireView()
        views(clock.findViewById(MaterialR.id.material_hour_text_input)).filterIsInstance<EditText>().first().setText("12")
        views(clock.findViewById(MaterialR.id.material_minute_text_input)).filterIsInstance<EditText>().first().setText("00")
        clock.findViewById<View>(MaterialR.id.material_timepicker_ok_button).performClick()
        later()

        tap(form.findViewById(R.id.createButton))
        // The form closes and the internal tickets, asked again, list the new lawyer's task, not yet assigned.
        waitUntil(what = "the new lawyer's task") {
            activity.shownFragments().none { it is CreateLawyerTicketFragment } &&
                (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty()
                    .contains(activity.getString(R.string.shared_specialist_not_assigned))
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
