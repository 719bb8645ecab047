package com.mirarel.features.estate.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.chats.chat.ChatFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.EChatInteractor
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.lifecycle.ChatLifecycle
import echat.EChatStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The object sheet of an EChat chat: a client's message about an object (its relation) opens the object in a sheet. */
@RunWith(RobolectricTestRunner::class)
class EstateBottomSheetTest {

    @Test
    fun aMessagesObjectButtonShowsTheObjectInTheSheet() {
        // The user has read the chat before: it then opens on its history, not on the first unread message alone.
        synchronized(eChat.messages) { eChat.messages.forEach { it.addProperty("state", 3) } }
        val activity = AppStart.signIn()
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        val scope = (activity.tabScreen as HasInjector).injector.scope
        // As in ChatTest: the test tells the chat that the app is in the foreground, then waits for the user's chats.
        scope.getInstance(ChatLifecycle::class.java).onResume()
        val interactor = scope.getInstance(EChatInteractor::class.java)
        waitUntil(what = "the user's chats") { interactor.getChatsFromCache().blockingGet().isNotEmpty() }
        scope.getInstance(FragmentRouter::class.java).forward(Screens.ChatScreen(ChatArg.ChatId(501)))
        // The client's first message is about the flat 5003 on Nevsky (the stand-in's message relation): its bubble shows the object button.
        var button: View? = null
        waitUntil(what = "the message's object button") {
            button = activity.shownFragments().filterIsInstance<ChatFragment>().firstOrNull()?.view?.objectButtons()?.firstOrNull { it.isShown }
            button != null
        }
        later()
        button!!.performClick()
        val sheet = { activity.shownFragments().filterIsInstance<EstateBottomSheetFragment>().firstOrNull()?.view }
        waitUntil(what = "the object in the sheet") {
            sheet()?.findViewById<RecyclerView>(R.id.BottomSheetContent)?.let { it.isShown && it.adapter?.itemCount == 1 } == true
        }
        later()
        sheet()!!.findViewById<View>(R.id.bottomSheetNegativeButton).performClick()
        waitUntil(what = "the sheet closed") { sheet() == null }
    }

    private fun View.objectButtons(): List<View> = when {
        id == R.id.objectButton -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).objectButtons() }
        else -> emptyList()
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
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
