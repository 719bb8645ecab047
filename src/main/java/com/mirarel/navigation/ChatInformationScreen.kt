/*
 * Full-screen navigation entry that opens ChatInformationFragment for one chat, identified by its
 * id and ChatType.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.chat.echat.Chat
import com.veltario.client.smartnavigation.FragmentFullScreen
import com.mirarel.features.chats.chatinformation.ChatInformationFragment

class ChatInformationScreen(
    private val chatId: Long,
    private val chatType: Chat.ChatType
) : FragmentFullScreen() {

    /**
     * The return type is narrowed to DialogFragment, which is still a Fragment, so the full-screen
     * contract holds.
     */
    override fun create(): DialogFragment =
        ChatInformationFragment.newInstance(chatId, chatType)
}
