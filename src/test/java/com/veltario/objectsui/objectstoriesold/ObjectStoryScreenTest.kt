package com.veltario.objectsui.objectstoriesold

import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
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
 * opens ObjectBox): the flat's story tapped on the card plays its video.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectStoryScreenTest {

    @Test
    fun aStoryTappedOnTheOldCardPlaysItsVideo() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment }

        val stories = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        var previews = emptyList<ObjectStoriesView>()
        waitUntil(what = "the flat's story") {
            previews = (0 until stories.childCount).map(stories::getChildAt).filterIsInstance<ObjectStoriesView>()
            previews.size == 1
        }
        later()
        previews[0].performClick()

        var video: VideoView? = null
        waitUntil(what = "the story's video") {
            video = activity.supportFragmentManager.all().filterIsInstance<ObjectStoryFragment>().firstOrNull()
                ?.view?.findViewById(com.veltario.objectsui.R.id.objectStoryVideoView)
            video != null
        }
        assertEquals("https://video.test/video/5003/yard.mp4?t=4", shadowOf(video!!).videoURIString)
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
