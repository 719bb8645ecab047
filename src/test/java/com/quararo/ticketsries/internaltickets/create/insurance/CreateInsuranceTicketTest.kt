package com.quararo.ticketsries.internaltickets.create.insurance

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.internaltickets.create.evaluation.openOldInternalTicketForm
import com.quararo.ticketsries.internaltickets.create.evaluation.pickBank
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.quararo.ticketsries.detailedold.views
import com.veltario.uikit.switcher.SwitcherView
import com.veltario.uikit.text.field.TextFieldView
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An insurance ticket for the old ticket's mortgage (a buyer's ticket: the bank, of the user's city, is asked), created
 * from its internal tickets: its note, as the backend holds it, tells the bank, the credit sum and the risks typed.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class CreateInsuranceTicketTest {

    @Test
    fun theOldInternalTicketsCreateSendsTheMortgageInsuranceTicketWithItsBankSumAndRisksInItsNote() {
        val activity = AppStart.signIn("oldagent")
        openOldInternalTicketForm(activity, activity.getString(R.string.shared_insurance))
        val form = { activity.shownFragments().filterIsInstance<CreateInsuranceTicketFragment>().singleOrNull()?.view }
        // The layout shows both the bank and the beneficiary until the loaded ticket's type leaves one of them.
        waitUntil(what = "the form's bank for a buyer's ticket") {
            form()?.let { it.findViewById<View>(R.id.bankView).isShown && !it.findViewById<View>(R.id.beneficiaryView).isShown } == true
        }
        pickBank(activity, form()!!.findViewById(R.id.bankView), "Neva Savings Bank")
        val view = form()!!
        view.findViewById<TextFieldView>(R.id.sumEditText).setText("1500000")
        listOf(R.id.lifeSwitch, R.id.titulSwitch).forEach { views(view.findViewById(it)).filterIsInstance<SwitcherView>().single().performClick() }
        view.findViewById<TextFieldView>(R.id.commentEditText).setText("Call the bank first")
        val comments = activity.shownFragments().filterIsInstance<CreateInsuranceTicketFragment>().single().injector.scope
            .getInstance(TicketCommentsInteractor::class.java)
        val before = activity.tabScreen!!.requireView().texts().flatMap { TICKET_ID.findAll(it).map { it.value }.toList() }.toSet()
        later()
        view.findViewById<View>(R.id.createButton).performClick()
        val created = activity.getString(R.string.edit_creating_success)
        waitUntil(what = "the ticket created") {
            form() == null && activity.window.decorView.texts().contains(created)
        }
        // The new internal ticket, listed under the old ticket, and the notes the backend holds for it.
        var ticketId: Long? = null
        waitUntil(what = "the new ticket listed") {
            ticketId = activity.tabScreen?.view?.texts().orEmpty().flatMap { TICKET_ID.findAll(it).map { it.value }.toList() }
                .firstOrNull { it !in before }?.toLong()
            ticketId != null
        }
        val notes = comments.getByTicketId(ticketId!!).subscribeOn(Schedulers.io()).blockingGet().map { it.text }
        val note = notes.first { "Neva Savings Bank" in it }
        assertTrue(note, "1500000" in note.filter(Char::isDigit))
        assertTrue(note, listOf(R.string.insurance_ticket_life, R.string.insurance_ticket_titul).all { activity.getString(it) in note })
        assertFalse(note, activity.getString(R.string.insurance_ticket_property) in note)
        assertTrue(notes.toString(), "Call the bank first" in notes)
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private val TICKET_ID = Regex("\\b\\d{4,}\\b")

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
