/*
 * Opens the old object card as an agent and exercises its story viewer. openCard waits for the
 * filter's object count, searches, and opens the flat whose street the list shows. One test taps a
 * story preview and checks the URI that the story fragment's VideoView was given. The other opens
 * the viewer's menu on the last preview, picks delete in the bottom sheet, and polls the
 * interactor until the backend lists one story fewer.
 */
package com.veltario.objectsui.objectstoriesold

import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.estate.EstateClass
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.objectstories.ObjectStoriesView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A story of an object, as the old object card plays it for a user whose city is not a space city (x86 only: the start
 * opens ObjectBox): the flat's story tapped on the card plays its video; a story deleted by its uploader from the viewer's
 * menu.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectStoryScreenTest {

    /** Signs in and opens the old card of the flat of city 2 from the search's list. */
    private fun openCard() = AppStart.signIn("oldagent").also { activity ->
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        // The search is started only after the filter shows its "Show x objects " text.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // Waits until the list fragment is shown and street() returns a value; that same text is
        // then clicked to open the card.
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment }
    }

    @Test
    fun aStoryTappedOnTheOldCardPlaysItsVideo() {
        val activity = openCard()
        val stories = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        // Re-reads the recycler's children on each call, so it sees previews that are bound after
        // the card opens.
        val previews = { (0 until stories.childCount).map(stories::getChildAt).filterIsInstance<ObjectStoriesView>() }
        waitUntil(what = "the flat's stories") { previews().isNotEmpty() }
        later()
        // The oldest first.
        previews()[0].performClick()

        var video: VideoView? = null
        waitUntil(what = "the story's video") {
            // Searches every fragment that all() returns, so the viewer is found wherever it was
            // added; null keeps the wait polling.
            video = activity.supportFragmentManager.all().filterIsInstance<ObjectStoryFragment>().firstOrNull()
                ?.view?.findViewById(com.veltario.objectsui.R.id.objectStoryVideoView)
            video != null
        }
        // Checks the exact URI string that the shadow recorded for the VideoView.
        assertEquals("https://video.test/video/5003/yard.mp4?t=4", shadowOf(video!!).videoURIString)
    }

    @Test
    fun aStoryDeletedByItsUploaderLeavesTheOldCard() {
        val activity = openCard()
        val stories = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        val previews = { (0 until stories.childCount).map(stories::getChildAt).filterIsInstance<ObjectStoriesView>() }
        waitUntil(what = "the flat's stories") { previews().isNotEmpty() }
        later()
        // Counts the previews laid out on the card; the deletion check compares the backend's list
        // size with this count minus one.
        val before = previews().size
        // Opens the last preview, the one whose viewer offers the uploader's menu.
        previews().last().performClick()

        // The user uploaded it: the viewer's menu offers to delete it.
        val viewer = { activity.supportFragmentManager.all().filterIsInstance<ObjectStoryFragment>().firstOrNull()?.view }
        val more = { viewer()?.findViewById<View>(com.veltario.objectsui.R.id.objectStoryVideoMoreImage) }
        waitUntil(what = "the story's menu") { more()?.isShown == true }
        more()!!.performClick()
        val delete = activity.getString(com.veltario.objectsui.R.string.shared_delete)
        // Takes the last shown selector sheet, so an earlier sheet still in the stack is not the
        // one clicked.
        val actions = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view }
        // Compares against the localized delete string, so the wait does not depend on the device
        // language.
        waitUntil(what = "the story's actions") { actions()?.texts()?.contains(delete) == true }
        later()
        actions()!!.clickText(delete)
        // The backend lists the flat's stories without it.
        val interactor = (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectStoriesInteractor::class.java)
        waitUntil(what = "the story deleted") {
            // Each poll blocks on the interactor's Single for a fresh list from the backend.
            interactor.getObjectStories(5003, StoriesType.OBJECT, EstateClass.FLATS).blockingGet().size == before - 1
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend is started for the same user name that openCard signs in with.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
