package com.quararo.ticketsries.searchForDuplicates

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailedold.chooseFromMenu
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.veltario.uikit.catalog.CatalogView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search for the client's duplicates, from the old card's menu (a user whose city is not a space city): the backend
 * finds the other client with the same phone, and the ticket, moved to that client, shows it on its card.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class SearchForDuplicatesTest {

    @Test
    fun theMenusCheckForDuplicatesMovesTheTicketToTheChosenClient() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5010, "Zotov Pavel")
        chooseFromMenu(activity, card, DetailedTicketMenuItem.CHECK_FOR_DUPLICATES)
        // The other client's ticket, held by a colleague.
        var row: View? = null
        waitUntil(what = "the client's duplicate") {
            row = activity.shownFragments().filterIsInstance<SearchForDuplicatesFragment>().firstOrNull()?.view?.let(::views)
                ?.firstOrNull { view -> view is CatalogView && view.texts().any { "5011" in it } }
            row != null
        }
        later()
        row!!.performClick()
        later()
        activity.shownFragments().filterIsInstance<SearchForDuplicatesFragment>().single().requireView()
            .findViewById<View>(R.id.saveButton).performClick()
        // The other client's record holds the patronymic: the card, loaded again, shows it.
        waitUntil(what = "the card of the ticket moved to that client") {
            activity.shownFragments().none { it is SearchForDuplicatesFragment } &&
                card.requireView().texts().any { "Petrovich" in it }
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
