/*
 * Bundles a chat's consultant, its received message history and a typing flag.
 */
package com.core.models.data.chat.omni

import com.core.models.data.chat.omni.message.OmniChatReceiveMessage

data class ChatInfo(
    val consultant: Consultant,
    val history: List<OmniChatReceiveMessage>,
    val typing: Boolean
)
