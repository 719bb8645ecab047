/*
 * Turns chat domain models (chats, messages, users, typing and activity statuses, estates) into UI
 * elements for chat-list cards, message bubbles, the members sheet and object mini-cards. A
 * message history goes through toChatElements. For each message it calls checkMessageRelation and
 * configureMessageState, which both look at the message's neighbours, and then toMessageElement,
 * which builds attachments through the geo, compilation, file and media helpers. formatted can
 * then put spacing elements between the resulting chat elements. Two mention helpers convert
 * between "@Name_Surname" text and "@echatUserId:<id>" tokens. All functions are top-level with no
 * shared state, and only lastActivityToUi reads the clock.
 */
package com.quararo.chatriesui.chat.extensions

import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import androidx.core.net.toUri
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.echat.UserActivityStatus
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.currency.Currency
import com.core.models.data.currency.pricePattern
import com.core.models.data.estate.Estate
import com.core.models.data.estate.address
import com.core.models.data.estate.getCharacteristicDescription
import com.core.stuffs.colorpulls.ColorPlaceholderPull
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.personaldata.FullName
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.echat.chats.getChatInfo
import com.veltario.echat.chats.getChatState
import com.veltario.uikit.bubble.MessageBubbleState
import com.veltario.uikit.bubble.elements.AttachedType
import com.veltario.uikit.bubble.elements.AttachmentState
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MediaLargeElement
import com.veltario.uikit.bubble.elements.MediaMediumElement
import com.veltario.uikit.bubble.elements.MediaSmallElement
import com.veltario.uikit.bubble.elements.MessageCompilationElement
import com.veltario.uikit.bubble.elements.MessageFileElement
import com.veltario.uikit.bubble.elements.MessageGeoElement
import com.veltario.uikit.cards.objectmini.CardObjectMiniUi
import com.veltario.uikit.message.card.MessageIndicatorState
import com.veltario.uikit.message.card.MessageItem
import com.veltario.uikit.message.card.MessageType
import com.veltario.uikit.sheetmember.memberadapter.MemberElement
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chat.elements.MessageElement
import com.quararo.chatriesui.chat.elements.MessageSpacingElement
import com.quararo.chatriesui.chat.elements.ReceivedMessageElement
import com.quararo.chatriesui.chat.elements.SentMessageElement
import com.quararo.chatriesui.chat.elements.SystemMessageElement
import com.quararo.chatriesui.chat.elements.TextChatElement
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.quararo.chatriesui.chats.adapter.elements.LinkedUser
import com.quararo.chatriesui.chats.adapter.elements.MessageCardElement
import java.text.NumberFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Puts one spacing element between every pair of neighbouring elements and keeps the originals in
 * order, so n elements become 2n − 1. The spacing size depends on the pair. Example: [Sent, Sent,
 * Received] gives Sent, spacing_l, Sent, spacing_m, Received.
 */
fun List<ChatElement>.formatted(): List<ChatElement> {
    val newList = mutableListOf<ChatElement>().apply {
        // The loop stops one element early because each step reads index + 1; the last element is
        // appended after the loop.
        for (index in 0 until this@formatted.size - 1) {
            add(this@formatted[index])
            // A change of side (received to sent or sent to received), or two received messages
            // from different users, gets spacing_m.
            if ((this@formatted[index] is ReceivedMessageElement && this@formatted[index + 1] is SentMessageElement)
                || (this@formatted[index] is SentMessageElement && this@formatted[index + 1] is ReceivedMessageElement)
                || (this@formatted[index] is ReceivedMessageElement
                        && this@formatted[index + 1] is ReceivedMessageElement
                        && (this@formatted[index] as ReceivedMessageElement).userId
                        != (this@formatted[index + 1] as ReceivedMessageElement).userId)
            ) {
                add(getSpacing(R.dimen.spacing_m))
            } else if (this@formatted[index] is ReceivedMessageElement && this@formatted[index + 1] is ReceivedMessageElement
                || this@formatted[index] is SentMessageElement && this@formatted[index + 1] is SentMessageElement
            ) {
                // Two received messages from the same user, or two sent messages in a row, get
                // spacing_l.
                add(getSpacing(R.dimen.spacing_l))
            } else if (this@formatted[index] is MessageElement && this@formatted[index + 1] !is MessageElement) {
                // Every remaining pair, such as a message next to a system or text element, gets
                // spacing_h from this branch or the next.
                add(getSpacing(R.dimen.spacing_h))
            } else {
                add(getSpacing(R.dimen.spacing_h))
            }
        }
        add(this@formatted[this@formatted.size - 1])
    }
    return newList
}

/**
 *  Mapping chats.
 * */

// Mapping: single chat.
fun Chat.toMessageCardElement(
    userId: Long,
    memberType: UserInfo.MemberType,
    resourceManager: ResourceManager,
    users: List<ChatUser>?,
): MessageCardElement {
    // Only the last message of the history drives the preview text, type marker, delivery
    // indicator and date.
    val lastMessage: ChatMessage? = history.lastOrNull()
    // The code reads the returned list by position: index 0 is the title, 1 the subtitle and 2 the
    // avatar URL.
    val chatInfo: List<String> = getChatInfo(userId, memberType, resourceManager)
    val mainTitleText: String? = chatInfo[0]
    val subTitleText: String? = chatInfo[1]
    val avatar: String? = chatInfo[2]
    val chatType = type.toChatType()
    // Only other users whose status equals the TYPING value are counted. toUi returns an empty
    // string for none, so an empty statusMessage means nobody else is typing.
    val statusMessage: String = userStatuses.filter { it.userId != userId && it.userStatus == UserInfo.ActivityStatus.TYPING.value }
        .toUi(resourceManager, chatType)
    val chatId: Long = id
    val chatState: Chat.ChatState = getChatState(userId, memberType, resourceManager)
    val chatType2 = type.toChatType()
    // The middle argument is the localized "you" label when the current user wrote the last
    // message, and empty otherwise.
    val streamTitle: FullName = FullName(
        "",
        when (lastMessage?.ownerId) {
            userId -> {
                resourceManager.getString(R.string.shared_you)
            }
            else -> {
                String.empty()
            }
        },
        ""
    )
    // Typing takes priority. Otherwise the card shows the sender form only when the last message
    // belongs to the current user.
    val uiMessageType: MessageType = when {
        !statusMessage.isNullOrEmpty() -> {
            MessageType.TYPING
        }
        lastMessage?.ownerId == userId -> {
            MessageType.WITH_SENDER
        }
        else -> {
            MessageType.SIMPLE
        }
    }
    // A geo or compilation marker appears only when nobody is typing and the last message of that
    // type actually carries its geolocation or compilation data.
    val statusItem: MessageItem = when {
        statusMessage.isNullOrEmpty()
                && lastMessage?.type == ChatMessage.MessageType.GEO
                && lastMessage?.geolocation != null -> MessageItem.Geo
        statusMessage.isNullOrEmpty()
                && lastMessage?.type == ChatMessage.MessageType.COMPILATION
                && lastMessage?.compilation != null -> MessageItem.Compilation
        else -> {
            MessageItem.None
        }
    }
    // Group chats get the drawable logo and no avatar URL, while other chats get the avatar URL
    // and no logo, so exactly one of the two is set.
    val chatAvatar: String? = if (chatType != ChatType.GROUP) {
        avatar
    } else {
        null
    }
    val logo: Int? = if (chatType != ChatType.GROUP) {
        null
    } else {
        R.drawable.ic_logo
    }
    val isChatSingleType: Boolean = chatType == ChatType.SINGLE
    // Only single chats can show as online. The result is true when any member other than the user
    // is marked online.
    val isOnlineSingleChat: Boolean = if (isChatSingleType) {
        checkUserOnlineStatus(userId, this.chatUsers)
    } else {
        false
    }
    val messagesCount: Int = unreadMessagesCount
    // Precedence: typing text, then the unsupported-type notice, then the geolocation address,
    // then the compilation label, and finally the text with a file summary in front. Example: two
    // images with the text "hi" give the images-with-count string for 2, a space, then "hi".
    val messageText: String? = when {
        !statusMessage.isNullOrEmpty() -> statusMessage
        lastMessage?.type == ChatMessage.MessageType.UNSUPPORTED ->
            resourceManager.getString(R.string.message_type_is_unsupported_in_current_version)
        lastMessage?.type == ChatMessage.MessageType.GEO -> lastMessage.geolocation?.addressName
        lastMessage?.type == ChatMessage.MessageType.COMPILATION -> resourceManager.getString(R.string.shared_compilation_objects)
        else -> configureMessageTextWithFiles(
            resourceManager,
            lastMessage?.text,
            lastMessage?.files
        )
    }
    // The delivery indicator shows only for the user's own last message; messages from others and
    // empty histories get NONE.
    val userMessageStatus: MessageIndicatorState = if (lastMessage != null && lastMessage.ownerId == userId) {
        lastMessage.state.toMessageIndicatorState()
    } else {
        MessageIndicatorState.NONE
    }
    // True when the last message lists any linked users; false when there is no last message.
    val statusIcon: Boolean = !lastMessage?.linkedUsers.isNullOrEmpty()
    // The placeholder colour is derived from the chat id alone, so a given chat keeps the same
    // colour every time it is mapped.
    val digestElementPlaceh: ColorDesc =
        ColorPlaceholderPull.findByLetter(ColorPlaceholderPull.generateColorNumber(id)).colorDesc
    val messageSentAt = lastMessage?.date
    val messageLinkedUsers: List<LinkedUser> = users?.toLinkedUsers().orEmpty()
    // Notifications count as enabled when the chat has no settings or no mute value.
    val muteOption: ChatSettings.MuteOption = settings?.mute ?: ChatSettings.MuteOption.ENABLE
    return MessageCardElement(
        id = chatId,
        title = mainTitleText,
        messageName = subTitleText.orEmpty(),
        lastMessageFio = streamTitle,
        message = messageText,
        hasEchatIds = statusIcon,
        messageType = uiMessageType,
        messageItem = statusItem,
        messageStatus = userMessageStatus,
        messageCount = messagesCount,
        date = messageSentAt,
        avatar = chatAvatar,
        avatarImage =  logo,
        avatarBgColor = digestElementPlaceh,
        chatType = chatType2,
        chatUsers = messageLinkedUsers,
        isOnline = isOnlineSingleChat,
        state = chatState,
        muteOption = muteOption
    )
}

// Mapping: object card chats.
fun List<ChatMessage>.toMessageCardElements(
    userId: Long,
    memberType: UserInfo.MemberType,
    chats: List<Chat>,
    users: List<ChatUser>,
    resourceManager: ResourceManager
): List<MessageCardElement> {
    // Builds one card per message, in message order. A message whose chatId matches no chat
    // produces no card.
    val newList = mutableListOf<MessageCardElement>()
    forEach { message ->
        val chat: Chat? = chats.firstOrNull { it.id == message.chatId }
            ?.copy(history = listOf(message))
        if (chat != null) {
            // The indicator and unread count are reset to NONE and 0, whatever the chat holds.
            val newElement = chat.toMessageCardElement(userId, memberType, resourceManager,users)
                .copy(
                    messageStatus = MessageIndicatorState.NONE,
                    messageCount = 0
                )
            newList.add(newElement)
        }
    }
    return newList
}

// Mapping: configuring message and file text enumeration.
private fun configureMessageTextWithFiles(
    resourceManager: ResourceManager,
    messageText: String?,
    files: List<FileData>?
): String? {
    // When there are no files, the text is returned unchanged, including null.
    return when {
        !files.isNullOrEmpty() -> {
            SpannableStringBuilder(configureFileText(resourceManager, files))
                .append(" ")
                .append(messageText)
                .toString()
        }
        else -> messageText
    }
}

private fun configureFileText(
    resourceManager: ResourceManager,
    files: List<FileData>
): CharSequence {
    // True only when filtering by image extension keeps the whole list, that is when every file is
    // an image; one non-image file makes the set count as files.
    val isImage: Boolean = files == files.filter { FileExtensions.IMAGE.contains(it.extension) }
    // The caller passes only non-empty lists, so the size is at least 1. Example: three images
    // give the images-with-count string for 3; one image plus one non-image gives the
    // files-with-count string for 2.
    return when {
        isImage && files.size == 1 -> {
            resourceManager.getString(R.string.shared_image)
        }
        isImage && files.size > 1 -> {
            resourceManager.getString(R.string.shared_images_with_count, files.size)
        }
        !isImage && files.size == 1 -> {
            resourceManager.getString(R.string.shared_file)
        }
        else -> {
            resourceManager.getString(R.string.shared_files_with_count, files.size)
        }
    }
}

/**
 * Mapping chat history.
 * */

fun List<ChatMessage>.toChatElements(
    userId: Long,
    chatType: Chat.ChatType,
    users: List<ChatUser>?,
    state: Chat.ChatState,
): List<ChatElement> {
    val newList = mutableListOf<ChatElement>()
    // Produces exactly one element per message, in the same order. Non-system messages need the
    // whole list because relation thinning and bubble state both look at neighbours.
    forEachIndexed { index, message ->
        val element = when (message.type) {
            ChatMessage.MessageType.SYSTEM -> {
                // In an archived chat, a system message equal to the list's last element becomes a
                // plain text element without linked users.
                val isFinalChatMessage = state == Chat.ChatState.ARCHIVED
                        && message == last()
                message.toSystemElement(users, isFinalChatMessage)
            }
            else -> {
                // The relation is thinned before mapping, so the received element only carries it
                // on the first message of a chain.
                val collectedMessage = message.checkMessageRelation(index, this)
                collectedMessage.toMessageElement(
                    userId,
                    chatType,
                    users,
                    configureMessageState(index, message, this)
                )
            }
        }
        newList.add(element)
    }
    return newList
}

// Mapping: keeps an object relation only on the first message of a chain sharing it.
fun ChatMessage.checkMessageRelation(currentIndex: Int, messages: List<ChatMessage>): ChatMessage {
    // At index 0, max clamps to 0 and the message is compared with itself; the code treats that as
    // the start of a chain.
    val previousMessage = messages[max(currentIndex - 1, 0)]
    // Only OBJECT relations survive, and only on the first message or when the previous message
    // has a different relation id. Example: three messages in a row with relation id 5 keep it
    // only on the first; a following message with id 7 keeps its own.
    return copy(
        messageRelation = messageRelation?.takeIf {
            it.type == ChatMessage.MessageRelationType.OBJECT
                    && (previousMessage == this || previousMessage.messageRelation?.id != it.id)
        }
    )
}

fun ChatMessage.toSystemElement(
    users: List<ChatUser>?,
    isArchiveMessage: Boolean
): ChatElement {
    // The archive form keeps only id, date and text.
    return when {
        isArchiveMessage -> {
            TextChatElement(
                id = id,
                date = date,
                text = text
            )
        }
        else -> {
            val messageLinkedUsers = linkedUsers
            // messageUsers holds only the passed users whose id appears in the message's
            // linkedUsers. With no users or no linked ids the list is empty.
            SystemMessageElement(
                id = id,
                date = date,
                text = text,
                messageUsers = users?.filter { messageLinkedUsers?.contains(it.id) == true }
                    ?.toLinkedUsers().orEmpty()
            )
        }
    }
}

/**
 * Messages owned by userId become SentMessageElement; all others become ReceivedMessageElement.
 * Both choose attachments by message type: geo, compilation, or files for every other type.
 */
fun ChatMessage.toMessageElement(
    userId: Long,
    chatType: Chat.ChatType,
    users: List<ChatUser>?,
    messageState: MessageBubbleState
): MessageElement {
    var calculatedMessageState = messageState
    return when (ownerId) {
        userId -> {
            // A failed send replaces the neighbour-based bubble state with ERROR. The received
            // branch always keeps the state it was given.
            if (state == ChatMessage.MessageState.ERROR) {
                calculatedMessageState = MessageBubbleState.ERROR
            }
            val messageType: ChatMessage.MessageType = type
            val isEdited = isEdited
            val messageIndicator: MessageIndicatorState = state.toMessageIndicatorState()
            // chatUsers carries every passed user, not just the linked ones; hasEchatIds only says
            // whether this message links any user.
            val linkedUsersList: List<LinkedUser> = users?.toLinkedUsers().orEmpty()
            val isLinkedCheckAction: Boolean =
                linkedUsers?.isNotEmpty() == true
            // The sent branch passes isSentMessage true and the received branch passes false. The
            // geo and file elements use this flag; the compilation element does not take it.
            val collectedAttachments = when (messageType) {
                ChatMessage.MessageType.GEO -> toAttachment(geolocation, true, id)
                ChatMessage.MessageType.COMPILATION -> toAttachment(compilation, id)
                else -> toAttachments(files, true,  id, state)
            }
            SentMessageElement(
                id = id,
                date = date,
                userId = ownerId,
                text = text,
                chatType = chatType,
                messageState = calculatedMessageState,
                messageType = messageType,
                messageStatus = messageIndicator,
                isEdited = isEdited,
                attachments = collectedAttachments,
                iid = iid,
                hasEchatIds = isLinkedCheckAction,
                chatUsers = linkedUsersList
            )
        }
        else -> {
            // Every received message uses the same placeholder colour, whoever sent it.
            val avatarColor = ColorDesc.placeholderGreen2
            val linkedUsersList: List<LinkedUser> = users?.toLinkedUsers().orEmpty()
            val isLinkedCheckAction =
                linkedUsers?.isNotEmpty() == true
            val messageType: ChatMessage.MessageType = type
            val isEdited = isEdited
            val collectedAttachments = when (messageType) {
                ChatMessage.MessageType.GEO -> toAttachment(geolocation, false, id)
                ChatMessage.MessageType.COMPILATION -> toAttachment(compilation, id)
                else -> toAttachments(files, false, id, state)
            }
            // Name and avatar are looked up by owner id. Both are null when users is null or does
            // not contain the owner.
            val avatar = users?.find { it.id == ownerId }?.avatar
            val fullName = users?.find { it.id == ownerId }?.name
            val messageRelation = messageRelation
            ReceivedMessageElement(
                id = id,
                date = date,
                userId = ownerId,
                title = fullName,
                avatarUrl = avatar,
                userColor = avatarColor,
                text = text,
                chatType = chatType,
                messageState = messageState,
                messageType = messageType,
                isEdited = isEdited,
                attachments = collectedAttachments,
                iid = iid,
                hasEchatIds = isLinkedCheckAction,
                chatUsers = linkedUsersList,
                messageRelation = messageRelation
            )
        }
    }
}

// Mapping: configuring message state.
private fun configureMessageState(
    index: Int,
    currentMessage: ChatMessage,
    messageList: List<ChatMessage>
): MessageBubbleState {
    // At the list edges the missing neighbour is replaced by the message itself. Equality with
    // previousMessage therefore marks the first message, equality with nextMessage marks the last,
    // and isUniqueMessage holds for messages whose two neighbours both differ.
    val previousMessage = messageList[max(index - 1, 0)]
    val nextMessage = if (messageList.size > index + 1) {
        messageList[index + 1]
    } else {
        currentMessage
    }
    val isUniqueMessage =
        currentMessage !in listOf(previousMessage, nextMessage)
    val isHeadOfMessages = currentMessage == previousMessage
    val isLastMessage = currentMessage == nextMessage
    // The first message of a run of grouped messages gets a title. The run's last message gets
    // LAST, or LAST_WITH_TITLE when the run has only one message, and messages inside a run stay
    // SIMPLE. Example: owner A at 10:00, A at 10:01, B at 10:02 gives SIMPLE_WITH_TITLE, LAST,
    // LAST_WITH_TITLE.
    return when {
        isHeadOfMessages && !isLastMessage &&
                isPartOfGroup(
                    currentMessage,
                    nextMessage
                ) -> {
            MessageBubbleState.SIMPLE_WITH_TITLE
        }
        // The final message of the list stands alone when it does not group with the message
        // before it.
        !isHeadOfMessages && isLastMessage &&
                !isPartOfGroup(
                    previousMessage,
                    currentMessage
                ) -> {
            MessageBubbleState.LAST_WITH_TITLE
        }
        // A head that opens no group (alone, or followed by another owner's message or one more
        // than three minutes later) stands alone.
        isHeadOfMessages -> MessageBubbleState.LAST_WITH_TITLE
        // A middle message that does not continue the previous run but groups with the next one
        // opens a new run.
        isUniqueMessage && !isPartOfGroup(
            previousMessage,
            currentMessage
        ) && isPartOfGroup(
            currentMessage,
            nextMessage
        ) -> {
            MessageBubbleState.SIMPLE_WITH_TITLE
        }
        // A middle message that groups with neither neighbour stands alone.
        isUniqueMessage && !isPartOfGroup(
            previousMessage,
            currentMessage
        ) && !isPartOfGroup(
            currentMessage,
            nextMessage
        ) -> {
            MessageBubbleState.LAST_WITH_TITLE
        }
        // A final message that groups with the one before it closes that run.
        !isHeadOfMessages && isLastMessage && isPartOfGroup(
            previousMessage,
            currentMessage
        ) -> {
            MessageBubbleState.LAST
        }
        // A middle message that continues the previous run but does not group with the next one
        // closes the run.
        isUniqueMessage && isPartOfGroup(
            previousMessage,
            currentMessage
        ) && !isPartOfGroup(
            currentMessage,
            nextMessage
        ) -> {
            MessageBubbleState.LAST
        }
        else -> MessageBubbleState.SIMPLE
    }
}

private fun isPartOfGroup(
    firstMessage: ChatMessage,
    secondMessage: ChatMessage
): Boolean {
    // Two messages group when the owner matches, differenceInDays from the first to the second is
    // at most 0, and the gap truncated to whole minutes is at most 3. Example: 3 min 59 s
    // truncates to 3 and still groups; 4 min 0 s does not. A second message dated earlier gives a
    // negative gap, which passes the minute test.
    return firstMessage.ownerId == secondMessage.ownerId
            && differenceInDays(secondMessage.date, firstMessage.date) <= 0
            && TimeUnit.MILLISECONDS.toMinutes(
        secondMessage.date.time - firstMessage.date.time
    ) <= 3L // 3 minutes
}

/**
 * Mapping  linked users.
 * */

private fun List<ChatUser>.toLinkedUsers(): List<LinkedUser> {
    return this.map { LinkedUser(it.id, it.riesId, it.name) }
}

fun Chat.ChatType.toChatType(): ChatType {
    // Only CLIENT_REALTOR counts as a single chat; every other chat type maps to GROUP.
    return when (this) {
        Chat.ChatType.CLIENT_REALTOR -> {
            ChatType.SINGLE
        }
        else -> {
            ChatType.GROUP
        }
    }
}

/**
 * ACTIVE displays as DELIVERED. Any state other than READ, DELIVERED and ACTIVE, including ERROR,
 * shows no indicator.
 */
fun ChatMessage.MessageState.toMessageIndicatorState(): MessageIndicatorState =
    when(this) {
        ChatMessage.MessageState.READ -> {
            MessageIndicatorState.READ
        }
        ChatMessage.MessageState.DELIVERED -> {
            MessageIndicatorState.DELIVERED
        }
        ChatMessage.MessageState.ACTIVE -> {
            MessageIndicatorState.DELIVERED
        }
        else -> MessageIndicatorState.NONE
    }

fun List<UserActivityStatus>.toUi(resourceManager: ResourceManager, chatType: ChatType): String{
    // No typers gives the empty string, which toMessageCardElement reads as nobody typing. Two or
    // more typers give the count string.
    return when(size){
        0 -> String.empty()
        1 -> {
            if (chatType == ChatType.SINGLE){
                resourceManager.getString(R.string.shared_typing)
            }else{
                // In groups the name is split on single spaces, and the second word is used when
                // there are several words, otherwise the first. Example: "First Second" gives
                // "Second", and "First" gives "First".
                val fullName = first().userName.split(" ")
                resourceManager.getString(
                    R.string.shared_x_user_type,
                    when {
                        fullName.isEmpty() -> String.empty()
                        fullName.size > 1 -> fullName[1]
                        else -> fullName[0]
                    }
                )
            }
        }
        else -> {
            resourceManager.getString(R.string.shared_x_users_type, this.size)
        }
    }
}

fun lastActivityToUi(lastActivity: Date, resourceManager: ResourceManager): String {
    val currentTime = System.currentTimeMillis()
    val lastTime = lastActivity.time
    // The difference in milliseconds between the device clock and the last activity.
    val time = currentTime - lastTime
    // Only activity from today gets a relative text; earlier days show the date as day.month.year.
    return if (DateUtils.isToday(lastTime)) {
        when {
            // Up to one minute reads as 1 minute, under an hour shows whole minutes truncated, and
            // from exactly one hour on shows whole hours truncated. Example: 90 minutes gives 1
            // hour, and 59 min 59 s gives 59 minutes.
            time <= TimeUnit.MINUTES.toMillis(1) -> {
                resourceManager.getString(R.string.shared_was_online_minutes_ago, 1)
            }
            time > TimeUnit.MINUTES.toMillis(1) && time < TimeUnit.HOURS.toMillis(1) -> {
                resourceManager.getString(
                    R.string.shared_was_online_minutes_ago,
                    TimeUnit.MILLISECONDS.toMinutes(time)
                )
            }
            else -> {
                resourceManager.getString(
                    R.string.shared_was_online_hours_ago,
                    TimeUnit.MILLISECONDS.toHours(time)
                )
            }
        }
    } else {
        val formattedDate = convertBySDF(lastActivity, "d.MM.yyyy")
        resourceManager.getString(
            R.string.shared_was_online_on,
            formattedDate
        )
    }
}

fun List<ChatUser>.toMembersElements(
    userId: Long,
    resourceManager: ResourceManager
): List<MemberElement> {
    // The current user is left out of the member list.
    return this
        .filter { it.id != userId }
        .map {
            MemberElement(
                id = it.id,
                fio = it.name,
                department = when (it.type) {
                    // Employees show their description in the department field; every other member
                    // type shows the localized client label.
                    UserInfo.MemberType.EMPLOYEE -> it.description
                    else -> resourceManager.getString(R.string.shared_client)
                },
                avatar = it.avatar
            )
        }
}

fun String.checkMemberInSentMessage(members: List<ChatUser>): Pair<String, List<Long>?> {
    // Formatting a message and extracting the users marked in the message and their IDs.
    var resultMessage = this
    // Matches "@" followed by at least two word characters, at the start of the text or after
    // whitespace. The trim below drops the whitespace.
    val regexFormattedUsers = "(^|\\s)@([\\w\\d_]{2,})"
    val formattedMentionsList = regexFormattedUsers.toRegex().findAll(this).map {
        it.value.trim()
    }.toList()
    val mentionsToReplace = mutableListOf<Pair<String, String>>()
    val draftsMentionsIdsList =
        formattedMentionsList.map { mention ->
            val value = mention.replace("_", " ").replace("@", "")
            val userId = members.find { it.name == value }?.id
            if (userId != null){
                mentionsToReplace.add(Pair("@echatUserId:$userId", mention))
            }
            userId
        }.filterNotNull()
    mentionsToReplace.forEach {
        // Each replacement ignores case and replaces every occurrence. Example: "hi @First_Second"
        // with that member's id 42 becomes "hi @echatUserId:42", with ids [42].
        resultMessage = resultMessage.replace(it.second, it.first, true)
    }
    // The id list is null rather than empty when no mention resolves to a member.
    val draftsIds = if (draftsMentionsIdsList.isNotEmpty()) draftsMentionsIdsList else null
    return Pair(resultMessage, draftsIds)
}

fun String.getEditableText(users: List<ChatUser>): String {
    var resultText = this
    val formattedText = mutableListOf<String>()
    // Matches "@", word characters, a colon and digits, at the start of the text or after
    // whitespace.
    val regex = "(^|\\s)@[\\w]+:[\\d]+".toRegex()
    val mention = regex.findAll(this).map {
        it.value.trim()
    }.toList()
    mention.forEachIndexed { index, item ->
        val memberId = item.substringAfterLast(":")
        // The member is found by comparing its id as a string with the text after the last colon.
        val member = users.find { it.id.toString() == memberId }
        if (member != null){
            val displayName = member.name.replace(" ", "_")
            // Spaces in the name become underscores, and a leading space is added because the
            // pattern's replacement also removes the whitespace before the token.
            formattedText.add(" @$displayName")
        }
    }
    formattedText.forEachIndexed { index, item ->
        resultText = resultText.replaceFirst(regex, item)
    }
    return resultText
}

private fun checkUserOnlineStatus(
    userId: Long,
    members: List<ChatUser>?
): Boolean {
    // True when at least one member other than the user is online.
    return members
        ?.filter { it.id != userId }
        ?.count { it.online }
        ?.compareTo(0) != 0
}

/**
 * Builds the attachment elements of a message for geolocation, compilation and file messages.
 * */

private fun toAttachment(
    geolocation: GeolocationData?,
    isSentMessage: Boolean,
    messageId: Long,
): List<FileElement> {
    // Returns an empty list when there is no geolocation; otherwise one geo element.
    return geolocation?.let {
        listOf(MessageGeoElement(
            messageId = messageId,
            addressName = geolocation.addressName,
            isSentMessage = isSentMessage
        ))
    }.orEmpty()
}

private fun toAttachment(
    compilation: ChatMessage.CompilationData?,
    messageId: Long
): List<FileElement> {
    // Returns one element with the object ids and comment, or an empty list when there is no
    // compilation.
    return compilation?.let {
        listOf(
            MessageCompilationElement(
                messageId,
                objectIds = it.objectIds,
                comment = it.comment
            )
        )
    }.orEmpty()
}

private fun toAttachments(
    files: List<FileData>,
    isSentMessage: Boolean,
    messageId: Long,
    messageState: ChatMessage.MessageState,
): List<FileElement> {
    // A single file outside the image extensions turns the whole message into file elements. An
    // all-image list, including an empty one, goes to the media grid.
    val fileAttachments = files.find { it.extension !in FileExtensions.IMAGE }
    return when(fileAttachments){
        null -> getMediaAttachment(files, messageId, messageState)
        else -> getFileElements(files, isSentMessage, messageId, messageState)
    }
}

private fun getMediaAttachment(
    files: List<FileData>,
    messageId: Long,
    messageState: ChatMessage.MessageState
): List<FileElement> {
    // The layout depends only on the count. 1 is large; 2 or 4 are medium; 3 is one large then
    // medium; 5 or 8 are two medium then small; 7 is one large then small; 10 is four medium then
    // small; any other count, such as 6, 9 or more than 10, is all small.
    val size = files.size
    return files.mapIndexed { index, file ->
        when (size) {
            1 -> {
                getLargeElement(file, messageId, messageState)
            }
            2, 4 -> {
                getMediumElement(file, messageId, messageState)
            }
            3 -> {
                if (index == 0) {
                    getLargeElement(file, messageId, messageState)
                } else {
                    getMediumElement(file, messageId, messageState)
                }
            }
            5, 8 -> {
                if (index < 2) {
                    getMediumElement(file, messageId, messageState)
                } else {
                    getSmallElement(file, messageId, messageState)
                }
            }
            7 -> {
                if (index == 0) {
                    getLargeElement(file, messageId, messageState)
                } else {
                    getSmallElement(file, messageId, messageState)
                }
            }
            10 -> {
                if (index < 4) {
                    getMediumElement(file, messageId, messageState)
                } else {
                    getSmallElement(file, messageId, messageState)
                }
            }
            else -> {
                getSmallElement(file, messageId, messageState)
            }
        }
    }
}

private fun getLargeElement(
    file: FileData,
    messageId: Long,
    messageState: ChatMessage.MessageState
): MediaLargeElement {
    // Error whenever the message failed, even if the file has a remote URL; Usual with a remote
    // URL; Loading otherwise. The URI prefers the remote URL and falls back to the local one.
    val isLoaded = file.remoteUrl != null
    return MediaLargeElement(
        messageId = messageId,
        state = when {
            isLoaded && messageState != ChatMessage.MessageState.ERROR ->
                AttachmentState.Usual
            messageState == ChatMessage.MessageState.ERROR ->
                AttachmentState.Error
            else ->
                AttachmentState.Loading
        },
        type = AttachedType.Photo,
        fileUri = file.remoteUrl?.toUri() ?: file.localUri,
    )
}

private fun getMediumElement(
    file: FileData,
    messageId: Long,
    messageState: ChatMessage.MessageState
): MediaMediumElement {
    // Same state and URI rules as getLargeElement, in the medium size.
    val isLoaded = file.remoteUrl != null
    return MediaMediumElement(
        messageId = messageId,
        state = when {
            isLoaded && messageState != ChatMessage.MessageState.ERROR ->
                AttachmentState.Usual
            messageState == ChatMessage.MessageState.ERROR ->
                AttachmentState.Error
            else ->
                AttachmentState.Loading
        },
        type = AttachedType.Photo,
        fileUri = file.remoteUrl?.toUri() ?: file.localUri,
    )
}

private fun getSmallElement(
    file: FileData,
    messageId: Long,
    messageState: ChatMessage.MessageState
): MediaSmallElement {
    // Same state and URI rules as getLargeElement, in the small size.
    val isLoaded = file.remoteUrl != null
    return MediaSmallElement(
        messageId = messageId,
        state = when {
            isLoaded && messageState != ChatMessage.MessageState.ERROR ->
                AttachmentState.Usual
            messageState == ChatMessage.MessageState.ERROR ->
                AttachmentState.Error
            else -> AttachmentState.Loading
        },
            type = AttachedType.Photo,
        fileUri = file.remoteUrl?.toUri() ?: file.localUri,
    )
}

private fun getFileElements(
    files: List<FileData>,
    isSentMessage: Boolean,
    messageId: Long,
    messageState: ChatMessage.MessageState
): List<FileElement> {
    val newList = mutableListOf<FileElement>()
    // Only a single file with the exact lowercase extension "gif" becomes a large gif element. Any
    // other list gives one file row per file, with name, extension, size and upload flag.
    val isSingleGif = files.size == 1 && files.first().extension == "gif"
    when (isSingleGif){
        true -> {
            files.forEach { file ->
                val isLoaded = file.remoteUrl != null
                newList.add(
                    MediaLargeElement(
                        messageId = messageId,
                        state = when {
                            isLoaded && messageState != ChatMessage.MessageState.ERROR ->
                                AttachmentState.Usual
                            messageState == ChatMessage.MessageState.ERROR ->
                                AttachmentState.Error
                            else -> {
                                AttachmentState.Loading
                            }
                        },
                        type = AttachedType.Gif,
                        fileUri = file.remoteUrl?.toUri() ?: file.localUri,
                    )
                )
            }
        }
        false -> {
            files.forEach {
                val isLoaded = it.remoteUrl != null
                newList.add(MessageFileElement(
                    messageId = messageId,
                    fileUri = it.remoteUrl?.toUri() ?: it.localUri,
                    state = when {
                        isLoaded && messageState != ChatMessage.MessageState.ERROR -> AttachmentState.Usual
                        messageState == ChatMessage.MessageState.ERROR -> AttachmentState.Error
                        else -> AttachmentState.Loading
                    },
                    isUploadedToTicket = it.isUploadedToTicket,
                    fileName = it.name,
                    fileExtension = it.extension,
                    fileSize = it.size,
                    isSentMessage = isSentMessage
                ))
            }
        }
    }
    return newList
}

/**
 * Wraps a dimension resource id; formatted uses it for every spacing element it inserts.
 */
private fun getSpacing(height: Int): MessageSpacingElement {
    return MessageSpacingElement(dimenRes = height)
}

/**
 *  Mapping object proposals.
 * */

fun Estate.toCardObjectMiniUi(resourceManager: ResourceManager, currency: Currency): CardObjectMiniUi {
    // NumberFormat.getInstance uses the default locale, so grouping and decimal separators follow
    // the device settings.
    val formatter = NumberFormat.getInstance()
    // The mini card shows the first photo (or none), a price string built from the currency's
    // pattern with the formatted price and symbol (empty when absent), the address and the
    // characteristics text.
    return CardObjectMiniUi(
        objectId = id,
        photoUrl = photoUrls.firstOrNull()?.link,
        price = resourceManager.getString(
            currency.pricePattern,
            formatter.format(currentPrice),
            currency.symbol.orEmpty()
        ),
        address = address(resourceManager, false),
        characteristics = getCharacteristicDescription(resourceManager)
    )
}
