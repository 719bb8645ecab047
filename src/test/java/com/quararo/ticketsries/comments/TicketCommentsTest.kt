package com.quararo.ticketsries.comments

import android.os.Looper
import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.veltario.uikit.message.bar.MessageBarView
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The comments of a ticket of a space city (user agent), opened from the ticket card: read and written through the backend. */
@RunWith(RobolectricTestRunner::class)
class TicketCommentsTest {

    private fun RootActivity.comments() =
        supportFragmentManager.all().filterIsInstance<TicketCommentsFragment>().firstOrNull { it.view != null }

    @Test
    fun theCardsCommentsListTheTicketsCommentsAndSendANewOneThatTheCardCounts() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.comments).performClick()
        waitUntil(what = "the ticket's comment") { activity.comments()?.view?.texts().orEmpty().contains("The client asks to call after six") }

        val bar = activity.comments()!!.requireView().findViewById<MessageBarView>(R.id.messageBar)
        bar.setText("Called, the client agrees to a show")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bar.findViewById<View>(R.id.sendIcon).performClick()
        // The list is asked for again after the backend took the comment: both comments show.
        waitUntil(what = "the sent comment") {
            activity.comments()?.view?.texts().orEmpty().containsAll(listOf("The client asks to call after six", "Called, the client agrees to a show"))
        }
        // The card, loaded again once the comment is sent, counts the ticket's two comments.
        waitUntil(what = "the card's comments count") { "2" in card.requireView().findViewById<View>(R.id.comments).texts() }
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
