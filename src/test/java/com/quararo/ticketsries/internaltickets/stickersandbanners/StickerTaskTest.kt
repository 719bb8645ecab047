package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsFragment
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsFragment
import com.veltario.uikit.message.bar.MessageBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sticker task (making and sticking) of a lease ticket of a space city (user agent), opened from its internal tickets:
 * its object and service, all its districts and its comments.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class StickerTaskTest {

    /** Opens ticket 5004's card, its internal tickets and the sticker task; returns once the task shows its object's address. */
    private fun openStickerTask(): RootActivity {
        val (activity, card) = openCard(5004)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's sticker task") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Stickerov Petr")
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Stickerov Petr" in it.texts() }.performClick()
        // The task's object (the address of its ticket's card) and the service asked (the rows on the screen's first page).
        waitUntil(what = "the sticker task") {
            (activity.tabScreen as? StickerTaskFragment)?.view?.texts()?.let { texts ->
                texts.any { "Mira" in it } && activity.getString(R.string.internal_tickets_manufacturing_and_sticking) in texts
            } == true
        }
        return activity
    }

    /** Scrolls the task's rows to the end (a user's swipe) and taps the view of [text] that listens for clicks. */
    private fun RootActivity.tapInTask(text: String) {
        val list = views(tabScreen!!.requireView()).filterIsInstance<RecyclerView>().first()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        later()
        views(list).last { it.hasOnClickListeners() && text in it.texts() }.performClick()
    }

    @Test
    fun theStickersTaskShowsItsObjectAndService() {
        openStickerTask()
    }

    @Test
    fun theStickersTaskListsAllItsDistrictsWithTheirStickers() {
        val activity = openStickerTask()
        // The task lists three of its four districts; the headline's button counts them all.
        activity.tapInTask("4")
        waitUntil(what = "the selected districts") {
            activity.supportFragmentManager.all().filterIsInstance<SelectedDistrictsFragment>().firstOrNull()?.view?.texts().orEmpty()
                .containsAll(listOf("Central", "Northern", "Southern", "Riverside", "20"))
        }
    }

    @Test
    fun theStickersTasksCommentsSendANewOneThroughTheBackend() {
        val activity = openStickerTask()
        activity.tapInTask(activity.getString(R.string.shared_comments))
        val comments = { activity.supportFragmentManager.all().filterIsInstance<StickersAndBannersCommentsFragment>().firstOrNull { it.view != null } }
        waitUntil(what = "the sticker task's comments") { comments() != null }
        later()
        val bar = comments()!!.requireView().findViewById<MessageBarView>(R.id.messageBar)
        bar.setText("The stickers are ready")
        later()
        bar.findViewById<View>(R.id.sendIcon).performClick()
        // The list, asked for again after the backend took the comment, shows it.
        waitUntil(what = "the sent comment") {
            comments()?.view?.let(::views).orEmpty().filterIsInstance<RecyclerView>().any { "The stickers are ready" in it.texts() }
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
