/*
 * Full-screen navigation entry that opens ChatFragment with a ChatArg passed straight through.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentFullScreen
import com.veltario.echat.chats.ChatArg
import com.mirarel.features.chats.chat.ChatFragment

class ChatScreen(private val chatArg: ChatArg) : FragmentFullScreen() {

    /**
     * No NavigationType branch is used, so there is a single fragment class.
     */
    override fun create(): Fragment =
        ChatFragment.newInstance(chatArg)
}
