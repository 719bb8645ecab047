package com.quararo.ticketsries.documents.uploads

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documents.TicketDocumentsFragment
import com.quararo.ticketsries.documents.camera.CameraFragment
import com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadOldTest.PickedFiles
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The upload of a ticket's document (user agent, a space city), from the documents screen of the ticket's card: a file
 * chosen in the system's file picker goes to the backend and to the ticket under the chosen type; a passport's new photo
 * opens the passport camera.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDocumentUploadTest {

    /** Opens ticket 5001's documents, the upload of a document of [type] and, on its add cell, the action [action]. */
    private fun chooseInUpload(type: String, action: Int): Pair<RootActivity, () -> View?> {
        val (activity, card) = openCard(5001)
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION, Manifest.permission.CAMERA)
        card.requireView().findViewById<View>(R.id.documents).performClick()
        val documents = { (activity.tabScreen as? TicketDocumentsFragment)?.view }
        waitUntil(what = "the ticket's documents") { documents()?.texts().orEmpty().contains("pdf") }
        later()
        documents()!!.findViewById<View>(R.id.button).performClick()
        val types = { activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the document types") { types().any { it.parent is RecyclerView && type in it.texts() } }
        later()
        types().first { it.parent is RecyclerView && type in it.texts() }.performClick()
        val upload = { activity.shownFragments().filterIsInstance<TicketDocumentUploadFragment>().singleOrNull()?.view }
        val addCell = { upload()?.let(::views).orEmpty().firstOrNull { activity.getString(R.string.shared_attach_documents) in it.texts() && it.hasOnClickListeners() } }
        waitUntil(what = "the upload screen") { addCell() != null }
        later()
        addCell()!!.performClick()
        val text = activity.getString(action)
        val actions = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the upload actions") { actions().any { it.parent is RecyclerView && text in it.texts() } }
        later()
        actions().first { it.parent is RecyclerView && text in it.texts() }.performClick()
        return activity to upload
    }

    @Test
    fun aFileChosenInThePickerIsUploadedToTheTicketUnderTheChosenType() {
        val type = "Extract from the register"
        val (activity, upload) = chooseInUpload(type, R.string.shared_choose_file)
        // The system picker opens; the user picks a file of the documents provider.
        var picker: Intent? = null
        waitUntil(what = "the file picker") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        File(activity.cacheDir, "extract.docx").writeText("the extract from the register")
        Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$AUTHORITY/extract.docx")))
        waitUntil(what = "the picked file in the upload screen") { upload()?.findViewById<View>(R.id.btnUploadPhoto)?.isEnabled == true }
        later()
        upload()!!.findViewById<View>(R.id.btnUploadPhoto).performClick()
        // The backend keeps it: the documents screen, loaded again, lists it under its type beside the passport.
        waitUntil(what = "the ticket's documents with the file") {
            upload() == null && (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().containsAll(listOf("pdf", type, "docx"))
        }
    }

    @Test
    fun aPassportsNewPhotoOpensThePassportCameraWhoseCloseGoesBackToTheUpload() {
        val (activity, upload) = chooseInUpload("Passport", R.string.shared_take_a_new_photo)
        // The passport's own camera (its mask and hint over the preview; no camera here delivers a shot).
        val camera = { activity.shownFragments().filterIsInstance<CameraFragment>().lastOrNull()?.view }
        waitUntil(what = "the passport camera") { camera()?.findViewById<View>(R.id.passportHint)?.visibility == View.VISIBLE }
        later()
        camera()!!.findViewById<View>(R.id.btnClose).performClick()
        waitUntil(what = "the upload screen again") { camera() == null && upload() != null }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private const val AUTHORITY = "picked.ticket.documents"

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
