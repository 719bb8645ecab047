/*
 * Defines the positional records that go over the socket. Each subclass of Tuple stores its values
 * in a fixed order in rawData. Outgoing tuples are built from typed fields, and most turn strings
 * into byte arrays on the way. Incoming ones are rebuilt by secondary constructors that read
 * rawData by index and pass each value through the internal convertTo helpers. Nested records
 * arrive as RawTuple values, and the enclosing constructor unwraps them into their typed
 * subclasses, so parsing goes from the outer record inward.
 */
package com.veltario.esocket

import com.veltario.esocket.internal.convertToInt
import com.veltario.esocket.internal.convertToIntOrNull
import com.veltario.esocket.internal.convertToLong
import com.veltario.esocket.internal.convertToLongOrNull
import com.veltario.esocket.internal.convertToString
import com.veltario.esocket.internal.type.Nill

/**
 * rawData is the positional payload of every tuple. Its index order, not the property names, is
 * what a reader of the array sees, so reordering arrayOf entries in any subclass changes what gets
 * sent.
 */
abstract class Tuple(val rawData: Array<Any?>) {
    /**
     * An untyped tuple that only carries its array. The parsing constructors below expect nested
     * records in this form and pass its rawData to the matching typed constructor.
     */
    class RawTuple(raw: Array<Any?>) : Tuple(raw)

    data class ConnectErrorTuple(val code: Long, val message: String) :
        Tuple(
            arrayOf(
                code,
                message
            )
        )

    /**
     * keyReg and appToken are stored in rawData as byte arrays from toByteArray(), which uses
     * UTF-8 in Kotlin. typeReg stays an Int.
     */
    data class ConnectRegisterTuple(
        private val typeReg: Int,
        private val keyReg: String,
        private val appToken: String
    ) :
        Tuple(
            arrayOf(
                typeReg,
                keyReg.toByteArray(),
                appToken.toByteArray()
            )
        )

    /**
     * A plain class rather than a data class, so equality is by reference and userId is not
     * readable from outside.
     */
    class ConnectRegisteredTuple(private val userId: Long) : Tuple(arrayOf(userId))

    /**
     * chatId and lastActivity may be null, and they are placed in rawData as null rather than left
     * out, so the array always has four slots.
     */
    data class ReceivedUserStatusTuple(
        val userId: Long,
        val status: Int,
        val chatId: Long?,
        val lastActivity: Long?
    ) : Tuple(arrayOf(userId, status, chatId, lastActivity))

    data class SentUserStatusTuple(
        private val userId: Long,
        private val status: Int,
        private val chatId: Long
    ) : Tuple(arrayOf(userId, status, chatId))

    /**
     * Array order is chatId, stamp, limit, matching the constructor order.
     */
    data class GetHistoryTuple(
        private val chatId: Long,
        private val stamp: Long,
        private val limit: Int
    ) :
        Tuple(arrayOf(chatId, stamp, limit))

    /**
     * The same property list serves both directions. When built from rawData, exactly one of data,
     * geolocation and compilation can be non-null, chosen by the message type.
     */
    data class MessageItemTuple(
        val id: Long,
        val iid: Long,
        val type: Int,
        val chatId: Long,
        val ownerId: Long,
        val state: Int,
        val stamp: Long,
        val text: String,
        val data: List<MessageFileTuple>?,
        val geolocation: MessageGeolocationTuple?,
        val compilation: MessageCompilationTuple?,
        val edited: Int,
        val linkedUsers: List<Long>?,
        val entity: ChatEntityTuple?
    ) : Tuple(
        arrayOf(
            id,
            iid,
            type,
            chatId,
            ownerId,
            state,
            stamp,
            text,
            data,
            geolocation,
            compilation,
            edited,
            linkedUsers,
            entity
        )
    ) {
        companion object {

        }

        // Needs rawData to have at least 18 elements, because indices 16 and 17 are read. Slots 10
        // to 15 are never read. Slot 8 is read as a different shape depending on the type at index
        // 2. For example, type 1 gives a file list, type 3 a geolocation record, type 4 a
        // compilation, and type 2 gives null for all three. The type is converted again for each
        // check rather than reused. edited becomes 0 when convertToIntOrNull gives null for index
        // 9.
        constructor(rawData: Array<Any?>) :
                this(
                    rawData[0].convertToLong(),
                    rawData[1].convertToLong(),
                    rawData[2].convertToInt(),
                    rawData[3].convertToLong(),
                    rawData[4].convertToLong(),
                    rawData[5].convertToInt(),
                    rawData[6].convertToLong(),
                    rawData[7].convertToString(),
                    if (rawData[2].convertToInt() == 1) (rawData[8] as? List<*>)?.filterIsInstance<RawTuple>()
                        ?.map {
                            // filterIsInstance drops any element of slot 8 that is not a RawTuple,
                            // so a list of 3 items with one of another kind yields 2 files, with
                            // no error.
                            MessageFileTuple(
                                it.rawData
                            )
                        } else null,
                    if (rawData[2].convertToInt() == 3) (rawData[8] as? RawTuple)?.let {
                        // If slot 8 is not a RawTuple, the safe cast gives null and geolocation
                        // stays null even for type 3.
                        MessageGeolocationTuple(
                            it.rawData
                        )
                    } else null,
                    if (rawData[2].convertToInt() == 4) (rawData[8] as? RawTuple)?.let {
                        // Same rule as geolocation, applied to type 4: a slot 8 of another shape
                        // leaves compilation null.
                        MessageCompilationTuple(
                            it.rawData
                        )
                    } else null,
                    rawData[9].convertToIntOrNull() ?: 0,
                    (rawData[16] as? List<*>)?.map { it.convertToLong() },
                    (rawData[17] as? RawTuple)?.let { ChatEntityTuple(it.rawData) }
                )
    }

    /**
     * Has no parsing constructor here. stamps is kept as Any? and passed through to rawData
     * unchanged, in slot 4.
     */
    data class ChatsListItemTuple(
        val id: Long,
        private val iid: Long,
        val type: Int,
        val state: Int,
        private val stamps: Any?,
        val unreadCount: Long,
        val entity: ChatEntityTuple?,
        private val coord: ChatCoordsTuple?,
        val image: String,
        val name: String,
        val description: String,
        private val invLink: String?,
        private val ppEnc: String?,
        private val pinnedMessage: Int?,
        val users: List<ChatMemberTuple>?,
        val settings: ChatUserSettingsTuple?,
        val lastMessageItem: MessageItemTuple?
    ) :
        Tuple(
            arrayOf(
                id,
                iid,
                type,
                state,
                stamps,
                unreadCount,
                entity,
                coord,
                image,
                name,
                description,
                invLink,
                ppEnc,
                pinnedMessage,
                users,
                settings,
                lastMessageItem
            )
        )

    @Suppress("unused")
    data class ChatEntityTuple(
        val type: Long,
        val id: Long,
        val subType: Long
    ) : Tuple(arrayOf(type, id, subType)) {
        /**
         * Reads exactly three slots and converts each to Long. An array shorter than 3 throws an
         * index error.
         */
        constructor(rawData: Array<Any?>) : this(
            rawData[0].convertToLong(),
            rawData[1].convertToLong(),
            rawData[2].convertToLong()
        )
    }

    data class ChatCoordsTuple(
        private val type: Int,
        val id: Long
    ) : Tuple(arrayOf(type, id)) {
        /**
         * type goes through convertToInt and id through convertToLong, matching the Int and Long
         * property types.
         */
        constructor(rawData: Array<Any?>) : this(rawData[0].convertToInt(), rawData[1].convertToLong())
    }

    /**
     * type and subType are nullable Ints, stored as null in their slots when absent.
     */
    data class ChatRelationTuple(
        private val type: Int?,
        private val id: Long,
        private val subType: Int?
    ) : Tuple(arrayOf(type, id, subType))

    data class ChatMemberTuple(
        private val from: Int,
        val id: Long,
        private val type: Int,
        private val role: Int?,
        private val ticketType: Int?
    ) :
        Tuple(arrayOf(from, id, type, role, ticketType)) {
        /**
         * role is read with convertToInt while ticketType is read with convertToIntOrNull. Only
         * ticketType's slot therefore follows the OrNull conversion.
         */
        constructor(rawData: Array<Any?>) : this(
            rawData[0].convertToInt(),
            rawData[1].convertToLong(),
            rawData[2].convertToInt(),
            rawData[3].convertToInt(),
            rawData[4].convertToIntOrNull()
        )
    }

    /**
     * The array has 11 slots. text becomes UTF-8 bytes in slot 3, data goes in slot 4, and four
     * fresh Nill() instances fill slots 5 through 8. That places linkedUsers at index 9 and entity
     * at index 10.
     */
    data class SendMessageTuple(
        private val iid: Long,
        private val type: Int,
        private val chatId: Long,
        private val text: String,
        private val data: Any?,
        private val linkedUsers: List<Long>?,
        private val entity: ChatEntityTuple?
    ) :
        Tuple(
            arrayOf(
                iid,
                type,
                chatId,
                text.toByteArray(),
                data,
                Nill(),
                Nill(),
                Nill(),
                Nill(),
                linkedUsers,
                entity
            )
        )

    /**
     * text is sent as bytes in slot 2. linkedUsers may be null and still takes slot 3.
     */
    data class EditMessageTuple(
        private val id: Long,
        private val type: Int,
        private val text: String,
        private val linkedUsers: List<Long>?
    ) : Tuple(
        arrayOf(
            id,
            type,
            text.toByteArray(),
            linkedUsers
        )
    )

    /**
     * The array order differs from the constructor order: messagesId comes first and chatId
     * second. For example, SetMessageStateTuple(7, listOf(1, 2), 3) yields [[1, 2], 7, 3].
     */
    data class SetMessageStateTuple(
        private val chatId: Long,
        private val messagesId: List<Long>,
        private val state: Int
    ) : Tuple(arrayOf(messagesId, chatId, state))

    data class GetUserAvailableTuple(
        private val type: Int,
        private val externalId: Long
    ) : Tuple(arrayOf(type, externalId))

    /**
     * externalIds is nested as a typed tuple inside rawData, not flattened.
     */
    data class UserAvailableTuple(
        private val from: Int,
        private val receivedId: Long,
        val available: Int,
        val externalIds: UserExternalIdsTuple?
    ) : Tuple(arrayOf(from, receivedId, available, externalIds))

    data class UserExternalIdsTuple(
        val lk: Long?,
        val ries: Long?,
        val internalId: Long
    ) :
        Tuple(arrayOf(lk, ries, internalId)) {
        // Only slot 2 goes through the non-null conversion. Slots 0 and 1 use convertToLongOrNull,
        // so lk and ries can come back null.
        constructor(rawData: Array<Any?>) : this(
            rawData[0].convertToLongOrNull(),
            rawData[1].convertToLongOrNull(),
            rawData[2].convertToLong()
        )
    }

    /**
     * The array order moves members from the third constructor position to the last slot, index 7.
     * image, name and description are encoded to bytes only when non-null. Otherwise their slots
     * hold null.
     */
    data class CreateChatTuple(
        private val iid: Long,
        private val type: Int,
        private val members: List<ChatMemberTuple>,
        private val image: String? = null,
        private val name: String? = null,
        private val description: String? = null,
        private val coord: ChatCoordsTuple? = null,
        private val entity: Any? = null
    ) : Tuple(
        arrayOf(
            iid,
            type,
            image?.toByteArray(),
            name?.toByteArray(),
            description?.toByteArray(),
            coord,
            entity,
            members
        )
    )

    data class ChatUserSettingsTuple(
        val chatId: Long,
        val options: List<ChatUserSettingOption>
    ) :
        Tuple(arrayOf(chatId, options)) {
        /**
         * A slot 1 that is not a List yields an empty options list rather than null. List elements
         * that are not RawTuple are skipped.
         */
        constructor(rawData: Array<Any?>) : this(
            rawData[0].convertToLong(),
            (rawData[1] as? List<*>)?.filterIsInstance<RawTuple>()
                ?.map {
                    // Each RawTuple element becomes one option through the two-slot constructor of
                    // ChatUserSettingOption.
                    ChatUserSettingOption(
                        it.rawData
                    )
                } ?: emptyList()
        )
    }

    data class ChatUserSettingOption(
        val optionId: Long,
        val value: Int
    ) :
        Tuple(arrayOf(optionId, value)) {
        constructor(rawData: Array<Any?>) : this(rawData[0].convertToLong(), rawData[1].convertToInt())
    }

    /**
     * Has no parsing constructor here. rawData keeps name, description and avatar as Strings, not
     * byte arrays.
     */
    data class ChatUserTuple(
        val id: Long,
        val name: String,
        val description: String,
        val avatar: String,
        val online: Int,
        val status: Int,
        val type: Int,
        val extIds: UserExternalIdsTuple?,
        val lastActivity: Long?
    ) : Tuple(
        arrayOf(
            id,
            name,
            description,
            avatar,
            online,
            status,
            type,
            extIds,
            lastActivity
        )
    )

    /**
     * rawData holds only requestType, id and client_show_contacts. contacts is a property but is
     * not placed in the array.
     */
    data class ChatUserMoreInfoTuple(
        val requestType: Int,
        val id: Long,
        val client_show_contacts: Int?,
        val contacts: UserMoreInfoContactsTuple?
    ) : Tuple(arrayOf(requestType, id, client_show_contacts)) {
        /**
         * Reads slots 0, 1, 4 and 7, so rawData needs at least 8 elements. contacts is null unless
         * slot 7 is a RawTuple.
         */
        constructor(rawData: Array<Any?>) : this(
            requestType = rawData[0].convertToInt(),
            id = rawData[1].convertToLong(),
            client_show_contacts = rawData[4].convertToIntOrNull(),
            contacts = (rawData[7] as? RawTuple)?.let { UserMoreInfoContactsTuple(it.rawData) }
        )
    }

    data class UserMoreInfoContactsTuple(
        val phones: List<UserMoreInfoPhoneTuple>,
        val email: String
    ) : Tuple(arrayOf(phones, email)) {
        /**
         * phones falls back to an empty list when slot 0 is not a List. Non-RawTuple elements are
         * dropped.
         */
        constructor(rawData: Array<Any?>) : this(
            phones = (rawData[0] as? List<*>)?.filterIsInstance<RawTuple>()
                ?.map { UserMoreInfoPhoneTuple(it.rawData) }
                ?: emptyList(),
            email = rawData[1].convertToString()
        )
    }

    data class UserMoreInfoPhoneTuple(
        val type: Int,
        val number: String
    ) : Tuple(arrayOf(type, number)) {
        constructor(rawData: Array<Any?>) : this(
            type = rawData[0].convertToInt(),
            number = rawData[1].convertToString()
        )
    }

    /**
     * name and description are encoded with encodeToByteArray (UTF-8) when building rawData. The
     * parsing constructor converts them back through convertToString.
     */
    data class ChatTypeSettingsTuple(
        val type: Int,
        val name: String,
        val description: String,
        val avTicketTypes: List<Int>?,
        val avSubTicketTypes: List<Int>?,
        val coord: ChatCoordsTuple,
        val settings: List<TypeSettingsTuple>
    ) : Tuple(
        arrayOf(
            type,
            name.encodeToByteArray(),
            description.encodeToByteArray(),
            avTicketTypes,
            avSubTicketTypes,
            coord,
            settings
        )
    ) {
        /**
         * coord and settings use hard casts. If slot 5 is not a RawTuple, or slot 6 or any of its
         * elements has the wrong type, the constructor throws instead of defaulting. The ticket
         * type lists become null when their slots are not Lists.
         */
        constructor(rawData: Array<Any?>) : this(
            type = rawData[0].convertToInt(),
            name = rawData[1].convertToString(),
            description = rawData[2].convertToString(),
            avTicketTypes = (rawData[3] as? List<*>)?.map { it.convertToInt() },
            avSubTicketTypes = (rawData[4] as? List<*>)?.map { it.convertToInt() },
            coord = ChatCoordsTuple((rawData[5] as RawTuple).rawData),
            settings = (rawData[6] as List<*>).map { TypeSettingsTuple((it as RawTuple).rawData) }
        )
    }

    data class TypeSettingsTuple(val id: Int, val value: Byte) : Tuple(arrayOf(id, value)) {
        /**
         * value is cast directly, so slot 1 must already be a Byte. An Int there throws a
         * ClassCastException.
         */
        constructor(rawData: Array<Any?>) : this(id = rawData[0].convertToInt(), value = rawData[1] as Byte)
    }

    data class MessageFileTuple(
        val name: String,
        val path: String,
        val size: Long,
        val stamp: Long,
        val extension: String
    ) : Tuple(
        arrayOf(name, path, size, stamp, extension)

    ) {
        /**
         * Reads five slots in order: name, path, size, stamp and extension.
         */
        constructor(rawData: Array<Any?>) : this(
            rawData[0].convertToString(),
            rawData[1].convertToString(),
            rawData[2].convertToLong(),
            rawData[3].convertToLong(),
            rawData[4].convertToString()
        )
    }

    data class MessageGeolocationTuple(
        val coord: GeoCoordsTuple,
        val name: String
    ) : Tuple(arrayOf(coord, name)) {
        /**
         * Slot 0 must be a RawTuple holding the coordinates, or the cast throws.
         */
        constructor(rawData: Array<Any?>) : this(
            coord = GeoCoordsTuple((rawData[0] as RawTuple).rawData),
            name = rawData[1].convertToString()
        )
    }

    /**
     * Latitude and longitude are kept as strings, not numbers.
     */
    data class GeoCoordsTuple(
        val latitude: String,
        val longitude: String
    ) : Tuple(arrayOf(latitude, longitude)) {
        constructor(rawData: Array<Any?>) : this(
            rawData[0].convertToString(),
            rawData[1].convertToString()
        )
    }

    data class MessageCompilationTuple(
        val id: Long,
        val objectIds: List<Long>?,
        val comment: String
    ) : Tuple(arrayOf(id, objectIds, comment)) {
        /**
         * objectIds is null when slot 1 is not a List. Each element goes through convertToLong.
         */
        constructor(rawData: Array<Any?>) : this(
            id = rawData[0].convertToLong(),
            objectIds = (rawData[1] as? List<*>)?.map { it.convertToLong() },
            comment = rawData[2].convertToString()
        )
    }
    data class ChatShort(
        val id: Long,
        val name: String,
        val image: String,
        val state: Int,
        private val coord: ChatCoordsTuple
        ) : Tuple(arrayOf(id, name, image, state, coord)) {
        /**
         * name and image are decoded only when their slots are ByteArray, with empty strings
         * otherwise, unlike the convertToString path used elsewhere. Slot 4 must be a RawTuple.
         */
        constructor(rawData: Array<Any?>) : this(
            id = rawData[0].convertToLong(),
            name = (rawData[1] as? ByteArray)?.decodeToString() ?: "",
            image = (rawData[2] as? ByteArray)?.decodeToString() ?: "",
            state = rawData[3].convertToInt(),
            coord = ChatCoordsTuple((rawData[4] as RawTuple).rawData)
        )
    }
    @Suppress("unused")
    data class MemberRemoveTuple(
        private val from: Int,
        val userId: Long,
        val chatId: Long
    ) : Tuple(arrayOf(from, userId, chatId)) {
        /**
         * Three slots map directly to from, userId and chatId.
         */
        constructor(rawData: Array<Any?>) : this(
            from = rawData[0].convertToInt(),
            userId = rawData[1].convertToLong(),
            chatId = rawData[2].convertToLong()
        )
    }
    data class MemberNewTuple(
        val chatId: Long,
        val member: ChatMemberTuple
    ) : Tuple(arrayOf(chatId, member)) {
        /**
         * Slot 1 must be a RawTuple and is parsed with the five-slot ChatMemberTuple constructor.
         */
        constructor(rawData: Array<Any?>) : this(
            chatId = rawData[0].convertToLong(),
            member = ChatMemberTuple((rawData[1] as RawTuple).rawData)
        )
    }
    /**
     * query stays a String in rawData and is not encoded to bytes.
     */
    @Suppress("unused")
    data class SearchMessages(
        private val query: String,
        private val limit: Int,
        private val offset: Int
    ) : Tuple(arrayOf(query, limit, offset))
    /**
     * messageId may be null, and the array still has one slot.
     */
    data class MessageSentTuple(val messageId: Long?) : Tuple(arrayOf(messageId))
    @Suppress("unused")
    data class ChatSettingsRequestTuple(
        private val coord: ChatCoordsTuple,
        private val isAllTypes: Byte,
    ) : Tuple(arrayOf(coord, isAllTypes)) {
        /**
         * Builds a request from a city id alone. For example, cityId 42 gives coord
         * ChatCoordsTuple(1, 42) and isAllTypes 0, so rawData is [ChatCoordsTuple(1, 42), 0].
         */
        constructor(cityId: Long) : this(
            coord = ChatCoordsTuple(type = 1, id = cityId),
            isAllTypes = 0
        )
    }
}
