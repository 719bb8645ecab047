package com.veltario.echat.internal

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMember
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatMessage.CompilationData
import com.core.models.data.chat.echat.ChatMessage.MessageRelation
import com.core.models.data.chat.echat.ChatMessage.MessageRelationType
import com.core.models.data.chat.echat.ChatMessage.MessageState
import com.core.models.data.chat.echat.ChatMessage.MessageType
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatSettings.MuteOption
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.chat.echat.UserMoreInfo
import com.core.models.data.coordinates.LatLng
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.numbers.toBoolean
import com.veltario.esocket.Tuple
import java.util.Date

/**
 * history holds only the last message, if any, and members are reduced to their ids; unreadCount
 * is narrowed to Int.
 */
internal fun Tuple.ChatsListItemTuple.toChat() = Chat(
    id = id,
    type = Chat.ChatType.fromValue(type),
    state = Chat.ChatState.fromValue(state),
    name = name,
    relation = entity?.toChatRelation(),
    description = description,
    unreadMessagesCount = unreadCount.toInt(),
    imageUrl = image,
    history = listOfNotNull(lastMessageItem?.toMessage()),
    chatMembersInnerIds = users
        ?.map { chatUser ->
            chatUser.id
        },
    settings = this.settings?.toDomain()
)

/**
 * Yields null when the type code is not a known ChatRelationType; subType is resolved through
 * TicketName.get.
 */
internal fun Tuple.ChatEntityTuple.toChatRelation(): Chat.ChatRelation? =
    Chat.ChatRelationType
        .fromValue(
            value = this.type.toInt()
        )
        ?.let { type ->
            Chat.ChatRelation(
                type = type,
                id = this.id,
                subType = TicketName.get(this.subType)
            )
        }

/**
 * Like toChatRelation, but keeps subType as the raw value.
 */
internal fun Tuple.ChatEntityTuple.toMessageRelation(): MessageRelation? =
    MessageRelationType
        .fromValue(
            value = this.type.toInt()
        )
        ?.let { type ->
            MessageRelation(
                type = type,
                id = this.id,
                subType = this.subType
            )
        }

/**
 * Throws RuntimeException unless the file already has a remoteUrl and a load stamp, so uploads
 * must finish before a message is serialized.
 */
internal fun FileData.toTuple() = Tuple.MessageFileTuple(
    name = this.name,
    path = remoteUrl ?: throw RuntimeException("File must loaded and have remoteUrl"),
    size = this.size,
    stamp = stamp ?: throw RuntimeException("File must loaded and have load stamp"),
    extension = this.extension
)

internal fun GeolocationData.toTuple() = Tuple.MessageGeolocationTuple(
    coord = this.coordinates.toTuple(),
    name = this.addressName
)

internal fun CompilationData.toTuple() = Tuple.MessageCompilationTuple(
    id = this.id,
    objectIds = this.objectIds,
    comment = this.comment
)

/**
 * Coordinates travel as strings; toGeolocationData parses them back with toFloat, which throws
 * NumberFormatException on a non-numeric string.
 */
internal fun LatLng.toTuple() = Tuple.GeoCoordsTuple(
    latitude = this.latitude.toString(),
    longitude = this.longitude.toString()
)

/**
 * The relation type value is widened to Long here and narrowed with toInt when read back.
 */
internal fun MessageRelation.toTuple() = Tuple.ChatEntityTuple(
    type = this.type.value.toLong(),
    id = this.id,
    subType = this.subType
)

/**
 * stamp is taken as epoch milliseconds by Date, any nonzero edited flag marks the message as
 * edited, and null file data gives no files.
 */
internal fun Tuple.MessageItemTuple.toMessage(): ChatMessage = ChatMessage(
    id = this.id,
    iid = this.iid,
    chatId = this.chatId,
    type = MessageType.from(
        value = this.type
    ),
    ownerId = this.ownerId,
    date = Date(stamp),
    state = MessageState.from(
        value = this.state
    ),
    text = this.text,
    isEdited = this.edited != 0,
    files = this.data?.map { fileData -> fileData.toFileData() } ?: listOf(),
    linkedUsers = this.linkedUsers,
    messageRelation = this.entity?.toMessageRelation(),
    geolocation = this.geolocation?.toGeolocationData(),
    compilation = this.compilation?.toCompilationData()
)

/**
 * Files received from the server have only a remote URL, which is taken from path; localUri stays
 * null.
 */
internal fun Tuple.MessageFileTuple.toFileData() = FileData(
    name = this.name,
    size = this.size,
    stamp = this.stamp,
    extension = this.extension,
    localUri = null,
    remoteUrl = this.path
)

internal fun Tuple.MessageGeolocationTuple.toGeolocationData() = GeolocationData(
    addressName = this.name,
    coordinates = LatLng(
        latitude = this.coord.latitude.toFloat(),
        longitude = this.coord.longitude.toFloat()
    )
)

internal fun Tuple.MessageCompilationTuple.toCompilationData() = CompilationData(
    id = this.id,
    objectIds = this.objectIds ?: listOf(),
    comment = this.comment
)

/**
 * online is true only for the value 1, an unknown status code falls back to ACTIVE, and a null or
 * zero lastActivity gives a null date.
 */
internal fun Tuple.ChatUserTuple.toChatUser() = ChatUser(
    id = this.id,
    riesId = this.extIds?.ries,
    lkId = this.extIds?.lk,
    name = this.name,
    description = this.description,
    avatar = this.avatar,
    online = this.online == 1,
    status = ChatUser.UserStatus.values().firstOrNull { role -> role.value == this.status }
        ?: ChatUser.UserStatus.ACTIVE,
    type = UserInfo.MemberType.fromValue(
        value = this.type
    ),
    lastActivity = this.lastActivity?.takeIf { timestamp -> !timestamp.isNullOrZero() }
        ?.let { Date(it) }
)

/**
 * Missing visibility flag means hidden contacts, and missing contacts give no phones.
 */
internal fun Tuple.ChatUserMoreInfoTuple.toUserMoreInfo() = UserMoreInfo(
    requestType = UserMoreInfo.RequestType.fromValue(requestType),
    id = this.id,
    contactsIsVisible = this.client_show_contacts?.toBoolean() ?: false,
    phones = this.contacts?.phones?.toPhones() ?: listOf(),
    email = this.contacts?.email
)

internal fun List<Tuple.UserMoreInfoPhoneTuple>.toPhones(): List<UserMoreInfo.Phone> =
    this.map { phoneTuple ->
        UserMoreInfo.Phone(
            type = UserMoreInfo.PhoneTypes.fromValue(phoneTuple.type),
            number = phoneTuple.number
        )
    }

internal fun ChatMember.toTuple() = Tuple.ChatMemberTuple(
    from = this.from.value,
    id = this.id,
    type = this.type.value,
    role = this.role?.value,
    ticketType = this.ticketType,
)

/**
 * Missing external ids give id 0, and only the value 1 marks the user as available.
 */
internal fun Tuple.UserAvailableTuple.toUserInfo(): UserInfo =
    UserInfo(
        id = externalIds?.internalId.orZero(),
        isAvailable = available == 1,
        lkId = externalIds?.lk,
        riesId = externalIds?.ries
    )

/**
 * Reads only the option whose id matches MuteOption.optionId; when it is absent, findByValue
 * receives null.
 */
internal fun Tuple.ChatUserSettingsTuple.toDomain() = ChatSettings(
    chatId = this.chatId,
    mute = MuteOption.findByValue(
        value = this.options.firstOrNull { option ->
            option.optionId == MuteOption.optionId
        }?.value
    )
)

internal fun ChatSettings.toTuple() = Tuple.ChatUserSettingsTuple(
    chatId = this.chatId,
    options = listOf(
        Tuple.ChatUserSettingOption(
            optionId = MuteOption.optionId,
            value = this.mute.value
        )
    )
)
