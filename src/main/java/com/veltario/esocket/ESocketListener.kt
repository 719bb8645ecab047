/*
 * Callbacks ESocket calls: onConnected once registration completes, onClose from close, onError
 * for ERROR packets with the code converted by toInt, typed callbacks from handlePacket for each
 * mapped packet code, and onReceive with the raw packet for any other code.
 */
package com.veltario.esocket

import com.veltario.esocket.packet.EPacket

interface ESocketListener {

    fun onReceive(packet: EPacket)

    fun onReceivedUserStatus(userId: Long, status: Int, chatId: Long?, lastActivity: Long?)

    fun onConnected()

    fun onClose()

    fun onError(code: Int, message: String)

    fun onNewMessage(chatId: Long, message: Tuple.MessageItemTuple)

    fun onMessageIsEdited(message: Tuple.MessageItemTuple)

    fun onNewMessageState(chatId: Long, messageId: Long, state: Int)

    fun onMemberNew(chat: Tuple.MemberNewTuple)

    fun onMemberRemoved(chat: Tuple.MemberRemoveTuple)

    fun onNewChat(chat: Tuple.ChatsListItemTuple)

    fun onChatDeleted(chatId: Long)

    fun onChatChanged(chat: Tuple.ChatShort)

    fun onUserChanged(user: Tuple.ChatUserTuple)

    fun onSettingsChanged(settings: Tuple.ChatUserSettingsTuple)
}
