/*
 * Checks that a video shared from another app by a realtor can become an object's story. The
 * catalogues are refreshed first, and the video is served through a content provider. A duration
 * and frames are set for it on Robolectric's metadata retriever before the share intent reaches
 * the activity. The sharing screen's stories row opens the object list, a search by code finds the
 * flat, and tapping it must open the story creation's preview chooser.
 */
package com.mirarel.features.share.objectforsharing

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.share.SharingFragment
import com.veltario.objectsui.objectstories.create.CreateObjectStoryTest.PickedVideo
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewFragment
import com.veltario.uikit.topbar.TopBarView
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import toothpick.Toothpick

/** A video shared to the program by a realtor as a story of an object, the object found by its code. */
@RunWith(RobolectricTestRunner::class)
class ObjectForSharingTest {

    @Test
    fun aSharedVideoGoesToTheStoryOfTheObjectFoundByItsCode() {
        val activity = AppStart.signIn("realtor")
        // What RefreshCatalogsWorker runs each day: the cities whose objects take stories.
        var refreshed = false
        // The refresh is subscribed to here and its flag polled, so the catalogues are in the
        // cache before the share is handled.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(UpdateCatalogsInteractor::class.java).refreshCatalogsInCache()
            .subscribe { refreshed = true }
        waitUntil(what = "the catalogues refreshed") { refreshed }
        val video = File(activity.cacheDir, "yard.mp4").apply { writeText("the yard's video") }
        val uri = Uri.parse("content://picked.videos/yard.mp4")
        Robolectric.setupContentProvider(PickedVideo::class.java, "picked.videos")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { video.inputStream() }
        // 20 s given in milliseconds, the unit of METADATA_KEY_DURATION.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        // Frames at 5, 10 and 15 s, in the microseconds that frame times use; each is a 4×4
        // bitmap.
        listOf(5_000_000L, 10_000_000L, 15_000_000L).forEach {
            ShadowMediaMetadataRetriever.addFrame(activity, uri, it, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
        // The platform hands the running program another app's share intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri)
        )
        // isShown also needs every ancestor visible, so the row must really be on screen before it
        // is tapped.
        waitUntil(what = "the sharing screen's object story row") { activity.find<SharingFragment>()?.view?.findViewById<View>(R.id.storiesObject)?.isShown == true }
        activity.find<SharingFragment>()!!.click(R.id.storiesObject)
        waitUntil(what = "the objects to share to") { activity.find<ObjectForSharingFragment>()?.view != null }
        val select = activity.find<ObjectForSharingFragment>()!!.requireView()
        select.findViewById<TopBarView>(R.id.topBar).search.setText("7002")
        var row: View? = null
        waitUntil(what = "the flat of code 7002") {
            val list = select.findViewById<RecyclerView>(R.id.recycler)
            // Only the list's currently attached children are searched, and the flat's row is the
            // one whose text holds Mira.
            row = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.texts().any { text -> "Mira" in text } }
            row != null
        }
        // The row's object view takes the tap, not the row itself.
        row!!.findViewById<View>(R.id.objectView).performClick()
        // The story's creation opens on the shared video, its frames to choose the preview from.
        val chooser = { activity.supportFragmentManager.all().filterIsInstance<ObjectStoriesChoosePreviewFragment>().firstOrNull()?.view }
        // The done button's id comes from the objectsui module's R and not from the app's own.
        waitUntil(what = "the story's preview frames") { chooser()?.findViewById<View>(com.veltario.objectsui.R.id.doneButton)?.isShown == true }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("realtor")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
