package com.quararo.ticketsries.editold

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailedold.chooseFromMenu
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The old editor of an existing ticket (a user whose city is not a space city), opened from its card's menu: it shows
 * the ticket's client, and what is changed is saved to the backend and shown by the card.
 * x86 only: the start opens the ObjectBox store.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class EditTicketOldTest {

    @Test
    fun theMenusEditSavesTheClientsNewNameToTheTicket() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5004, "Orlov Pavel")
        chooseFromMenu(activity, card, DetailedTicketMenuItem.EDIT)
        val name = { (activity.tabScreen as? EditTicketFragment)?.view?.let(::views).orEmpty().filterIsInstance<TextFieldView>()
            .firstOrNull { activity.getString(R.string.shared_name) in it.texts() } }
        waitUntil(what = "the editor with the client's name") { name()?.texts().orEmpty().contains("Pavel") }
        later()
        name()!!.setText("Petr")
        activity.tabScreen!!.requireView().findViewById<View>(R.id.saveButton).performClick()
        waitUntil(what = "the card with the new name") {
            (activity.tabScreen as? com.quararo.ticketsries.detailedold.DetailedTicketFragment)?.view?.texts().orEmpty().any { "Orlov Petr" in it }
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
