/*
 * Two tests for the "agent" user, each going from the search filter through the search button and
 * the estate list to a flat's card. The first picks the list's first row, waits for two story
 * previews, checks their view counters and that tapping the second sets its video's URI in the
 * viewer. The second picks the row mentioning Mira, opens its story, deletes it through the
 * viewer's menu and its bottom sheet, then asks the ObjectStoriesInteractor for object 7002's
 * stories to see one fewer. The backend for "agent" is started once per class; AppStart.finish
 * runs after each test.
 */
package com.veltario.objectsui.objectstories

import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.space.mnemonics.objects.ObjectClass
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.models.data.estate.objectstories.ObjectStoriesType
import com.veltario.uikit.objectstories.ObjectStoriesView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stories viewer of a space city's object, opened from the stories of the object's card as the user taps one
 * (x86 only: the start opens ObjectBox): the card lists the object's stories from the backend, and a tapped story
 * plays its video; and a story deleted by its uploader from the viewer's menu.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectStoryScreenTest {

    @Test
    fun aStoryTappedOnTheCardPlaysItsVideo() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        // findViewHolderForAdapterPosition returns null until position 0 is laid out, so this wait
        // guards the !! on the next line.
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the card") { activity.tabScreen is EstateFragment }

        // The flat's two stories (the other object's is not asked), oldest first.
        val stories = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        var previews = emptyList<ObjectStoriesView>()
        waitUntil(what = "the flat's stories") {
            // Only children the RecyclerView has laid out are counted; the wait needs both
            // previews on screen.
            previews = (0 until stories.childCount).map(stories::getChildAt).filterIsInstance<ObjectStoriesView>()
            previews.size == 2
        }
        // Each preview shows its count of views.
        val counters = previews.map { it.texts() }
        // texts() gives a collection of strings, so "3" must equal one of the first preview's
        // texts whole and "0" one of the second's; the message prints all counters on failure.
        assertTrue(counters.toString(), "3" in counters[0] && "0" in counters[1])
        // previews[1] is the second, newer story, whose video the viewer must then load.
        previews[1].performClick()

        var video: VideoView? = null
        waitUntil(what = "the story's video") {
            video = activity.supportFragmentManager.all().filterIsInstance<ObjectStoryFragment>().firstOrNull()
                ?.view?.findViewById(com.veltario.objectsui.R.id.objectStoryVideoView)
            video != null
        }
        // Robolectric's shadow keeps the URI the fragment set on the VideoView, so the test checks
        // that string rather than any playback.
        assertEquals("https://video.test/video/7001/second.mp4?t=2", shadowOf(video!!).videoURIString)
    }

    @Test
    fun aStoryDeletedByItsUploaderLeavesTheObject() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        var flat: View? = null
        waitUntil(what = "the flat on Mira") {
            // The row is chosen by a text containing "Mira" as a substring, not by position, so
            // list order does not matter here.
            flat = (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> row.texts().any { "Mira" in it } }
            flat != null
        }
        flat!!.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the card") { activity.tabScreen is EstateFragment }
        val stories = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        var previews = emptyList<ObjectStoriesView>()
        waitUntil(what = "the flat's story") {
            previews = (0 until stories.childCount).map(stories::getChildAt).filterIsInstance<ObjectStoriesView>()
            previews.isNotEmpty()
        }
        later()
        // The previews are read again after later() so that the click lands on the children the
        // list holds at that moment.
        previews = (0 until stories.childCount).map(stories::getChildAt).filterIsInstance<ObjectStoriesView>()
        previews[0].performClick()

        // The agent uploaded it: the viewer's menu offers to delete it.
        val viewer = { activity.supportFragmentManager.all().filterIsInstance<ObjectStoryFragment>().firstOrNull()?.view }
        // viewer and more are lambdas, so each call looks up the current story fragment and its
        // menu icon afresh.
        val more = { viewer()?.findViewById<View>(com.veltario.objectsui.R.id.objectStoryVideoMoreImage) }
        // isShown is true only when the icon and all its ancestors are visible in an attached
        // window.
        waitUntil(what = "the story's menu") { more()?.isShown == true }
        more()!!.performClick()
        val delete = activity.getString(com.veltario.objectsui.R.string.shared_delete)
        // lastOrNull takes the last bottom sheet among the shown fragments, which is the one the
        // menu just opened.
        val actions = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view }
        waitUntil(what = "the story's actions") { actions()?.texts()?.contains(delete) == true }
        later()
        actions()!!.clickText(delete)
        // The backend lists the flat's stories without it.
        val interactor = (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectStoriesInteractor::class.java)
        waitUntil(what = "the story deleted") {
            // Each check calls the backend again through blockingGet; previews.size is the count
            // on the card before the delete, e.g. one preview means zero stories expected.
            interactor.getObjectStories(7002, ObjectStoriesType.OBJECT, ObjectClass.FLATS).blockingGet().size == previews.size - 1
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
