package com.quararo.ticketsries.commentsold

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.quararo.ticketsries.R
import com.quararo.ticketsries.commentsold.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.detailedold.openOldCard
import com.veltario.uikit.message.bar.MessageBarView
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comments of an old ticket (a user whose city is not a space city), opened from its card: a comment written there
 * goes to the backend, and the list, asked for again, shows it beside the ticket's note.
 * x86 only: the start opens the ObjectBox store.
 */
/** The texts of each row of the comments sheet (its list gets no height here, so each row is made as the list makes it). */
internal fun RootActivity.commentRows(): List<List<String>> {
    val comments = shownFragments().filterIsInstance<BaseTicketCommentsFragment>().firstOrNull() ?: return emptyList()
    val list = comments.requireView().findViewById<RecyclerView>(R.id.ticketCommentsList)
    @Suppress("UNCHECKED_CAST") val adapter = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { position ->
        adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView.texts()
    }
}

@RunWith(RobolectricTestRunner::class)
class TicketCommentsOldTest {

    @Test
    fun aCommentWrittenOnTheCardsCommentsIsSentAndListed() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5001, "Ivanov Ivan")
        later()
        card.requireView().findViewById<View>(R.id.comments).performClick()
        waitUntil(what = "the ticket's note") { activity.commentRows().any { "Client asks for a call in the evening" in it } }
        val bar = activity.shownFragments().filterIsInstance<BaseTicketCommentsFragment>().single().requireView()
            .findViewById<MessageBarView>(R.id.messageBar)
        bar.setText("Called, the client agrees to a show")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bar.findViewById<View>(R.id.sendIcon).performClick()
        waitUntil(what = "the sent comment") {
            activity.commentRows().flatten().containsAll(listOf("Client asks for a call in the evening", "Called, the client agrees to a show"))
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
