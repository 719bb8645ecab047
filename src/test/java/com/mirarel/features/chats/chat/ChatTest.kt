package com.mirarel.features.chats.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import backendstandin.CalendarChatMortgageRoutes
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.themedActivity
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.chats.ConsultantsChatTest.PickedFile
import com.mirarel.features.chats.userinformation.ChatUserInformationFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chat.elements.MessageElement
import com.quararo.chatriesui.chat.extensions.getMessageWithMember
import com.quararo.chatriesui.chats.adapter.elements.LinkedUser
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.EChatInteractor
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.lifecycle.ChatLifecycle
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.bubble.MessageBubbleState
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.message.bar.MessageBarView
import echat.EChatStandIn
import java.io.File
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
 * The EChat chat of a realtor with a client, against the EChat stand-in: its messages and their bubbles, a message
 * sent, a file sent from the system's picker, the more-messages button after a pause, and the client's information
 * that the chat's avatar opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun aChatShowsItsMessages() {
        // Reaching a known line of the history is the whole check, so any failure to load the chat
        // shows up as a timeout here.
        waitForItsMessages(openChat())
    }

    @Test
    fun aMessageLongerThanOneReadOfTheLiveSocketShowsInTheOpenChat() {
        val chat = openChat()
        waitForItsMessages(chat)
        // The client writes; EChat pushes the message over the live socket, in more bytes than the reader takes at once.
        eChat.push(chatId = 501, ownerId = 9201, text = LONG_MESSAGE)
        // LONG_MESSAGE is 3000 characters and must appear whole among the texts, so a message cut
        // at a read boundary would not match.
        waitUntil(what = "the long message") { LONG_MESSAGE in chat.requireView().texts() }
    }

    @Test
    fun aSentMessageShowsAndEChatHoldsIt() {
        val chat = openChat()
        // Typing before the bar is shown could be lost, so the test waits for its container first.
        waitUntil(what = "the message bar") { chat.view?.findViewById<View>(R.id.messageBarContainer)?.isShown == true }
        chat.requireView().findViewById<MessageBarView>(R.id.messageBar).setText(SENT)
        chat.requireView().findViewById<View>(R.id.sendIcon).performClick()
        waitUntil(what = "the message held by EChat") {
            // The message has to carry the text and owner 9101; the lock is the list itself, as in
            // every other read of it here.
            synchronized(eChat.messages) { eChat.messages.any { it["text"].asString == SENT && it["ownerId"].asLong == 9101L } }
        }
        waitUntil(what = "the sent message") { SENT in chat.requireView().texts() }
    }

    @Test
    fun aFileChosenInThePickerIsUploadedAndSentInTheChat() {
        val chat = openChat()
        val activity = chat.requireActivity() as RootActivity
        // The permission is granted before the attach tap, so the flow below runs with media
        // access already held.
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
        // nextStartedActivityForResult takes the intent off the shadow's queue, so it is kept in
        // picker for the reply below.
        waitUntil(what = "the file picker") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { picker = it } != null }
        val file = File(activity.cacheDir, "deal.docx").apply { writeText("the terms of the deal") }
        val uri = Uri.parse("content://picked.documents/deal.docx")
        // The provider's authority has to match the host of the uri above, so that the name, type
        // and size queries reach PickedFile.
        Robolectric.setupContentProvider(PickedFile::class.java, "picked.documents")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // The reply goes to the same intent the chat started, with the picked uri as its data, as
        // the real picker returns it.
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(uri))
        val send = chat.requireView().findViewById<View>(R.id.sendIcon)
        // Both the file slider and an enabled send button are needed; tapping send before the
        // attachment is ready would send nothing.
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
    fun theFirstMessageFollowedByAnotherOwnersStandsAloneWithItsTitle() {
        val chat = openChat()
        waitForItsMessages(chat)
        val messages = chat.requireView().findViewById<RecyclerView>(R.id.chatContent).adapter as ChatAdapterV2
        // Pavel's first message is answered by the agent: it opens no group of his own.
        waitUntil(what = "the first message standing alone") {
            // Message 80001 is found by its id among the adapter's elements and must carry
            // LAST_WITH_TITLE.
            messages.items.filterIsInstance<MessageElement>().firstOrNull { it.id == 80001L }?.messageState == MessageBubbleState.LAST_WITH_TITLE
        }
    }

    @Test
    fun eachMentionOfAMemberIsLinkedWhereItStands() {
        // Only the mentions @ann:7 are replaced by the linked user's name; the leading plain "Ann"
        // is not a mention and gets no span.
        val text = "Ann, @ann:7 will call, then @ann:7 again".getMessageWithMember(listOf(LinkedUser(7, 70, "Ann")), themedActivity())
        val spans = (text as Spanned).let { s -> s.getSpans(0, s.length, UnderlineSpan::class.java).map { s.getSpanStart(it) } }
        assertEquals("Ann, Ann will call, then Ann again", text.toString())
        // Worked case: "Ann, " is 5 characters, so the first span starts at 5; "Ann, Ann will
        // call, then " is 5 + 3 + 17 = 25, so the second starts at 25.
        assertEquals(listOf(5, 25), spans.sorted())
    }

    @Test
    fun aMemberNameWithADollarSignIsShownAsWritten() {
        // The member's name holds \$1, and the check is that it comes out literally in the text,
        // unchanged.
        val text = "Ask @bob:8".getMessageWithMember(listOf(LinkedUser(8, 80, "Bob \$1")), themedActivity())
        assertEquals("Ask Bob \$1", text.toString())
    }

    @Test
    fun theMoreMessagesButtonFollowsTheScrollAfterAPauseWithoutStop() {
        val chat = openChat()
        waitUntil(what = "the message bar") { chat.view?.findViewById<View>(R.id.messageBarContainer)?.isShown == true }
        val bar = chat.requireView().findViewById<MessageBarView>(R.id.messageBar)
        val list = chat.requireView().findViewById<RecyclerView>(R.id.chatContent)
        val more = chat.requireView().findViewById<View>(R.id.moreMessageContainer)
        try {
            // Long questions run the chat past the screen.
            repeat(4) { n ->
                bar.setText("$LONG_QUESTION ($n)")
                chat.requireView().findViewById<View>(R.id.sendIcon).performClick()
                waitUntil(what = "the question $n held by EChat") {
                    bar.getText().isEmpty() && synchronized(eChat.messages) { eChat.messages.any { it["text"].asString == "$LONG_QUESTION ($n)" } }
                }
            }
            // The last question, number 3, in the adapter shows that all four are in the list
            // before scrolling.
            waitUntil(what = "the questions in the chat") {
                (list.adapter as ChatAdapterV2).items.filterIsInstance<MessageElement>().any { it.text?.toString() == "$LONG_QUESTION (3)" }
            }
            // Scrolling to the last item puts the chat at its end, where the more-messages button
            // is hidden.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            waitUntil(what = "the chat at its end") { !more.isShown }
            // An overlay, such as a permission request, pauses the chat without stopping it, then goes.
            chat.parentFragmentManager.beginTransaction().setMaxLifecycle(chat, Lifecycle.State.STARTED).commitNow()
            chat.parentFragmentManager.beginTransaction().setMaxLifecycle(chat, Lifecycle.State.RESUMED).commitNow()
            // Back at the top after the pause, the button must show again, which proves the scroll
            // is still followed.
            list.scrollToPosition(0)
            waitUntil(what = "the more-messages button") { more.isShown }
        } finally {
            // The other cases find the chat's own messages on its first screen.
            synchronized(eChat.messages) { eChat.messages.removeAll { it["text"].asString.startsWith(LONG_QUESTION) } }
        }
    }

    @Test
    fun theChatsAvatarOpensTheClientsInformation() {
        val chat = openChat()
        var avatar: View? = null
        waitUntil(what = "the chat's avatar") {
            // The top bar may not be built yet, so the search for its first avatar is repeated
            // until it finds one.
            avatar = chat.view?.findViewById<View>(R.id.chatTopBar)?.avatar()
            avatar != null
        }
        avatar!!.performClick()
        // Both the client's name and address have to be shown on the information screen.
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
        // blockingGet reads the cache on the test thread; an empty list means the chats have not
        // loaded yet.
        waitUntil(what = "the user's chats") { interactor.getChatsFromCache().blockingGet().isNotEmpty() }
        // The router of the tab's scope forwards to the chat screen by its id, 501.
        scope.getInstance(FragmentRouter::class.java).forward(Screens.ChatScreen(ChatArg.ChatId(501)))
        var chat: ChatFragment? = null
        // The chat screen counts as open once a ChatFragment is among the shown fragments, before
        // its views are filled.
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

    /**
     * Each test ends with AppStart.finish, so the next test's signIn starts afresh.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        private const val SENT = "I will bring the documents."
        // 3000 characters, more than one read of the live socket takes.
        private val LONG_MESSAGE = "a".repeat(3000)
        // Four of these questions are long enough to run the chat past the screen.
        private const val LONG_QUESTION = "Could you also tell me about the building: the year it was built, the floors, " +
            "the lifts, the parking, the courtyard, the schools and shops nearby, the heating, the state of the roof " +
            "and the entrance, the neighbours, the management company and its fees, and whether the flat was ever " +
            "redeveloped?"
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
