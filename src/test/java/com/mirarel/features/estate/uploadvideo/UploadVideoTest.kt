/*
 * Drives the signed-in agent from the search filter to the object list, then to the first flat's
 * card, its actions sheet, its editing and its videos editor, and there adds a video by its link.
 * Each step waits for the next screen before acting on it, because each click starts navigation
 * that finishes only later on the main looper. The videos lambda is read again on each poll, so it
 * always sees the editor's current adapter. The last wait needs both the upload screen gone and a
 * second video id present.
 */
package com.mirarel.features.estate.uploadvideo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estate.editvideos.EditVideosFragment
import com.mirarel.features.estate.estateedit.EstateEditingFragment
import com.mirarel.features.estate.videos.VideoPreviewUi
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video added by its link to an object that has videos, from the videos of the object's editing (space city). */
@RunWith(RobolectricTestRunner::class)
class UploadVideoTest {

    @Test
    fun aVideoAddedByItsLinkJoinsTheObjectsVideos() {
        // Uses the same user name that startBackend passes for the whole class.
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        // Position 0 has a view holder only once the adapter has items and the list has laid them
        // out, so this wait covers both the load and the layout.
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        // The card is matched by its actions text rather than by an id, and the as? cast keeps the
        // check false while another screen is still the tab's screen.
        waitUntil(what = "the card's actions") { activity.getString(R.string.shared_actions) in (activity.tabScreen as? EstateFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.clickText(activity.getString(R.string.shared_actions))
        // The actions open as a bottom sheet, which find looks for among the activity's fragments
        // and their child fragments, not as the tab's screen.
        waitUntil(what = "the actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_edit))
        // Waits for the content view to be shown, not only for the fragment, so the videos row is
        // on screen before it is clicked.
        waitUntil(what = "the editing") { (activity.tabScreen as? EstateEditingFragment)?.view?.findViewById<View>(R.id.content)?.isShown == true }
        activity.tabScreen!!.click(R.id.videos)
        // Rebuilt on each call: it keeps only the video previews among the EasyAdapter's items and
        // returns their ids, or an empty list while the editor or its adapter is missing.
        val videos = { ((activity.tabScreen as? EditVideosFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<VideoPreviewUi>().map { it.id } }
        // The flat's one video (the stand-in's 7201): the upload button opens the upload of another.
        waitUntil(what = "the object's video") { videos() == listOf(7201L) }
        // This is the editor's upload button; the same id inside the upload screen sends the link
        // below.
        activity.tabScreen!!.click(R.id.uploadButton)
        waitUntil(what = "the video's upload") { activity.find<UploadVideoFragment>()?.view != null }
        val upload = activity.find<UploadVideoFragment>()!!
        upload.requireView().findViewById<TextFieldView>(R.id.videoLink).setText("https://youtu.be/flat7001")
        upload.click(R.id.uploadButton)
        // The upload screen closing alone does not show the list was reloaded, so the wait also
        // needs two ids: the flat's one video plus the new one.
        waitUntil(what = "the added video") { activity.find<UploadVideoFragment>() == null && videos().size == 2 }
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
