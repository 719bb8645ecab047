package com.quararo.ticketsries.internaltickets.create.mortgage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsFragment
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.mortgageticket.MortgageTicketFragment
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A mortgage task for a purchase ticket of a space city (user agent), created from its internal tickets with the new form, for a broker picked there, and opened with its comments. */
@RunWith(RobolectricTestRunner::class)
class CreateMortgageTicketTest {

    @Test
    fun theInternalTicketsCreateSendsTheMortgageTaskForAPickedBrokerAndListsAndOpensItWithItsComments() {
        val (activity, card) = openCard(5020)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The create button is in the layout before the load; the types it offers come with the ticket (no task yet).
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.let {
                it.findViewById<View>(R.id.createTicketButton).visibility == View.VISIBLE && activity.getString(R.string.shared_nothing_found) in it.texts()
            } == true
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        val mortgage = activity.getString(R.string.shared_mortgage)
        var row: View? = null
        waitUntil(what = "the mortgage type") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            row = types?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { mortgage in it.texts() && it.isEnabled }
            row != null
        }
        later()
        row!!.performClick()
        // The new form (a space city's): its create button listens once the form has resumed.
        var create: View? = null
        waitUntil(what = "the mortgage form") {
            create = activity.shownFragments().filterIsInstance<CreateMortgageTicketFragment>().singleOrNull()?.view
                ?.takeIf { mortgage in it.texts() }?.findViewById<View>(R.id.createButton)?.takeIf { it.isShown && it.hasOnClickListeners() }
            create != null
        }
        later()
        // The funds and the estate's cost typed, and a comment; a broker of the ticket's city, picked from the broker's cell.
        val form = activity.shownFragments().filterIsInstance<CreateMortgageTicketFragment>().single().requireView()
        mapOf(R.id.funds to "1500000", R.id.cost to "6000000", R.id.comment to "Call after six").forEach { (id, text) -> form.findViewById<TextFieldView>(id).setText(text) }
        form.findViewById<View>(R.id.broker).performClick()
        pickInSelector(activity, "Ipotekova Maria")
        waitUntil(what = "the picked broker") { "Ipotekova Maria" in form.findViewById<View>(R.id.broker).texts() }
        later()
        create!!.performClick()
        // The form and the types close, and the internal tickets, asked again, list the new mortgage task with its broker.
        waitUntil(what = "the new mortgage task") {
            activity.supportFragmentManager.all().none { it is CreateMortgageTicketFragment || it is LoaderOverlayFragment } &&
                (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().containsAll(listOf(mortgage, "Ipotekova Maria"))
        }
        // The new task opens its mortgage ticket, with the broker picked.
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Ipotekova Maria" in it.texts() }.performClick()
        waitUntil(what = "the new mortgage ticket") { "Ipotekova Maria" in (activity.tabScreen as? MortgageTicketFragment)?.view?.texts().orEmpty() }
        // Its comments: the two that the form wrote, the typed terms and the typed comment.
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.comments).performClick()
        waitUntil(what = "the new task's comments") {
            activity.shownFragments().filterIsInstance<MortgageTicketCommentsFragment>().firstOrNull()?.view?.texts().orEmpty()
                .let { texts -> texts.any { "funds comment 1500000" in it && "cost comment 6000000" in it } && "Call after six" in texts }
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
