package com.mirarel.features.estate.layouts.delineationlayout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateTest
import com.mirarel.features.estate.delegates.Header
import com.mirarel.features.estate.layouts.EditLayoutsFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateTest.PickedPhotos
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTaskUi
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.UploadEstateItemType
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.uikit.image.square.SquareBoxView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The delineation (drawing) of an object's layouts ordered from its layouts list, once the user has uploaded a layout to
 * draw. A class of its own: the upload adds a layout to the stand-in's flat, which EstateTest counts as holding none.
 */
@RunWith(RobolectricTestRunner::class)
class CreateDelineationLayoutTest {

    @Test
    fun aLayoutUploadedFromTheGalleryIsOrderedForDelineation() {
        val activity = EstateTest.openEditing()
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION)
        // The user has opened the upload screen four times before, so it shows no rotate tip (see EstateTest).
        val actions = Toothpick.openScope("APPLICATION_SCOPE").getInstance(ScreenActionInteractor::class.java)
        repeat(4) { actions.trackAction(ScreenType.UploadEstateItem, UploadEstateItemType.VISIT).blockingAwait() }
        activity.tabScreen!!.click(R.id.layouts)
        val layouts = { (activity.tabScreen as? EditLayoutsFragment)?.view }
        waitUntil(what = "the empty layouts") { layouts()?.findViewById<View>(R.id.emptyUpload)?.isShown == true }
        activity.tabScreen!!.click(R.id.estateEditUploadContainer)
        val gallery = activity.getString(R.string.shared_load_from_gallery)
        waitUntil(what = "the upload's ways") { gallery in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(gallery)
        var picker: Intent? = null
        waitUntil(what = "the gallery") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        ImageIO.write(BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", File(activity.cacheDir, "plan.jpg"))
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked.photos")
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.photos/plan.jpg")))
        // The upload screen lists the layout after its upload button; uploaded, the layout is the object's draft.
        val upload = { activity.find<UploadEstateItemFragment>()?.view }
        waitUntil(what = "the layout to upload") { upload()?.findViewById<RecyclerView>(R.id.photosRecycler)?.adapter?.itemCount == 2 }
        later()
        upload()!!.findViewById<View>(R.id.photoUploadButton).performClick()
        waitUntil(what = "the layout uploaded") { upload() == null }
        val list = { layouts()?.findViewById<RecyclerView>(R.id.uploadsContainer) }
        fun row() = list()?.let { recycler ->
            (recycler.adapter as? EasyAdapter<*>)?.items.orEmpty().indexOfFirst { it is ActiveDelineationTaskUi }
                .takeIf { it >= 0 }?.let { recycler.findViewHolderForAdapterPosition(it)?.itemView }
        }
        val create = activity.getString(R.string.shared_create)
        // The draft layout listed, its square showing the picture read back from the upload's link in the proportions
        // uploaded (7 x 5), and under it the delineation row offers to order one.
        waitUntil(what = "the draft layout's picture and the delineation's create") {
            list()?.let { recycler -> (0 until recycler.childCount).map(recycler::getChildAt) }.orEmpty().any { row ->
                ((((row as? ViewGroup)?.getChildAt(0) as? SquareBoxView)?.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap?.let { it.width * 5 == it.height * 7 } == true
            } &&
                row()?.findViewById<View>(R.id.outlineTicket)?.takeIf { it.isShown }?.findText(create)?.isShown == true
        }
        // Each section's header counts its layouts: the draft's section its one, the empty ready and 3D sections none.
        val counters = list()!!.let { recycler ->
            (recycler.adapter as EasyAdapter<*>).items.withIndex().filter { it.value is Header }.map { (position, header) ->
                (header as Header).title to recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cellRightSecondItemV2)?.texts()
            }
        }
        val expected = listOf(R.string.estate_edit_layouts_ready to null, R.string.estate_edit_layouts_not_outlined to listOf("1"), R.string.estate_edit_layouts_3d to null)
        assertEquals(expected.map { (title, count) -> activity.getString(title) to count }, counters)
        later()
        row()!!.findViewById<View>(R.id.outlineTicket).clickText(create)
        // The form lists the services of the delineation, the first one chosen.
        val form = { activity.find<CreateDelineationLayoutFragment>()?.view }
        waitUntil(what = "the delineation's services") {
            form()?.let { "Layout drawing" in it.texts() && it.findViewById<View>(R.id.createButton).isShown } == true
        }
        later()
        form()!!.findViewById<View>(R.id.createButton).performClick()
        // Ordered: the form closes and the row shows the task, in the queue.
        waitUntil(what = "the delineation task in the row") {
            form() == null && activity.supportFragmentManager.all().none { it is LoaderOverlayFragment } &&
                (list()?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<ActiveDelineationTaskUi>()
                    .any { it.taskId == 8601L && it.status == InternalTaskStatus.IN_QUEUE } &&
                row()?.findViewById<View>(R.id.ticketContainer)?.isShown == true
        }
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
