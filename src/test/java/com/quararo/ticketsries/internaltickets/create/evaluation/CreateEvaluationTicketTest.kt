package com.quararo.ticketsries.internaltickets.create.evaluation

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internalticketsold.InternalTicketsFragment
import com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypeFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opens, from the internal tickets of the old ticket 5002 (user oldagent, city 2), the create's kind showing [kind]:
 * its form (the evaluation or the insurance ticket's).
 */
internal fun openOldInternalTicketForm(activity: RootActivity, kind: String) {
    val card = openOldCard(activity, 5002, "Petrova Anna")
    later()
    card.requireView().findViewById<View>(R.id.internalTickets).performClick()
    waitUntil(what = "the ticket's internal tickets") {
        (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Petrov Sergey")
    }
    later()
    activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
    val types = { activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
    waitUntil(what = "the kind $kind") { types().any { it.hasOnClickListeners() && kind in it.texts() } }
    later()
    types().last { it.hasOnClickListeners() && kind in it.texts() }.performClick()
}

/** Picks the bank of the form's [cell] in the banks of the user's city. */
internal fun pickBank(activity: RootActivity, cell: View, bank: String) {
    later()
    cell.performClick()
    pickInSelector(activity, bank)
    waitUntil(what = "the chosen bank") { bank in cell.texts() }
}

/**
 * An evaluation ticket for the old ticket's object, created from its internal tickets: the realtor and the client come
 * with the ticket, the costs, phones and the bank (of the user's city) are filled in.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class CreateEvaluationTicketTest {

    @Test
    fun theOldInternalTicketsCreateSendsTheEvaluationTicketWithItsBank() {
        val activity = AppStart.signIn("oldagent")
        openOldInternalTicketForm(activity, activity.getString(R.string.shared_evaluation))
        val form = { activity.shownFragments().filterIsInstance<CreateEvaluationTicketFragment>().singleOrNull()?.view }
        waitUntil(what = "the form with the ticket's realtor and client") {
            form()?.texts().orEmpty().let { "Old Agent" in it && "Petrova Anna" in it.joinToString() }
        }
        val view = form()!!
        mapOf(R.id.objectCode to "7001", R.id.desiredCost to "5000", R.id.contractAmount to "4500",
            R.id.mainPhone to "+79160000001", R.id.photoPhone to "+79160000002")
            .forEach { (id, text) -> view.findViewById<TextFieldView>(id).setText(text) }
        pickBank(activity, view.findViewById(R.id.bank), "Volga Credit Bank")
        later()
        view.findViewById<View>(R.id.createButton).performClick()
        val created = activity.getString(R.string.edit_creating_success)
        waitUntil(what = "the ticket created") {
            form() == null && activity.window.decorView.texts().contains(created)
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
