package com.mirarel.features.chats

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
import backendstandin.CalendarChatMortgageRoutes
import backendstandin.FeaturesARoutes
import client.veltario.com.android.toothpick.injector.HasInjector
import com.google.gson.JsonParser
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.chats.omnichat.OmniChatFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.chat.omnichat.OmniChatInteractor
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.message.bar.MessageBarView
import java.io.File
import omnichat.OmniChatStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A consultant's chat, with the Omni chat on in Remote Config: the sign-in fetches the office's Omni tokens, the program
 * opens the widget's socket on the Omni chat stand-in, and the chat shows its history and a message sent that the
 * server holds, a file chosen in the system's picker, uploaded to the backend and sent by its link, and the consultant's
 * file, opened by its link.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultantsChatTest {

    @Test
    fun aConsultantsChatShowsItsHistoryAndTheServerHoldsASentMessage() {
        val chat = openChat(AppStart.signIn())
        chat.requireView().findViewById<MessageBarView>(R.id.messageBar).setText(SENT)
        chat.requireView().findViewById<View>(R.id.sendIcon).performClick()
        waitUntil(what = "the message held by the Omni chat") {
            synchronized(omni.messages) { omni.messages.any { it["text"].asString == SENT && it["channelId"].asLong == CHANNEL } }
        }
        waitUntil(what = "the sent message") { SENT in chat.requireView().texts() }
    }

    @Test
    fun aFileChosenInThePickerIsUploadedAndSentToTheConsultant() {
        val activity = AppStart.signIn()
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION)
        val chat = openChat(activity)
        later()
        chat.requireView().findViewById<View>(R.id.attachIcon).performClick()
        val chooseFile = activity.getString(R.string.shared_choose_file)
        val actions = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view }
        waitUntil(what = "the attach actions") { actions()?.texts()?.contains(chooseFile) == true }
        later()
        actions()!!.clickText(chooseFile)
        // The system picker opens; the user picks a file of the documents provider.
        var picker: Intent? = null
        waitUntil(what = "the file picker") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        val file = File(activity.cacheDir, "act.docx").apply { writeText("the act of the deal") }
        val uri = Uri.parse("content://picked.documents/act.docx")
        Robolectric.setupContentProvider(PickedFile::class.java, "picked.documents")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(uri))
        val send = chat.requireView().findViewById<View>(R.id.sendIcon)
        waitUntil(what = "the file attached") { chat.requireView().findViewById<View>(R.id.fileSlider).isShown && send.isEnabled }
        later()
        send.performClick()
        // The backend holds the uploaded file and the Omni chat the message with its link.
        waitUntil(what = "the file's message held by the Omni chat") {
            synchronized(omni.messages) {
                omni.messages.any { message ->
                    message["channelId"].asLong == CHANNEL && message["msgType"]?.asString == "attachment" &&
                        JsonParser.parseString(message["text"].asString).asJsonObject.getAsJsonArray("attachments").map { it.asJsonObject }
                            .any { it["filename"].asString == "act.docx" && CalendarChatMortgageRoutes.uploads[it["url"].asString] == "the act of the deal" }
                }
            }
        }
        waitUntil(what = "the sent file") { "act.docx" in chat.requireView().texts() }
    }

    @Test
    fun aFileFromTheConsultantOpensByItsLink() {
        val activity = AppStart.signIn()
        val chat = openChat(activity)
        val file = { chat.requireView().texts().firstOrNull { it.startsWith("rates") } }
        waitUntil(what = "the consultant's file") { file() != null }
        later()
        // The file's row takes the tap on its container (FileAttachmentDelegate's click listener).
        generateSequence(chat.requireView().findText(file()!!)) { it.parent as? View }.first { it.findViewById<View>(R.id.fileContainer) != null }
            .findViewById<View>(R.id.fileContainer).performClick()
        waitUntil(what = "the file's link") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://files.example/omni/rates.docx", shadowOf(activity).nextStartedActivity.dataString)
    }

    // Opens, from the menu, the chat of the consultant of the user's office, once its channel is known; returns it
    // once it shows its history.
    private fun openChat(activity: RootActivity): OmniChatFragment {
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        val interactor = (activity.tabScreen as HasInjector).injector.scope.getInstance(OmniChatInteractor::class.java)
        waitUntil(60, "the consultant's channel") { interactor.getConsultants().blockingGet().any { it.channelId == CHANNEL } }
        activity.openMenu().click(R.id.consultantsChats)
        var card: View? = null
        waitUntil(what = "the consultant's chat card") {
            val list = activity.tabScreen?.view?.findViewById<RecyclerView>(R.id.recycler)
            card = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Irina Consultant" in it.texts() }
            card != null
        }
        card!!.performClick()
        var chat: OmniChatFragment? = null
        waitUntil(what = "the consultant's history") {
            chat = activity.shownFragments().filterIsInstance<OmniChatFragment>().firstOrNull()
            chat?.view?.texts().orEmpty().contains("Three of our partner banks do; send me the cottage's address.")
        }
        return chat!!
    }

    /**
     * The documents provider as the system picker hands out the test's file: its name, type and size; its content is
     * read through the resolver's stream (a ParcelFileDescriptor's close needs java.io opened to Robolectric on JDK 17).
     */
    class PickedFile : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            File(context!!.cacheDir, uri.lastPathSegment!!).let { file ->
                val values = mapOf(
                    Document.COLUMN_DOCUMENT_ID to file.name, Document.COLUMN_DISPLAY_NAME to file.name,
                    Document.COLUMN_MIME_TYPE to getType(uri), Document.COLUMN_SIZE to file.length(),
                    Document.COLUMN_LAST_MODIFIED to file.lastModified(), Document.COLUMN_FLAGS to 0
                )
                val columns = projection ?: values.keys.toTypedArray()
                MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
            }
        override fun getType(uri: Uri) = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private const val CHANNEL = 3101L
        private const val SENT = "Lesnaya street 12, the cottage with the blue roof."
        private val omni = OmniChatStandIn()

        // The Application fetches Remote Config when it is created, before a test method runs.
        @JvmStatic @BeforeClass
        fun startBackend() {
            AppStart.startBackend()
            FeaturesARoutes.remoteConfig.addProperty("is_omni_chat_enabled", "true")
            omni.start()
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            omni.stop()
            FeaturesARoutes.remoteConfig.remove("is_omni_chat_enabled")
            AppStart.stopBackend()
        }
    }
}
