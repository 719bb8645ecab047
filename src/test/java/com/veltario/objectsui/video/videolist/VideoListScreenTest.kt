package com.veltario.objectsui.video.videolist

import android.view.ViewGroup
import android.webkit.WebView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.mnemonics.estate.EstateClass
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.video.VideoFragment
import com.veltario.uikit.cell.CellViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video list of a new complex, opened in the objects tab as the new complex card opens it when the complex has
 * more than one video (x86 only: the start opens ObjectBox): a row for each of the complex's videos from the backend
 * and one for its district's, each opening the player on its video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NullTextToast::class])
class VideoListScreenTest {

    @Test
    fun theComplexsVideosAndItsDistrictsAreListedAndARowOpensThePlayerOnItsVideo() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.VideoListScreen(EstateClass.NEW_HOUSES, 10))

        var rows = emptyList<CellViewV2>()
        waitUntil(what = "the videos listed") {
            rows = (activity.tabScreen as? VideoListFragment)?.view?.findViewById<ViewGroup>(R.id.videoListContent)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty().filterIsInstance<CellViewV2>()
            rows.isNotEmpty()
        }
        assertEquals(3, rows.size)

        rows[1].performClick()
        var url: String? = null
        waitUntil(what = "the player loading a video") {
            url = activity.supportFragmentManager.all().filterIsInstance<VideoFragment>().firstOrNull()?.view
                ?.findViewById<WebView>(R.id.videoWebView)?.let { shadowOf(it).lastLoadedUrl }
            url != null
        }
        assertEquals("https://video.example/10-lobby.mp4", url)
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
