package com.mirarel.featuresold.share.objectforsharing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.featuresold.share.SharingFragment
import com.veltario.objectsui.objectstories.create.CreateObjectStoryTest.PickedVideo
import com.veltario.uikit.topbar.TopBarView
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A video shared to the program by a realtor of a city that is not a space city (the old API's "agent"): the old
 * sharing screen's object story row opens the old search of the object by its code.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectForSharingTest {

    @Test
    fun aSharedVideosObjectStoryRowOpensTheSearchByTheObjectsCode() {
        val activity = AppStart.signIn("oldrealtor")
        File(activity.cacheDir, "yard.mp4").writeText("the yard's video")
        Robolectric.setupContentProvider(PickedVideo::class.java, "picked.videos")
        // The platform hands the running program another app's share intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://picked.videos/yard.mp4"))
        )
        waitUntil(what = "the sharing screen's object story row") { activity.find<SharingFragment>()?.view?.findViewById<View>(R.id.storiesObject)?.isShown == true }
        activity.find<SharingFragment>()!!.click(R.id.storiesObject)
        waitUntil(what = "the search by code") { activity.find<ObjectForSharingFragment>()?.view != null }
        val search = activity.find<ObjectForSharingFragment>()!!.requireView()
        // No active object of the user's city holds this code: the search answers that it found none to share to.
        search.findViewById<TopBarView>(R.id.topBar).search.setText("123456")
        val none = activity.getString(R.string.sharing_stories_item_active_and_available_for_download)
        waitUntil(what = "the search's answer") { none in search.findViewById<View>(R.id.placeholder).texts() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldrealtor")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
