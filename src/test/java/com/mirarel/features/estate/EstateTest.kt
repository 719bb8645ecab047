package com.mirarel.features.estate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.features.estate.delegates.DraggablePhotoItem
import com.mirarel.features.estate.editvideos.EditVideosFragment
import com.mirarel.features.estate.estateedit.EstateEditingFragment
import com.mirarel.features.estate.feedbackshows.FeedbackByShowsFragment
import com.mirarel.features.estate.layouts.EditLayoutsFragment
import com.mirarel.features.estate.leavereview.LeaveReviewFragment
import com.mirarel.features.estate.photos.EditPhotosFragment
import com.mirarel.features.estate.picker.LayoutPickerFragment
import com.mirarel.features.estate.picker.home.LayoutPickerHomeFragment
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.features.estate.videos.VideoPreviewUi
import com.mirarel.features.estate.videos.VideosFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateTest.PickedPhotos
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.UploadEstateItemType
import java.io.File
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The card of an object, opened from the objects that the objects tab's search finds, its editing, videos, the reviews of its
 * shows and a review left on it, for a user in a space city.
 */
@RunWith(RobolectricTestRunner::class)
class EstateTest {

    @Test
    fun aFoundFlatOpensItsCard() {
        val activity = openCard()
        // The card that the stand-in holds for the flat: its description (the address) and its responsible realtor.
        waitUntil(what = "the flat's card") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("Lenina 1", "Square 54.5", "Agent Test"))
        }
    }

    @Test
    fun theCardsCharacteristicsShowOnceWhenTheObjectLoadsAgain() {
        val activity = openCard()
        val rows = { activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.objectCharacteristics).let { table -> (0 until table.childCount).map(table::getChildAt) } }
        waitUntil(what = "the flat's characteristics") { rows().isNotEmpty() }
        val shown = rows()
        // What a change saved to the object (its characteristics, layouts or a video) tells the card: it loads the object again, here while it shows.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(UpdateEstateHolder::class.java).updateContentState()
        waitUntil(what = "the characteristics shown again") { rows().last() !in shown }
        assertEquals(shown.flatMap { it.texts() }, rows().flatMap { it.texts() })
    }

    @Test
    fun theCardsEditActionCountsTheObjectsPhotosLayoutsAndVideos() {
        val activity = openEditing()
        // The stand-in holds one photo, no layouts and one video beside the flat's card.
        waitUntil(what = "the media counts") {
            val edit = activity.tabScreen as EstateEditingFragment
            listOf(R.id.photos to "1", R.id.layouts to "0", R.id.videos to "1").all { (id, count) -> count in edit.requireView().findViewById<View>(id).texts() }
        }
    }

    @Test
    fun theEditingsPhotosRowListsTheObjectsPhotos() {
        val activity = openEditing()
        activity.tabScreen!!.click(R.id.photos)
        // The photo that the stand-in holds beside the flat's card, in the section shown on the sites.
        waitUntil(what = "the object's photos") {
            val list = (activity.tabScreen as? EditPhotosFragment)?.view?.findViewById<RecyclerView>(R.id.uploadsContainer)
            (list?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<DraggablePhotoItem>().map { it.id } == listOf(7101L)
        }
    }

    @Test
    fun aPhotoOfTheEditingsPhotosOpensInTheSlider() {
        val activity = openEditing()
        activity.tabScreen!!.click(R.id.photos)
        var photo: View? = null
        waitUntil(what = "the object's photo") {
            val list = (activity.tabScreen as? EditPhotosFragment)?.view?.findViewById<RecyclerView>(R.id.uploadsContainer)
            val position = (list?.adapter as? EasyAdapter<*>)?.items.orEmpty().indexOfFirst { it is DraggablePhotoItem }
            photo = list?.takeIf { position >= 0 }?.findViewHolderForAdapterPosition(position)?.itemView
            photo != null
        }
        later()
        photo!!.clickable()!!.performClick()
        waitUntil(what = "the photo in the slider") { activity.find<EstateEditPhotoSliderFragment>()?.view?.let { it.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 1 } == true }
    }

    @Test
    fun aPhotoPickedInTheGalleryOpensTheUploadScreen() {
        val activity = openEditing()
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION)
        // The user has opened the upload screen four times before, so it shows no rotate tip: the tip's arrow points at the
        // centre of the top bar's Edit button, which Robolectric's text measuring makes 11 px wide at the screen's edge,
        // and the tip's colour match then reads a pixel left of its card (Balloon: "Arrow attached outside balloon").
        val actions = Toothpick.openScope("APPLICATION_SCOPE").getInstance(ScreenActionInteractor::class.java)
        repeat(4) { actions.trackAction(ScreenType.UploadEstateItem, UploadEstateItemType.VISIT).blockingAwait() }
        activity.tabScreen!!.click(R.id.photos)
        waitUntil(what = "the object's photos and their upload button") {
            (activity.tabScreen as? EditPhotosFragment)?.view?.findViewById<View>(R.id.uploadPhotoButton)?.isShown == true
        }
        activity.tabScreen!!.click(R.id.uploadPhotoButton)
        val gallery = activity.getString(R.string.shared_load_from_gallery)
        waitUntil(what = "the upload's ways") { gallery in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(gallery)
        // The system picker opens; the user picks a photo of the gallery's provider.
        var picker: Intent? = null
        waitUntil(what = "the gallery") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        File(activity.cacheDir, "room.jpg").writeBytes(ByteArray(1))
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked.photos")
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.photos/room.jpg")))
        val upload = { activity.find<UploadEstateItemFragment>()?.view }
        waitUntil(what = "the photo to upload") { upload()?.findViewById<View>(R.id.photosRecycler)?.isShown == true }
        // The screen closed, nothing of it runs on into the next test.
        later()
        upload()!!.findViewById<View>(R.id.topBarNavigationIcon).performClick()
        waitUntil(what = "the upload screen closed") { upload() == null }
    }

    private fun View.clickable(): View? = takeIf { it.hasOnClickListeners() }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).clickable() } }

    @Test
    fun theEditingsVideosRowListsTheObjectsVideos() {
        val activity = openEditing()
        activity.tabScreen!!.click(R.id.videos)
        waitUntil(what = "the object's videos") {
            val list = (activity.tabScreen as? EditVideosFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)
            (list?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<VideoPreviewUi>().map { it.id } == listOf(7201L)
        }
    }

    @Test
    fun theLayoutsLoadWithNoErrorOnABusyMachine() {
        val activity = openEditing()
        // A busy machine: a timer's task has started before the thread that scheduled it has kept its handle.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler -> object : Scheduler() {
            override fun createWorker() = scheduler.createWorker()
            override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable = CountDownLatch(1).let { started ->
                scheduler.scheduleDirect({ started.countDown(); run.run() }, delay, unit).also { if (delay == 0L) started.await() }
            }
        } }
        try {
            activity.tabScreen!!.click(R.id.layouts)
            val layouts = { (activity.tabScreen as? EditLayoutsFragment)?.view }
            waitUntil(what = "the empty layouts") {
                assertFalse("the layouts' error", layouts()?.findViewById<View>(R.id.placeholder)?.isShown == true)
                layouts()?.findViewById<View>(R.id.emptyUpload)?.isShown == true
            }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun theLayoutsPickedFromTheBaseListTheFlatsTypicalLayout() {
        val activity = openEditing()
        activity.tabScreen!!.click(R.id.layouts)
        // The flat holds no layouts: the empty upload offers the camera, the gallery and (for a flat) the base.
        waitUntil(what = "the empty layouts") { (activity.tabScreen as? EditLayoutsFragment)?.view?.findViewById<View>(R.id.emptyUpload)?.isShown == true }
        activity.tabScreen!!.click(R.id.estateEditUploadContainer)
        waitUntil(what = "the upload's choices") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.estate_edit_layouts_pick_from_base))
        // The base holds one typical layout and no full series for the flat: only the typical row may be opened.
        waitUntil(what = "the base's counts") {
            (activity.tabScreen as? LayoutPickerHomeFragment)?.view?.let { it.findViewById<View>(R.id.genericContainer).isEnabled && !it.findViewById<View>(R.id.seriesContainer).isEnabled } == true
        }
        activity.tabScreen!!.click(R.id.genericContainer)
        waitUntil(what = "the typical layouts") { activity.find<LayoutPickerFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 1 }
    }

    @Test
    fun theCardsVideoButtonListsTheObjectsVideos() {
        val activity = openCard()
        waitUntil(what = "the card's video button") { activity.getString(R.string.video_heading) in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(activity.getString(R.string.video_heading))
        waitUntil(what = "the object's video") {
            val list = activity.find<VideosFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)
            (list?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<VideoPreviewUi>().map { it.id } == listOf(7201L)
        }
    }

    @Test
    fun theCardsAllReviewsListsTheReviewsOfItsShows() {
        val activity = openCard()
        val all = activity.getString(R.string.shared_all_reviews)
        waitUntil(what = "the card's reviews") { all in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(all)
        waitUntil(what = "the reviews of the flat's shows") {
            activity.find<FeedbackByShowsFragment>()?.view?.texts().orEmpty().containsAll(listOf("Olga Client", "Bright flat, quiet yard"))
        }
    }

    @Test
    fun aReviewLeftOnTheObjectIsSent() {
        val activity = openCard()
        val leave = activity.getString(R.string.shared_leave_review)
        waitUntil(what = "the card's review section") { leave in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(leave)
        // The review types of the catalogue (positive, negative); the positive one's reasons open under it.
        waitUntil(what = "the review types") { activity.find<LeaveReviewFragment>()?.view?.texts().orEmpty().contains("Положительный") }
        activity.find<LeaveReviewFragment>()!!.clickText("Положительный")
        waitUntil(what = "the positive reasons") { activity.find<LeaveReviewFragment>()!!.requireView().texts().contains("Вежливость") }
        activity.find<LeaveReviewFragment>()!!.clickText("Вежливость")
        waitUntil(what = "the send enabled") { activity.find<LeaveReviewFragment>()!!.requireView().findViewById<View>(R.id.sendReview).isEnabled }
        activity.find<LeaveReviewFragment>()!!.click(R.id.sendReview)
        waitUntil(what = "the review sent") {
            activity.find<LeaveReviewFragment>() == null && activity.getString(R.string.shared_review_sent) in activity.window.decorView.texts()
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        /** Signs in and opens the card of the first flat that the search finds (the stand-in's flat on Lenina 1, the user's own). */
        internal fun openCard(): RootActivity = AppStart.signIn("agent").apply {
            waitUntil(what = "the search filter") { tabScreen is SearchFilterFragment }
            tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
            waitUntil(what = "the object list") { tabScreen is EstateListFragment }
            val list = tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
            waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
            waitUntil(what = "the card") { tabScreen is EstateFragment }
        }

        /** Opens the editing of the card of [openCard] from the card's actions. */
        internal fun openEditing(): RootActivity = openCard().apply {
            waitUntil(what = "the card's actions") { getString(R.string.shared_actions) in tabScreen!!.requireView().texts() }
            (tabScreen as EstateFragment).clickText(getString(R.string.shared_actions))
            waitUntil(what = "the actions") { find<BottomSheetSelectorFragment>()?.view != null }
            find<BottomSheetSelectorFragment>()!!.clickText(getString(R.string.shared_edit))
            waitUntil(what = "the editing") { (tabScreen as? EstateEditingFragment)?.view?.findViewById<View>(R.id.content)?.isShown == true }
        }

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
