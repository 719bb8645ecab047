/*
 * Runs the new card's add-story flow against the test backend. A realtor signs in and the
 * catalogue refresh runs. The search opens the list, the row mentioning Mira opens the card, and
 * the add button starts the video picker. The test then acts as the system picker: it registers
 * the PickedVideo provider and the file's bytes, duration and frames for one content uri, and
 * answers the pending request with that uri. Once the second preview is chosen and confirmed, it
 * polls the card's ObjectStoriesInteractor until one more story is listed, and then waits for the
 * chooser to close.
 */
package com.veltario.objectsui.objectstories.create

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.space.mnemonics.objects.ObjectClass
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.veltario.models.data.estate.objectstories.ObjectStoriesType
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
 * A story of a space city's object made by its realtor (x86 only: the start opens ObjectBox): once the daily catalogue
 * refresh has brought the city stories catalogue (the cities whose objects take stories), the card offers to add a
 * story; the video picked in the system picker, its second preview frame chosen, is uploaded to Etagram, which then lists
 * it among the object's stories.
 */
@RunWith(RobolectricTestRunner::class)
class CreateObjectStoryTest {

    @Test
    fun aVideoPickedOnTheCardIsUploadedAsTheObjectsStory() {
        // Signs in with the same user name that startBackend gave the backend for this class.
        val activity = AppStart.signIn("realtor")
        // What RefreshCatalogsWorker runs each day.
        var refreshed = false
        // Only a successful refresh sets the flag; an error or a refresh that never completes
        // leaves it false, so the wait below does not pass.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(UpdateCatalogsInteractor::class.java).refreshCatalogsInCache()
            .subscribe { refreshed = true }
        waitUntil(what = "the catalogues refreshed") { refreshed }
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        var flat: View? = null
        waitUntil(what = "the flat on Mira") {
            // Looks only at the rows the list has laid out so far and keeps the first one whose
            // texts contain Mira; null keeps the wait polling.
            flat = (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> row.texts().any { "Mira" in it } }
            flat != null
        }
        flat!!.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the card") { activity.tabScreen is EstateFragment }

        // The add button: the stories' first item, or the block's own button while the flat has none.
        val card = activity.tabScreen!!.requireView()
        val stories = card.findViewById<RecyclerView>(R.id.objectStoriesRecycler)
        val button = card.findViewById<View>(R.id.objectStoriesButton)
        // Depth-first search that returns the view itself if it is an ObjectButtonView, otherwise
        // the first match among its children in order, and null for any other leaf.
        fun View.addButton(): ObjectButtonView? = this as? ObjectButtonView
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).addButton() } }
        val header = { (0 until stories.childCount).firstNotNullOfOrNull { stories.getChildAt(it).addButton() } }
        waitUntil(what = "the add story button") { button.isShown || header()?.isShown == true }
        later()
        // Counts the story previews on screen, and only while the recycler is shown, so a flat
        // with no stories gives 0; the final check expects the backend list to be one longer than
        // this count.
        val before = (0 until stories.childCount).count { stories.getChildAt(it) is ObjectStoriesView && stories.isShown }
        (if (button.isShown) button else header()!!).performClick()

        // The system picker opens; the user picks a video, whose length and frames the device's decoder reads.
        var picker: Intent? = null
        // Robolectric hands out each started-for-result intent only once, so the first non-null
        // one is kept as the request to answer.
        waitUntil(what = "the video picker") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        val video = File(activity.cacheDir, "yard.mp4").apply { writeText("the yard's video") }
        val uri = Uri.parse("content://picked.videos/yard.mp4")
        // The authority matches the uri's, so the app's queries on that uri reach PickedVideo.
        Robolectric.setupContentProvider(PickedVideo::class.java, "picked.videos")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { video.inputStream() }
        // The duration key is in milliseconds, so this is a 20 s video; the frames below are 4x4
        // bitmaps at 5, 10 and 15 s, given in microseconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        listOf(5_000_000L, 10_000_000L, 15_000_000L).forEach {
            ShadowMediaMetadataRetriever.addFrame(activity, uri, it, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
        // This is sent last, after the provider, stream, duration and frames for the uri are all
        // registered, so they are in place for whatever the app reads when the result arrives.
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(uri))

        // Looks the chooser up again on each call, so it returns null once the fragment or its
        // view is gone; the last wait relies on this.
        val chooser = { activity.supportFragmentManager.all().filterIsInstance<ObjectStoriesChoosePreviewFragment>().firstOrNull()?.view }
        waitUntil(what = "the preview frames") { chooser()?.findViewById<View>(com.veltario.objectsui.R.id.doneButton)?.isShown == true }
        chooser()!!.findViewById<View>(com.veltario.objectsui.R.id.previewImageViewTwo).performClick()
        later()
        chooser()!!.findViewById<View>(com.veltario.objectsui.R.id.doneButton).performClick()
        // Taken from the card fragment's injector scope; each poll below blocks on its Single for
        // the current story list.
        val interactor = (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectStoriesInteractor::class.java)
        waitUntil(what = "the uploaded story listed") {
            interactor.getObjectStories(7002, ObjectStoriesType.OBJECT, ObjectClass.FLATS).blockingGet().size == before + 1
        }
        waitUntil(what = "the chooser closed") { chooser() == null }
    }

    /** The documents provider of the picked video. */
    class PickedVideo : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds one row that describes the cache file named by the uri's last segment, with that
         * file's current size and modification time.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            File(context!!.cacheDir, uri.lastPathSegment!!).let { file ->
                val values = mapOf(
                    Document.COLUMN_DOCUMENT_ID to file.name, Document.COLUMN_DISPLAY_NAME to file.name,
                    Document.COLUMN_MIME_TYPE to getType(uri), Document.COLUMN_SIZE to file.length(),
                    Document.COLUMN_LAST_MODIFIED to file.lastModified(), Document.COLUMN_FLAGS to 0
                )
                // A null projection returns all six columns; a requested column that is not in the
                // map gets a null value.
                val columns = projection ?: values.keys.toTypedArray()
                MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
            }
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * No file descriptor is served; the bytes come from the input-stream supplier that the
         * test registers on the resolver.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // Starts the backend once before any test in this class runs.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("realtor")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
