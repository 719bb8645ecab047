/*
 * Runs the old documents screen's upload end to end: sign in as "oldagent", open ticket 5001's old
 * card, tap documents, pick the "another" type, and tap the upload screen's attach cell and then
 * its choose-file action. It then answers the picker's started intent with a content Uri served by
 * PickedFiles. That provider reads files from the activity's cache directory, so the test writes
 * act.docx there before it registers the provider under AUTHORITY and delivers the result. The
 * test passes once the upload screen has closed and the reloaded documents show both pdf and docx.
 */
package com.quararo.ticketsries.documentsold.uploads

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documentsold.TicketDocumentsFragment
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
 * The old documents screen's own upload (a user whose city is not a space city): a file chosen in the system's file
 * picker goes to the ticket as a document of the chosen type.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDocumentUploadOldTest {

    @Test
    fun aFileChosenInThePickerIsUploadedToTheTicket() {
        val activity = AppStart.signIn("oldagent")
        // The media permission is granted up front on the application's shadow, so the
        // file-choosing path finds it already held.
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION)
        val card = openOldCard(activity, 5001, "Ivanov Ivan")
        later()
        card.requireView().findViewById<View>(R.id.documents).performClick()
        waitUntil(what = "the ticket's documents") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().contains("pdf")
        }
        later()
        // The tab screen's button is the way into the upload; the next wait expects the type
        // selector it opens.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.button).performClick()
        // The document type, then the upload screen's add cell and its "choose file".
        val another = activity.getString(R.string.shared_another)
        val types = { activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the document types") { types().any { it.parent is RecyclerView && another in it.texts() } }
        later()
        // first uses the same test as the wait, so it finds the row the wait just saw.
        types().first { it.parent is RecyclerView && another in it.texts() }.performClick()
        // singleOrNull gives null while no upload screen is shown, which lets the final wait use
        // upload() == null to tell that it closed.
        val upload = { activity.shownFragments().filterIsInstance<TicketDocumentUploadFragment>().singleOrNull()?.view }
        // A click listener is also required, so a view that merely shows the attach text is not
        // the one tapped.
        val addCell = { upload()?.let(::views).orEmpty().firstOrNull { activity.getString(R.string.shared_attach_documents) in it.texts() && it.hasOnClickListeners() } }
        waitUntil(what = "the upload screen") { addCell() != null }
        later()
        addCell()!!.performClick()
        val chooseFile = activity.getString(R.string.shared_choose_file)
        val actions = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the upload actions") { actions().any { it.parent is RecyclerView && chooseFile in it.texts() } }
        later()
        actions().first { it.parent is RecyclerView && chooseFile in it.texts() }.performClick()
        // The system picker opens; the user picks a file of the documents provider.
        val picker = waitForPicker(activity)
        // The file is written before the result arrives because PickedFiles reads the cache file
        // named by the Uri's last segment, here act.docx.
        File(activity.cacheDir, "act.docx").writeText("the act of the deal")
        Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
        // Answers the captured picker intent with RESULT_OK and the file's Uri as its data, the
        // form in which a picker returns a chosen document.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$AUTHORITY/act.docx")))
        // The file is held as a draft: the upload button is enabled.
        waitUntil(what = "the picked file in the upload screen") { upload()?.findViewById<View>(R.id.btnUploadPhoto)?.isEnabled == true }
        later()
        upload()!!.findViewById<View>(R.id.btnUploadPhoto).performClick()
        // The backend keeps it: the documents screen, loaded again, lists it beside the ticket's pdf.
        waitUntil(what = "the ticket's documents with the file") {
            // pdf was already on the ticket and docx is the new file, so both must show after the
            // reload.
            upload() == null && (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().containsAll(listOf("pdf", "docx"))
        }
    }

    /**
     * Polls for the next activity started for result and keeps its intent. The intent is saved
     * inside the loop because nextStartedActivityForResult takes the entry it returns off the
     * queue.
     */
    private fun waitForPicker(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil(what = "the file picker") {
            intent = shadowOf(activity).nextStartedActivityForResult?.intent
            intent != null
        }
        return intent!!
    }

    /** The platform's documents provider as the system picker hands out its files: the test's files in the cache. */
    class PickedFiles : ContentProvider() {
        /**
         * Maps a Uri to the cache file named by its last path segment; a Uri without a segment
         * throws.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        /**
         * Returns one row that describes the file. A null projection gives all six columns;
         * otherwise only the requested ones, with null for any unknown column. For example, the
         * projection [_display_name, _size] on act.docx gives the row ["act.docx", 19], the byte
         * length of "the act of the deal".
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            file(uri).let { file ->
                val values = mapOf(
                    Document.COLUMN_DOCUMENT_ID to file.name, Document.COLUMN_DISPLAY_NAME to file.name,
                    Document.COLUMN_MIME_TYPE to getType(uri), Document.COLUMN_SIZE to file.length(),
                    Document.COLUMN_LAST_MODIFIED to file.lastModified(), Document.COLUMN_FLAGS to 0
                )
                val columns = projection ?: values.keys.toTypedArray()
                MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
            }
        /**
         * Reports the same Word-document MIME type for every Uri; query copies it into its
         * mime-type column.
         */
        override fun getType(uri: Uri) = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        /**
         * Opens the file read-only, whatever mode the caller asks for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The provider only serves files: insert, delete and update change nothing and report
         * nothing affected.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The authority under which PickedFiles is registered and which the picked Uri names.
        private const val AUTHORITY = "picked.documents"

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
