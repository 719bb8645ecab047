/*
 * Turns decoded packet payloads into typed Tuple objects, picking the layout by packet code. The
 * public Any extension walks lists recursively and sends each RawTuple to a when over PacketCode.
 * Any other value is returned unchanged. Each branch reads fixed positions of rawData, converting
 * numbers with the convertTo helpers and text from byte arrays.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.Tuple
import com.veltario.esocket.internal.UnknownPacketCodeException
import com.veltario.esocket.internal.convertToInt
import com.veltario.esocket.internal.convertToLong
import com.veltario.esocket.internal.convertToLongOrNull
import com.veltario.esocket.packet.PacketCode

/**
 * A list keeps its nesting, so a list of RawTuples becomes a list of typed tuples. Every tuple in
 * one payload is read with the same packetCode.
 */
internal fun Any.transformRawTuple(packetCode: PacketCode): Any = when (this) {
	is Tuple.RawTuple -> this.transformRawTuple(packetCode)
	is List<*> -> this.transformRawTuple(packetCode)
	else -> this
}

/**
 * Null items are dropped by mapNotNull, so the result can be shorter: [t, null, 5] becomes [typed
 * t, 5].
 */
private fun List<*>.transformRawTuple(packetCode: PacketCode): List<Any> =
	mapNotNull { item -> item?.transformRawTuple(packetCode) }

/**
 * Each branch expects rawData to hold at least as many elements as the highest index it reads. A
 * code with no branch throws UnknownPacketCodeException, with the elements joined as "[a, b]".
 */
private fun Tuple.RawTuple.transformRawTuple(packetCode: PacketCode): Tuple = when {
	packetCode == PacketCode.ERROR -> {
		// Unlike the other text fields, index 1 is cast with a hard as, so a message that is not a
		// ByteArray throws instead of becoming empty.
		val code = rawData[0].convertToLong()
		val str = (rawData[1] as ByteArray).decodeToString()
		Tuple.ConnectErrorTuple(
			code = code,
			message = str
		)
	}
	// The id is converted to Long, whatever number type it arrives as.
	packetCode == PacketCode.REGISTERED -> Tuple.ConnectRegisteredTuple(userId = rawData[0].convertToLong())
	// Only chatId and lastActivity use the OrNull conversion; userId and status use the plain
	// ones.
	packetCode == PacketCode.RECEIVED_USER_STATUS -> Tuple.ReceivedUserStatusTuple(
		userId = rawData[0].convertToLong(),
		status = rawData[1].convertToInt(),
		chatId = rawData[2].convertToLongOrNull(),
		lastActivity = rawData[3].convertToLongOrNull()
	)
	// When a text field is not a ByteArray, image, name and description become empty strings, but
	// invLink and ppEnc stay null. Members that are not RawTuples are skipped.
	packetCode == PacketCode.CHATS_LIST || packetCode == PacketCode.CHAT_CREATED -> Tuple.ChatsListItemTuple(
		id = rawData[0].convertToLong(),
		iid = rawData[1].convertToLong(),
		type = rawData[2].convertToInt(),
		state = rawData[3].convertToInt(),
		stamps = rawData[4],
		unreadCount = rawData[5].convertToLong(),
		entity = (rawData[6] as? Tuple.RawTuple)?.rawData?.let(Tuple::ChatEntityTuple),
		coord = (rawData[7] as? Tuple.RawTuple)?.rawData?.let(Tuple::ChatCoordsTuple),
		image = (rawData[8] as? ByteArray)?.decodeToString().orEmpty(),
		name = (rawData[9] as? ByteArray)?.decodeToString().orEmpty(),
		description = (rawData[10] as? ByteArray)?.decodeToString().orEmpty(),
		invLink = (rawData[11] as? ByteArray)?.decodeToString(),
		ppEnc = (rawData[12] as? ByteArray)?.decodeToString(),
		pinnedMessage = rawData[13] as? Int,
		users = (rawData[14] as? List<*>)
			?.mapNotNull { it as? Tuple.RawTuple }
			?.map { Tuple.ChatMemberTuple(it.rawData) },
		settings = (rawData[15] as? Tuple.RawTuple)?.rawData?.let(Tuple::ChatUserSettingsTuple),
		lastMessageItem = (rawData[16] as? Tuple.RawTuple)?.rawData?.let(Tuple::MessageItemTuple)
	)
	// These five codes share one message layout, so the whole array goes to MessageItemTuple.
	packetCode == PacketCode.HISTORY ||
			packetCode == PacketCode.NEW_MESSAGE ||
			packetCode == PacketCode.GET_MESSAGE_STATE ||
			packetCode == PacketCode.SEARCH_MESSAGES_RESULT ||
			packetCode == PacketCode.MESSAGE_EDITED -> Tuple.MessageItemTuple(rawData)
	packetCode == PacketCode.SENT_MESSAGE -> Tuple.MessageSentTuple(rawData[0].convertToLongOrNull())
	// externalIds is null unless index 3 is a RawTuple.
	packetCode == PacketCode.USER_AVAILABLE -> Tuple.UserAvailableTuple(
		from = rawData[0].convertToInt(),
		receivedId = rawData[1].convertToLong(),
		available = rawData[2].convertToInt(),
		externalIds = (rawData[3] as? Tuple.RawTuple)?.rawData?.let(Tuple::UserExternalIdsTuple)
	)
	// Both codes share one user layout; missing text becomes an empty string.
	packetCode == PacketCode.USERS_LIST || packetCode == PacketCode.USER_CHANGED -> Tuple.ChatUserTuple(
		id = rawData[0].convertToLong(),
		name = (rawData[1] as? ByteArray)?.decodeToString().orEmpty(),
		description = (rawData[2] as? ByteArray)?.decodeToString().orEmpty(),
		avatar = (rawData[3] as? ByteArray)?.decodeToString().orEmpty(),
		online = rawData[4].convertToInt(),
		status = rawData[5].convertToInt(),
		type = rawData[6].convertToInt(),
		extIds = (rawData[7] as? Tuple.RawTuple)?.rawData?.let(Tuple::UserExternalIdsTuple),
		lastActivity = rawData[8].convertToLongOrNull()
	)
	packetCode == PacketCode.SETTINGS_CHAT_TYPES -> Tuple.ChatTypeSettingsTuple(rawData)
	// The payload is dropped, and an empty RawTuple is returned instead of a typed tuple.
	packetCode == PacketCode.USER_CHANGE -> Tuple.RawTuple(emptyArray())
	packetCode == PacketCode.MEMBER_REMOVED -> Tuple.MemberRemoveTuple(rawData)
	packetCode == PacketCode.MEMBER_NEW -> Tuple.MemberNewTuple(rawData)
	packetCode == PacketCode.CHAT_CHANGED -> Tuple.ChatShort(rawData)
	packetCode == PacketCode.USER_CHAT_SETTINGS_UPDATED -> Tuple.ChatUserSettingsTuple(rawData)
	packetCode == PacketCode.USER_MORE_INFO -> Tuple.ChatUserMoreInfoTuple(rawData)
	else -> throw UnknownPacketCodeException(packetCode, rawData.joinToString(", ", "[", "]"))
}
