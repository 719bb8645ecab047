package com.mirarel.features.chats

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.chats.list.omnitab.OmniChatsTabFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The consultants' chats that the menu opens: with the Omni chat off in Remote Config, no consultant's channel is open
 * and they show the no-chats notice (ConsultantsChatTest: one open).
 */
@RunWith(RobolectricTestRunner::class)
class ChatsTest {

    @Test
    fun withNoOpenChannelTheChatsShowTheNoChatsNotice() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.consultantsChats)
        waitUntil(what = "the consultants' chats") { activity.tabScreen is OmniChatsTabFragment }
        val notice = activity.getString(R.string.you_city_have_not_chats_with_consultants)
        waitUntil(what = "the no-chats notice") { notice in activity.tabScreen!!.requireView().texts() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
