package com.mirarel.features.chats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstandin.FeaturesARoutes
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.chats.omnichat.OmniChatFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.chat.omnichat.OmniChatInteractor
import com.veltario.uikit.message.bar.MessageBarView
import omnichat.OmniChatStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A consultant's chat, with the Omni chat on in Remote Config: the sign-in fetches the office's Omni tokens, the program
 * opens the widget's socket on the Omni chat stand-in, and the chat shows its history and a message sent that the
 * server holds.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultantsChatTest {

    @Test
    fun aConsultantsChatShowsItsHistoryAndTheServerHoldsASentMessage() {
        val activity = AppStart.signIn()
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
        chat!!.requireView().findViewById<MessageBarView>(R.id.messageBar).setText(SENT)
        chat!!.requireView().findViewById<View>(R.id.sendIcon).performClick()
        waitUntil(what = "the message held by the Omni chat") {
            synchronized(omni.messages) { omni.messages.any { it["text"].asString == SENT && it["channelId"].asLong == CHANNEL } }
        }
        waitUntil(what = "the sent message") { SENT in chat!!.requireView().texts() }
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
