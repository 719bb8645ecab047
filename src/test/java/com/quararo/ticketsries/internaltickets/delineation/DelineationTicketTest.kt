/*
 * Checks, under Robolectric, that ticket 5001's delineation task, found in its internal tickets by
 * its specialist's name, opens a screen with the object's number, area, address, service and
 * specialist. The area is accepted with either decimal separator, since its formatting may follow
 * the locale.
 */
package com.quararo.ticketsries.internaltickets.delineation

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A delineation (the object's layout drawn), opened from the internal tickets of its ticket (user agent, a space city). */
@RunWith(RobolectricTestRunner::class)
class DelineationTicketTest {

    @Test
    fun theDelineationTaskOpensItsTicketWithTheObjectAndItsService() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The specialist's name appears only once the tab's list has loaded, so it marks both the
        // tab switch and the load.
        waitUntil(what = "the ticket's delineation task") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Planova Vera")
        }
        later()
        // The task's row is found by the name it shows; the wait above ensures the name is there,
        // so last finds a match.
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Planova Vera" in it.texts() }.performClick()
        // The object's number over its kind, rooms and area, its address, the service and the specialist.
        waitUntil(what = "the delineation's object and service") {
            (activity.tabScreen as? DelineationTicketFragment)?.view?.texts().orEmpty().let { texts ->
                activity.getString(R.string.shared_object_number, 7101L) in texts && texts.any { "54.5" in it || "54,5" in it } &&
                    texts.containsAll(listOf("City 1, Lesnaya, 5, apt. 12", "Layout drawing", "Planova Vera"))
            }
        }
    }

    /**
     * Runs after each test; the backend started for the agent user stays up until the class ends.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
