package com.quararo.ticketsries.edit

import android.view.View
import android.widget.ImageView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import com.quararo.ticketsries.detailed.chooseFromMenu
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.edit.phones.EditPhoneTicketFragment
import com.quararo.ticketsries.tabs.all.AllTicketsFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The new ticket editor (agent, a space city): opened from the create button of the tickets tab's list, it takes the
 * client's phone (no duplicate at the backend) and name, Next, then the ticket's data (its source picked among those of its
 * office), and the ticket created is shown on its card, and the card's menu opens it in the editor again; opened from a card's menu, it saves the client's new name to the ticket and adds a phone typed in its
 * phone dialog.
 */
@RunWith(RobolectricTestRunner::class)
class EditTicketTest {

    /** Signs in as an agent, opens the new ticket editor from the tickets list, types the client's [phone] and [name], and taps Next. */
    private fun openNewTicketsData(phone: String, name: String): Pair<RootActivity, EditTicketFragment> {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        waitUntil(what = "the all page") {
            activity.tabScreen?.childFragmentManager?.fragments.orEmpty().any { it is AllTicketsFragment && it.view != null }
        }
        val page = activity.tabScreen!!.childFragmentManager.fragments.first { it is AllTicketsFragment }
        page.requireView().findViewById<View>(R.id.ticketsListCreateTicketButton).performClick()
        waitUntil(what = "the new ticket editor") { activity.tabScreen is EditTicketFragment }
        val editor = activity.tabScreen as EditTicketFragment
        val field = { hint: Int ->
            editor.view?.let(::views).orEmpty().filterIsInstance<TextFieldView>().firstOrNull { activity.getString(hint) in it.texts() }
        }
        waitUntil(what = "the phone field") { field(com.quararo.ticketsries.R.string.shared_phone_number) != null }
        later()
        field(com.quararo.ticketsries.R.string.shared_phone_number)!!.setText(phone)
        // The backend's search for the phone's duplicates finds none: the field shows its check.
        waitUntil(what = "the phone's duplicates search") {
            field(com.quararo.ticketsries.R.string.shared_phone_number)?.let(::views).orEmpty().any { it is ImageView }
        }
        later()
        field(com.quararo.ticketsries.R.string.shared_name)!!.setText(name)
        later()
        editor.requireView().findViewById<View>(com.quararo.ticketsries.R.id.saveButton).performClick()
        return activity to editor
    }

    @Test
    fun theCreateButtonOfTheListOpensTheNewTicketEditorThatCreatesATicket() {
        val (activity, editor) = openNewTicketsData("+7 916 555 12 34", "Gromov Denis")
        later()
        editor.requireView().findViewById<View>(com.quararo.ticketsries.R.id.saveButton).performClick()
        later()
        waitUntil(what = "the new ticket's card") {
            (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "Status opened · Sell" in it }
        }
        // The card's menu opens the new ticket in the editor again, with its client (the ticket keeps its creator's office).
        chooseFromMenu(activity, activity.tabScreen as DetailedTicketFragment, DetailedTicketMenuItem.EDIT)
        waitUntil(what = "the editor with the new ticket's client") {
            (activity.tabScreen as? EditTicketFragment)?.view?.let(::views).orEmpty().filterIsInstance<TextFieldView>()
                .any { activity.getString(com.quararo.ticketsries.R.string.shared_name) in it.texts() && "Denis" in it.texts() }
        }
    }

    @Test
    fun theNewTicketsSourceIsPickedAmongTheSourcesOfItsOffice() {
        val (activity, editor) = openNewTicketsData("+7 916 555 12 36", "Sokolov Artem")
        // Next shows the ticket's data: its source is chosen among those the backend gives for the ticket's office.
        val source = activity.getString(com.quararo.ticketsries.R.string.shared_how_did_you_know)
        waitUntil(what = "the source's row") { editor.view?.let(::views).orEmpty().any { it.hasOnClickListeners() && source in it.texts() } }
        later()
        views(editor.requireView()).last { it.hasOnClickListeners() && source in it.texts() }.performClick()
        pickInSelector(activity, "Website")
        waitUntil(what = "the source picked") { editor.view?.texts().orEmpty().contains("Website") }
    }

    @Test
    fun theCardsMenuEditSavesTheClientsNewNameToTheTicket() {
        val (activity, card) = openCard(5020)
        chooseFromMenu(activity, card, DetailedTicketMenuItem.EDIT)
        val name = {
            (activity.tabScreen as? EditTicketFragment)?.view?.let(::views).orEmpty().filterIsInstance<TextFieldView>()
                .firstOrNull { activity.getString(com.quararo.ticketsries.R.string.shared_name) in it.texts() }
        }
        waitUntil(what = "the editor with the client's name") { name()?.texts().orEmpty().contains("Oleg") }
        later()
        name()!!.setText("Petr")
        activity.tabScreen!!.requireView().findViewById<View>(com.quararo.ticketsries.R.id.saveButton).performClick()
        waitUntil(what = "the card") { (activity.tabScreen as? DetailedTicketFragment)?.view != null }
        // The editor, opened again, loads the ticket's client from the backend with the name saved.
        chooseFromMenu(activity, activity.tabScreen as DetailedTicketFragment, DetailedTicketMenuItem.EDIT)
        waitUntil(what = "the editor with the client's new name") { name()?.texts().orEmpty().contains("Petr") }
    }

    @Test
    fun theEditorsAddPhoneAddsTheNumberTypedToTheClientsPhones() {
        val (activity, card) = openCard(5020)
        chooseFromMenu(activity, card, DetailedTicketMenuItem.EDIT)
        val add = activity.getString(com.quararo.ticketsries.R.string.create_ticket_add_phone)
        waitUntil(what = "the editor's add phone") {
            (activity.tabScreen as? EditTicketFragment)?.view?.let(::views).orEmpty().any { it.hasOnClickListeners() && add in it.texts() }
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && add in it.texts() }.performClick()
        val dialog = { activity.shownFragments().filterIsInstance<EditPhoneTicketFragment>().firstOrNull()?.view }
        waitUntil(what = "the new phone's dialog") { dialog() != null }
        later()
        dialog()!!.findViewById<TextFieldView>(com.quararo.ticketsries.R.id.phone).setText("+7 916 555 12 35")
        later()
        dialog()!!.findViewById<View>(com.quararo.ticketsries.R.id.save).performClick()
        // The dialog closes and the editor lists the number beside the client's first one.
        waitUntil(what = "the editor with the new phone") {
            dialog() == null && (activity.tabScreen as? EditTicketFragment)?.view?.texts().orEmpty().any { "555" in it }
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
