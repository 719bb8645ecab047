/*
 * Runs the old card's add-story flow for a realtor of a city that is not a space city. The flow
 * follows the new-card test: refresh the catalogues, search, open the flat by its street, and
 * press the add button. It then answers the video picker with a fake content uri and picks the
 * second preview frame. One difference is the baseline: it reads the story count from the card's
 * ObjectStoriesInteractor before the click, so the final wait compares backend list sizes on both
 * sides.
 */
package com.veltario.objectsui.objectstoriesold.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.estate.EstateClass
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
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.veltario.objectsui.objectstories.create.CreateObjectStoryTest.PickedVideo
import com.veltario.uikit.buttons.`object`.ObjectButtonView
import com.veltario.uikit.objectstories.ObjectStoriesView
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

/**
 * A story of an object made on the old card by a realtor of a city that is not a space city (the old API's "agent"; x86
 * only: the start opens ObjectBox): with the city stories catalogue refreshed, the old card offers to add a story; the
 * video picked, its second preview frame chosen in the old chooser, is uploaded to Etagram, which the old API then lists
 * among the flat's stories.
 */
@RunWith(RobolectricTestRunner::class)
class CreateObjectStoryTest {

    @Test
    fun aVideoPickedOnTheOldCardIsUploadedAsTheObjectsStory() {
        val activity = AppStart.signIn("oldrealtor")
        var refreshed = false
        // Runs the daily catalogue refresh directly; only its success sets the flag.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(UpdateCatalogsInteractor::class.java).refreshCatalogsInCache()
            .subscribe { refreshed = true }
        waitUntil(what = "the catalogues refreshed") { refreshed }
        // The search is clicked only once the filter shows the object count text.
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment }

        // The add button: the stories' first item, or the block's own button while the flat has none.
        val card = activity.tabScreen!!.requireView()
        val stories = card.findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        val button = card.findViewById<View>(R.id.objectStoriesButton)
        // Looks for an ObjectButtonView in the view itself first, then depth-first through its
        // children; a leaf that is not one yields null.
        fun View.addButton(): ObjectButtonView? = this as? ObjectButtonView
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).addButton() } }
        val header = { (0 until stories.childCount).firstNotNullOfOrNull { stories.getChildAt(it).addButton() } }
        // While the flat has no stories, the block's own button is shown; otherwise the first item
        // of the recycler holds the add button.
        waitUntil(what = "the add story button") { button.isShown || header()?.isShown == true }
        later()
        // Fetched from the card fragment's scope before the click, so the same interactor gives
        // both the baseline and the later counts.
        val interactor = (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectStoriesInteractor::class.java)
        // The baseline comes from the backend, not from previews on screen, so the flat's hidden
        // or unbound stories are counted too.
        val before = interactor.getObjectStories(5003, StoriesType.OBJECT, EstateClass.FLATS).blockingGet().size
        (if (button.isShown) button else header()!!).performClick()

        var picker: Intent? = null
        // Each started-for-result intent is returned only once, so the picker request is captured
        // on the first poll that finds it.
        waitUntil(what = "the video picker") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        val video = File(activity.cacheDir, "yard.mp4").apply { writeText("the yard's video") }
        val uri = Uri.parse("content://picked.videos/yard.mp4")
        // Reuses the provider from the new-card test; its authority matches the uri above, and the
        // file was written into the cache directory it reads.
        Robolectric.setupContentProvider(PickedVideo::class.java, "picked.videos")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { video.inputStream() }
        // The duration is registered as 20 000 ms, and the three frames at 5, 10 and 15 s fall
        // inside it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        listOf(5_000_000L, 10_000_000L, 15_000_000L).forEach {
            ShadowMediaMetadataRetriever.addFrame(activity, uri, it, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
        // The result is sent only after the uri's provider, stream, duration and frames are
        // registered.
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(uri))

        val chooser = { activity.supportFragmentManager.all().filterIsInstance<ObjectStoriesChoosePreviewFragment>().firstOrNull()?.view }
        waitUntil(what = "the preview frames") { chooser()?.findViewById<View>(com.veltario.objectsui.R.id.doneButton)?.isShown == true }
        // Selects the second preview frame before Done is pressed.
        chooser()!!.findViewById<View>(com.veltario.objectsui.R.id.previewImageViewTwo).performClick()
        later()
        chooser()!!.findViewById<View>(com.veltario.objectsui.R.id.doneButton).performClick()
        waitUntil(what = "the uploaded story listed") {
            // Passes only once the backend lists exactly one story more than the baseline.
            interactor.getObjectStories(5003, StoriesType.OBJECT, EstateClass.FLATS).blockingGet().size == before + 1
        }
        // Checked only after the upload is listed; the chooser lambda returns null once its
        // fragment is gone.
        waitUntil(what = "the chooser closed") { chooser() == null }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts the backend once for the class, for the same user name that the test signs in
        // with.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldrealtor")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
