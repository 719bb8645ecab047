package com.mirarel.features.estate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.estateedit.EstateEditingFragment
import com.mirarel.features.estate.feedbackshows.FeedbackByShowsFragment
import com.mirarel.features.estate.leavereview.LeaveReviewFragment
import com.mirarel.features.estate.videos.VideoPreviewUi
import com.mirarel.features.estate.videos.VideosFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card of an object, opened from the objects that the objects tab's search finds, its editing, videos, the reviews of its
 * shows and a review left on it, for a user in a space city.
 */
@RunWith(RobolectricTestRunner::class)
class EstateTest {

    /** Signs in and opens the card of the first flat that the search finds (the stand-in's flat on Lenina 1, the user's own). */
    private fun openCard(): RootActivity = AppStart.signIn("agent").apply {
        waitUntil(what = "the search filter") { tabScreen is SearchFilterFragment }
        tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { tabScreen is EstateListFragment }
        val list = tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the card") { tabScreen is EstateFragment }
    }

    @Test
    fun aFoundFlatOpensItsCard() {
        val activity = openCard()
        // The card that the stand-in holds for the flat: its description (the address) and its responsible realtor.
        waitUntil(what = "the flat's card") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("Lenina 1", "Square 54.5", "Agent Test"))
        }
    }

    @Test
    fun theCardsEditActionCountsTheObjectsPhotosLayoutsAndVideos() {
        val activity = openCard()
        waitUntil(what = "the card's actions") { activity.getString(R.string.shared_actions) in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(activity.getString(R.string.shared_actions))
        waitUntil(what = "the actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_edit))
        // The stand-in holds one photo, no layouts and one video beside the flat's card.
        waitUntil(what = "the media counts") {
            val edit = activity.tabScreen as? EstateEditingFragment
            edit?.view?.findViewById<View>(R.id.content)?.isShown == true &&
                listOf(R.id.photos to "1", R.id.layouts to "0", R.id.videos to "1").all { (id, count) -> count in edit.requireView().findViewById<View>(id).texts() }
        }
    }

    @Test
    fun theCardsVideoButtonListsTheObjectsVideos() {
        val activity = openCard()
        waitUntil(what = "the card's video button") { activity.getString(R.string.video_heading) in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(activity.getString(R.string.video_heading))
        waitUntil(what = "the object's video") {
            val list = activity.find<VideosFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)
            (list?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<VideoPreviewUi>().map { it.id } == listOf(7201L)
        }
    }

    @Test
    fun theCardsAllReviewsListsTheReviewsOfItsShows() {
        val activity = openCard()
        val all = activity.getString(R.string.shared_all_reviews)
        waitUntil(what = "the card's reviews") { all in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(all)
        waitUntil(what = "the reviews of the flat's shows") {
            activity.find<FeedbackByShowsFragment>()?.view?.texts().orEmpty().containsAll(listOf("Olga Client", "Bright flat, quiet yard"))
        }
    }

    @Test
    fun aReviewLeftOnTheObjectIsSent() {
        val activity = openCard()
        val leave = activity.getString(R.string.shared_leave_review)
        waitUntil(what = "the card's review section") { leave in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(leave)
        // The review types of the catalogue (positive, negative); the positive one's reasons open under it.
        waitUntil(what = "the review types") { activity.find<LeaveReviewFragment>()?.view?.texts().orEmpty().contains("Положительный") }
        activity.find<LeaveReviewFragment>()!!.clickText("Положительный")
        waitUntil(what = "the positive reasons") { activity.find<LeaveReviewFragment>()!!.requireView().texts().contains("Вежливость") }
        activity.find<LeaveReviewFragment>()!!.clickText("Вежливость")
        waitUntil(what = "the send enabled") { activity.find<LeaveReviewFragment>()!!.requireView().findViewById<View>(R.id.sendReview).isEnabled }
        activity.find<LeaveReviewFragment>()!!.click(R.id.sendReview)
        waitUntil(what = "the review sent") {
            activity.find<LeaveReviewFragment>() == null && activity.getString(R.string.shared_review_sent) in activity.window.decorView.texts()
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
