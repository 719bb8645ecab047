package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sticker task (making and sticking) for the object of a sale ticket of a space city (user agent), created from its internal tickets. */
@RunWith(RobolectricTestRunner::class)
class CreateStickerTaskTest {

    @Test
    fun theInternalTicketsCreateOffersStickingForTheObjectAndOpensItsForm() {
        val (activity, card) = openCard(5005)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The ticket has no internal tickets yet: once loaded, the screen says so and offers to create one.
        val nothing = activity.getString(R.string.shared_nothing_found)
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.takeIf { nothing in it.findViewById<View>(R.id.placeholder).texts() }
                ?.findViewById<View>(R.id.createTicketButton)?.visibility == View.VISIBLE
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        // The types that the internal tickets offer a sale; sticking (its row reads the type's label) is open as the ticket has an object.
        val sticking = activity.getString(R.string.sticker_posting)
        var row: View? = null
        waitUntil(what = "the sticking type") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            row = types?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { sticking in it.texts() && it.isEnabled }
            row != null
        }
        later()
        row!!.performClick()
        // The form shows once the user's office and the declaration types of the ticket have loaded.
        waitUntil(what = "the sticker task's form") {
            activity.shownFragments().filterIsInstance<CreateStickerTaskFragment>()
                .any { it.requireView().findViewById<View>(R.id.createButton).visibility == View.VISIBLE }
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
