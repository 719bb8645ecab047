/*
 * Tests the old object card of flat 5003 under Robolectric against a backend shared by the class,
 * with AppStart.finish after each test. openOwnCard signs in, forwards the tab's FragmentRouter to
 * EstateScreen and waits for the card's street. openEditing builds on it by choosing edit in the
 * price bar's action sheet. Each editing test waits for EstateEditingFragment itself and then
 * opens characteristics, photos, layouts, the photo slider, a gallery upload or the base's
 * layouts. The gallery test hands the system picker's result to the PickedPhotos provider, which
 * serves files from the cache. A last test reaches the card from the search filter's list instead
 * of the router.
 */
package com.mirarel.featuresold.estate

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.view.View
import androidx.fragment.app.Fragment
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.estatecharacteristics.EstateCharacteristicsFragment
import com.mirarel.featuresold.estate.estateedit.EstateEditingFragment
import com.mirarel.featuresold.estate.layouts.EditLayoutsFragment
import com.mirarel.featuresold.estate.photos.EditPhotosFragment
import com.mirarel.featuresold.estate.picker.LayoutPickerFragment
import com.mirarel.featuresold.estate.picker.home.LayoutPickerHomeFragment
import com.mirarel.featuresold.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.featuresold.estate.upload.UploadEstateItemFragment
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.UploadEstateItemType
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** The old object card, which an object of the old objects list opens for a user whose city is not a space city: its editing (characteristics, photos, layouts) and its shows. */
@RunWith(RobolectricTestRunner::class)
class EstateTest {

    /** Opens the old card of the user's own flat 5003 as the old objects list does (EstateListPresenter.onEstateClick). */
    private fun openOwnCard() = AppStart.signIn("oldagent").apply {
        // The router is taken from the tab screen's own injector scope, so it needs that screen to
        // be a HasInjector first.
        waitUntil(what = "the estates tab") { tabScreen is HasInjector }
        (tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        // street() returns the first text containing "Nevsky" or null, so the wait ends only once
        // the card's data is bound, not just when the fragment is attached.
        waitUntil(what = "the old object card") { tabScreen is EstateFragment && tabScreen!!.street() != null }
    }

    /** Opens the editing of that flat through the card's actions. */
    private fun openEditing() = openOwnCard().apply {
        later()
        tabScreen!!.requireView().findViewById<View>(R.id.objectPriceBar).button()!!.performClick()
        // The sheet is looked up afresh on each call, and firstOrNull gives null until it is
        // added.
        val sheet = { supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the card's actions") { getString(R.string.shared_edit) in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(getString(R.string.shared_edit))
    }

    @Test
    fun theActionsEditOpensTheObjectsEditingWithItsPhotoAndLayoutCounts() {
        val activity = openEditing()
        // Its content shows once both counts came (EstateEditingPresenter.loadCounts), its error placeholder else.
        waitUntil(what = "the object's editing with its photo and layout counts") {
            (activity.tabScreen as? EstateEditingFragment)?.view?.let {
                // The loader is checked as well as the content, so the wait does not end while
                // loading still shows.
                it.findViewById<View>(R.id.content).visibility == View.VISIBLE && it.findViewById<View>(R.id.loader).visibility != View.VISIBLE
            } == true
        }
    }

    @Test
    fun theEditingsCharacteristicsOpenWithTheObjectsPrice() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.characteristics).performClick()
        val form = { activity.supportFragmentManager.all().filterIsInstance<EstateCharacteristicsFragment>().firstOrNull()?.view }
        // Digits alone are compared, so a formatted price such as "6 100 000 ₽" reduces to
        // "6100000" whatever separators or currency sign the form adds.
        waitUntil(what = "the characteristics with the flat's price") { form()?.texts().orEmpty().any { it.filter(Char::isDigit) == "6100000" } }
    }

    @Test
    fun theEditingsPhotosListTheObjectsPhotos() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.photos).performClick()
        // Its photos are listed under its title, with their selection; an object with none gets the upload placeholder.
        waitUntil(what = "the flat's photos") {
            activity.tabScreen is EditPhotosFragment && activity.getString(R.string.shared_photos) in activity.tabScreen!!.view?.texts().orEmpty()
        }
    }

    @Test
    fun aPhotoOfTheEditingsPhotosOpensInTheSlider() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.photos).performClick()
        // The photo's tile is the one view of the list that takes a tap (DraggablePhotoItemDelegate).
        val tile = { (activity.tabScreen as? EditPhotosFragment)?.view?.findViewById<View>(R.id.uploadsContainer)?.clickable() }
        // The tile is searched for again on each check, because the photo list fills only after
        // the photos load.
        waitUntil(what = "the flat's photo") { tile() != null }
        later()
        tile()!!.performClick()
        waitUntil(what = "the photo in the slider") {
            // isShown is true only when the pager and all its ancestors are visible and attached,
            // so an added but hidden slider does not pass.
            activity.supportFragmentManager.all().filterIsInstance<EstateEditPhotoSliderFragment>().firstOrNull()?.view?.findViewById<View>(R.id.viewPager)?.isShown == true
        }
    }

    @Test
    fun aPhotoPickedInTheGalleryOpensTheUploadScreen() {
        val activity = openEditing()
        // Granting the media permission on the shadow application lets the gallery path go on
        // without a permission request.
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION)
        // The user has opened the upload screen four times before, so it shows no rotate tip: Robolectric lays the tip's
        // popup out only after the tip has matched its arrow's colour to it, which then fails.
        val actions = Toothpick.openScope("APPLICATION_SCOPE").getInstance(ScreenActionInteractor::class.java)
        // blockingAwait makes each visit record complete before the next, so all four are stored
        // before the upload screen is opened.
        repeat(4) { actions.trackAction(ScreenType.UploadEstateItem, UploadEstateItemType.VISIT).blockingAwait() }
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.photos).performClick()
        waitUntil(what = "the flat's photos") {
            activity.tabScreen is EditPhotosFragment && activity.getString(R.string.shared_photos) in activity.tabScreen!!.view?.texts().orEmpty()
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.uploadPhotoButton).performClick()
        val gallery = activity.getString(R.string.shared_load_from_gallery)
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the upload's ways") { gallery in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(gallery)
        // The system picker opens; the user picks a photo of the gallery's provider.
        var picker: Intent? = null
        // nextStartedActivityForResult removes the started intent from the shadow's queue, so it
        // is saved here. receiveResult needs that same intent to route the result back to its
        // requester.
        waitUntil(what = "the gallery") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        File(activity.cacheDir, "room.jpg").writeBytes(ByteArray(1))
        // Registering PickedPhotos under the picked.photos authority makes the URI returned below
        // resolve to it.
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked.photos")
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.photos/room.jpg")))
        val upload = { activity.supportFragmentManager.all().filterIsInstance<UploadEstateItemFragment>().firstOrNull()?.view }
        // The shown photo list is the sign that the upload screen received the picked URI.
        waitUntil(what = "the photo to upload") { upload()?.findViewById<View>(R.id.photosRecycler)?.isShown == true }
        // The screen closed, nothing of it runs on into the next test.
        later()
        // The upload screen is closed through its navigation icon before the test ends.
        upload()!!.findViewById<View>(R.id.topBarNavigationIcon).performClick()
        waitUntil(what = "the upload screen closed") { upload() == null }
    }

    /** The gallery's provider as the system picker hands out its photos: the test's files in the cache. */
    class PickedPhotos : ContentProvider() {
        /**
         * lastPathSegment!! fails for a URI without a path; any other URI maps to a file of that
         * name in the cache directory.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        /**
         * One row is built per query, from the file's name, size and modification time and from
         * the MIME type getType returns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            file(uri).let { file ->
                val values = mapOf(
                    Document.COLUMN_DOCUMENT_ID to file.name, Document.COLUMN_DISPLAY_NAME to file.name,
                    Document.COLUMN_MIME_TYPE to getType(uri), Document.COLUMN_SIZE to file.length(),
                    Document.COLUMN_LAST_MODIFIED to file.lastModified(), Document.COLUMN_FLAGS to 0
                )
                // With no projection, all six columns are returned in the map's order; a requested
                // column not in the map gets null in the row.
                val columns = projection ?: values.keys.toTypedArray()
                MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
            }
        /**
         * Every URI is reported as image/jpeg, both here and in the query's MIME column.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * The file opens read-only, since the picked photo is only read.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The provider takes no writes: insert returns no URI.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Delete reports zero rows affected.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        /**
         * Update likewise reports zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Depth first, the view itself is checked before its children, in child order. For example, a
     * container without a listener whose second child has one returns that child; null means
     * nothing below takes a tap.
     */
    private fun View.clickable(): View? = takeIf { it.hasOnClickListeners() }
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).clickable() } }

    @Test
    fun theEditingsLayoutsListTheObjectsLayouts() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.layouts).performClick()
        // Its layouts are listed with their selection; an object with none gets the upload placeholder.
        waitUntil(what = "the flat's layouts") {
            // The selection label's text shows that the layouts list has bound.
            activity.tabScreen is EditLayoutsFragment && activity.getString(R.string.shared_select) in activity.tabScreen!!.view?.texts().orEmpty()
        }
    }

    @Test
    fun theLayoutsPickFromTheBaseCountsTheBasesLayoutsAndOpensAClass() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.layouts).performClick()
        waitUntil(what = "the flat's layouts") {
            activity.tabScreen is EditLayoutsFragment && activity.getString(R.string.shared_select) in activity.tabScreen!!.view?.texts().orEmpty()
        }
        later()
        // The upload button opens the sheet of ways to add a layout.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.uploadButton).performClick()
        // A flat's upload offers the base's layouts beside the camera and the gallery.
        val fromBase = activity.getString(R.string.estate_edit_layouts_pick_from_base)
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the upload's ways") { fromBase in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(fromBase)
        // The base holds two generic layouts of the flat and no series: only the generic class opens.
        val home = { activity.tabScreen as? LayoutPickerHomeFragment }
        waitUntil(what = "the base's layout classes counted") {
            home()?.view?.findViewById<View>(R.id.genericContainer)?.isEnabled == true && !home()!!.requireView().findViewById<View>(R.id.seriesContainer).isEnabled
        }
        home()!!.requireView().findViewById<View>(R.id.genericContainer).performClick()
        // Any fragment of the manager counts, as long as its view exists.
        waitUntil(what = "the generic layouts' picker") { activity.supportFragmentManager.all().any { it is LayoutPickerFragment && it.view != null } }
    }

    @Test
    fun theShowsSectionListsTheObjectsPlannedShows() {
        val activity = openOwnCard()
        // The user's own flat in a ticket (5010) gets three sections: in ticket, ads and shows.
        val sections = activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections)
        // Visibility is checked too, because the sections view can already hold its texts while
        // still hidden.
        waitUntil(what = "the card's sections") { sections.visibility == View.VISIBLE && activity.getString(R.string.shared_shows) in sections.texts() }
        later()
        sections.clickText(activity.getString(R.string.shared_shows))
        // The screen type and the realtor's name are checked together, so the name is read from
        // the shows screen itself.
        waitUntil(what = "the planned show of the flat, by the buyer's realtor") { activity.tabScreen is ShowsByIdFragment && "Petrov Sergey" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun anObjectOfTheListOpensItsCard() {
        val activity = AppStart.signIn("oldagent")
        // The search button is tapped only once the count label with the "Show x objects " prefix
        // appears.
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        // The street text read from the list is what gets clicked, so the tap lands on the row of
        // that flat.
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
        // The flat's price chart, titled once the hidden layout's constraints are put on it (StatisticGraphView.initViewActions).
        waitUntil(what = "the flat's price chart") {
            // Both the chart being shown and its title having text are required, since the title
            // is set separately from the chart's visibility.
            activity.tabScreen!!.view?.findViewById<View>(R.id.graph_view)?.isShown == true &&
                activity.tabScreen!!.requireView().findViewById<android.widget.TextView>(R.id.price_title).text.isNotEmpty()
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend starts once for the class with the user every test signs in as, and
        // stopBackend stops it after the last test.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
