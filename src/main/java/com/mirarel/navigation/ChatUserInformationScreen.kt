/*
 * Full-screen entry that opens ChatUserInformationFragment for a chat id.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.FragmentFullScreen
import com.mirarel.features.chats.userinformation.ChatUserInformationFragment

class ChatUserInformationScreen(
    private val chatId: Long
) : FragmentFullScreen() {

    /**
     * The result is a DialogFragment shown through the full-screen base.
     */
    override fun create(): DialogFragment =
        ChatUserInformationFragment.newInstance(chatId)
}
