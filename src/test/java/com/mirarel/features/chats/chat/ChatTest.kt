package com.mirarel.features.chats.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import backendstandin.CalendarChatMortgageRoutes
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.chats.ConsultantsChatTest.PickedFile
import com.mirarel.features.chats.userinformation.ChatUserInformationFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.EChatInteractor
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.lifecycle.ChatLifecycle
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.message.bar.MessageBarView
import echat.EChatStandIn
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
 * The EChat chat of a realtor with a client, against the EChat stand-in: its messages, a message sent, a file sent
 * from the system's picker, and the client's information that the chat's avatar opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun aChatShowsItsMessages() {
        waitForItsMessages(openChat())
    }

    @Test
    fun aMessageLongerThanOneReadOfTheLiveSocketShowsInTheOpenChat() {
        val chat = openChat()
        waitForItsMessages(chat)
        // The client writes; EChat pushes the message over the live socket, in more bytes than the reader takes at once.
        eChat.push(chatId = 501, ownerId = 9201, text = LONG_MESSAGE)
        waitUntil(what = "the long message") { LONG_MESSAGE in chat.requireView().texts() }
    }

    @Test
    fun aSentMessageShowsAndEChatHoldsIt() {
        val chat = openChat()
        waitUntil(what = "the message bar") { chat.view?.findViewById<View>(R.id.messageBarContainer)?.isShown == true }
        chat.requireView().findViewById<MessageBarView>(R.id.messageBar).setText(SENT)
        chat.requireView().findViewById<View>(R.id.sendIcon).performClick()
        waitUntil(what = "the message held by EChat") {
            synchronized(eChat.messages) { eChat.messages.any { it["text"].asString == SENT && it["ownerId"].asLong == 9101L } }
        }
        waitUntil(what = "the sent message") { SENT in chat.requireView().texts() }
    }

    @Test
    fun aFileChosenInThePickerIsUploadedAndSentInTheChat() {
        val chat = openChat()
        val activity = chat.requireActivity() as RootActivity
        shadowOf(activity.application).grantPermissions(PLATFORM_MEDIA_PERMISSION)
        waitUntil(what = "the message bar") { chat.view?.findViewById<View>(R.id.messageBarContainer)?.isShown == true }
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
        val file = File(activity.cacheDir, "deal.docx").apply { writeText("the terms of the deal") }
        val uri = Uri.parse("content://picked.documents/deal.docx")
        Robolectric.setupContentProvider(PickedFile::class.java, "picked.documents")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(uri))
        val send = chat.requireView().findViewById<View>(R.id.sendIcon)
        waitUntil(what = "the file attached") { chat.requireView().findViewById<View>(R.id.fileSlider).isShown && send.isEnabled }
        later()
        send.performClick()
        // The backend holds the uploaded file and EChat the message with its link.
        waitUntil(what = "the file's message held by EChat") {
            synchronized(eChat.messages) {
                eChat.messages.any { message ->
                    message["ownerId"].asLong == 9101L && message.getAsJsonArray("files")?.map { it.asJsonObject }.orEmpty()
                        .any { it["name"].asString.startsWith("deal") && CalendarChatMortgageRoutes.uploads[it["link"].asString] == "the terms of the deal" } == true
                }
            }
        }
        waitUntil(what = "the sent file") { chat.requireView().texts().any { it.startsWith("deal") } }
    }

    @Test
    fun theChatsAvatarOpensTheClientsInformation() {
        val chat = openChat()
        var avatar: View? = null
        waitUntil(what = "the chat's avatar") {
            avatar = chat.view?.findViewById<View>(R.id.chatTopBar)?.avatar()
            avatar != null
        }
        avatar!!.performClick()
        waitUntil(what = "the client's information") {
            (chat.requireActivity() as RootActivity).shownFragments().filterIsInstance<ChatUserInformationFragment>()
                .firstOrNull()?.view?.texts().orEmpty().let { "Pavel Buyer" in it && "pavel.buyer@mail.example" in it }
        }
    }

    /** Signs in as agent and opens the chat 501 with Pavel Buyer as the chats list does (ClientsChatTabPresenter). */
    private fun openChat(): ChatFragment {
        val activity = AppStart.signIn()
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        val scope = (activity.tabScreen as HasInjector).injector.scope
        // ProcessLifecycleOwner is one a JVM and counts the started activities of the earlier tests, which Robolectric
        // never stops, so it sends this test's activity no ON_RESUME: the test tells the chat that the app is in the
        // foreground, as the process lifecycle's ON_RESUME does.
        scope.getInstance(ChatLifecycle::class.java).onResume()
        // The program loads the user's chats once its live socket has registered with EChat (EChatInteractor.onConnected).
        val interactor = scope.getInstance(EChatInteractor::class.java)
        waitUntil(what = "the user's chats") { interactor.getChatsFromCache().blockingGet().isNotEmpty() }
        scope.getInstance(FragmentRouter::class.java).forward(Screens.ChatScreen(ChatArg.ChatId(501)))
        var chat: ChatFragment? = null
        waitUntil(what = "the chat screen") {
            chat = activity.shownFragments().filterIsInstance<ChatFragment>().firstOrNull()
            chat != null
        }
        return chat!!
    }

    private fun waitForItsMessages(chat: ChatFragment) =
        waitUntil(what = "the chat's messages") { "Tomorrow at six, if that suits you." in chat.requireView().texts() }

    /** The first avatar under this view, depth first. */
    private fun View.avatar(): CircleBoxView? = when (this) {
        is CircleBoxView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).avatar() }
        else -> null
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private const val SENT = "I will bring the documents."
        private val LONG_MESSAGE = "a".repeat(3000)
        private val eChat = EChatStandIn()

        @JvmStatic @BeforeClass
        fun startBackend() {
            AppStart.startBackend()
            eChat.start()
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            eChat.stop()
            AppStart.stopBackend()
        }
    }
}
