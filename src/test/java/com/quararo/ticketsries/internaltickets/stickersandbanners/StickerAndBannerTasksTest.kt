package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sticker and banner tasks of an object of the user's (the card of a sale ticket of a space city, user agent, opened from
 * the ticket's card): a task listed opens, and the create offers the types of task.
 */
@RunWith(RobolectricTestRunner::class)
class StickerAndBannerTasksTest {

    /** Opens ticket 5005's card, its object's card and the object's stickers and banners; returns once they list the ticket's task. */
    private fun openTasks(): RootActivity {
        val (activity, card) = openCard(5005)
        // The ticket's object (its card, asked by the ticket) opens the object's card, whose sections hold its stickers and banners.
        val objectCell = card.requireView().findViewById<View>(R.id.objectInfoView)
        waitUntil(what = "the ticket's object") { objectCell.isShown && objectCell.hasOnClickListeners() }
        later()
        objectCell.performClick()
        val label = activity.getString(R.string.stickers_sticker_and_banner)
        waitUntil(what = "the object card's sections") {
            (activity.tabScreen as? EstateFragment)?.view?.findViewById<View>(R.id.objectSections)?.let { it.isShown && label in it.texts() } == true
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections).clickText(label)
        // The ticket's banner making task is listed (with its maker), and the object's ticket is active: a task may be created.
        waitUntil(what = "the object's sticker and banner tasks") {
            (activity.tabScreen as? StickerAndBannerTasksFragment)?.view
                ?.takeIf { "Pechatnikov Lev" in it.texts() }?.findViewById<View>(R.id.createButton)?.isShown == true
        }
        return activity
    }

    @Test
    fun theObjectsStickersAndBannersOpenTheirBannersMakingTask() {
        val activity = openTasks()
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Pechatnikov Lev" in it.texts() }.performClick()
        // The making task (not opened from a ticket: no object's address asked) shows its price.
        waitUntil(what = "the banner's making task") {
            (activity.tabScreen as? BannerOrderTaskFragment)?.view?.texts().orEmpty().any { "5000" in it }
        }
    }

    @Test
    fun theObjectsStickersAndBannersCreateOffersTheTypesAndOpensTheStickersForm() {
        val activity = openTasks()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createButton).performClick()
        // The types: stickers, a banner's making and its installation; the stickers' row opens the stickers' form.
        val sticking = activity.getString(R.string.sticker_posting)
        var row: View? = null
        waitUntil(what = "the task types") {
            val list = activity.shownFragments().filterIsInstance<StickerAndBannerTypesFragment>().firstOrNull()?.view
                ?.let(::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }
                ?.takeIf { rows -> listOf(R.string.stickers_making_banner, R.string.internal_tickets_banner_installation).all { type -> rows.any { activity.getString(type) in it.texts() } } }
                ?.firstOrNull { sticking in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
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
