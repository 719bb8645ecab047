/*
 * Wraps chat server operations as RxJava Single and Completable calls. Most methods follow one
 * path: build an EPacket from a PacketCode and a payload tuple, encode it as the bytes body of a
 * POST through eHttp, cast the reply payload to the expected tuple type, and map it to domain
 * models with the to* extension mappers. Fetching the related entries by ticket id and uploading
 * files use the plain http client with REST paths instead. Some methods turn particular failures
 * into fallback results: empty lists, default users, or normal completion.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMember
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.ticket.documents.UploadDocumentResponse
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.file.FileHelper
import com.veltario.echat.chats.ChatCitySettings
import com.veltario.echat.chats.toDomain
import com.veltario.echat.di.EChatHttp
import com.veltario.echat.internal.toChat
import com.veltario.echat.internal.toChatUser
import com.veltario.echat.internal.toMessage
import com.veltario.echat.internal.toTuple
import com.veltario.echat.internal.toUserInfo
import com.veltario.echat.internal.toUserMoreInfo
import com.veltario.echat.user.GetUserAvailable
import com.veltario.esocket.Tuple.ChatCoordsTuple
import com.veltario.esocket.Tuple.ChatRelationTuple
import com.veltario.esocket.Tuple.ChatSettingsRequestTuple
import com.veltario.esocket.Tuple.ChatTypeSettingsTuple
import com.veltario.esocket.Tuple.ChatUserMoreInfoTuple
import com.veltario.esocket.Tuple.ChatUserTuple
import com.veltario.esocket.Tuple.ChatsListItemTuple
import com.veltario.esocket.Tuple.CreateChatTuple
import com.veltario.esocket.Tuple.EditMessageTuple
import com.veltario.esocket.Tuple.GetHistoryTuple
import com.veltario.esocket.Tuple.GetUserAvailableTuple
import com.veltario.esocket.Tuple.MessageItemTuple
import com.veltario.esocket.Tuple.MessageSentTuple
import com.veltario.esocket.Tuple.SearchMessages
import com.veltario.esocket.Tuple.SendMessageTuple
import com.veltario.esocket.Tuple.SentUserStatusTuple
import com.veltario.esocket.Tuple.SetMessageStateTuple
import com.veltario.esocket.Tuple.UserAvailableTuple
import com.veltario.esocket.packet.EPacket
import com.veltario.esocket.packet.PacketCode
import com.veltario.models.data.chatticket.ChatTicketResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import network.Http
import network.dsl.bytesBody
import okhttp3.MediaType.Companion.toMediaType

/**
 * eHttp is the Http instance qualified by EChatHttp and carries every packet call; http is the
 * unqualified client used only for the REST paths.
 */
class EChatRepository(
    @EChatHttp private val eHttp: Http,
    internal val fileHelper: FileHelper,
    private val http: Http,
) {

    /**
     * The payload cast runs inside map, so a reply of another shape fails there, and onErrorReturn
     * turns it into an empty list just like a network error; every tuple is tagged with the
     * requested cityId.
     */
    fun getChatSettings(cityId: Long): Single<List<ChatCitySettings>> = eHttp.post<Single<EPacket>> {
        bytesBody(EPacket(PacketCode.GET_SETTINGS_CHAT_TYPES, ChatSettingsRequestTuple(cityId)).encodeForHttp())
    }
        .map { it.payload as List<ChatTypeSettingsTuple> }
        .map { it.map { tuple -> tuple.toDomain(cityId) } }
        .onErrorReturn { emptyList() }

    fun getChats() = eHttp.post<Single<EPacket>> {
        // The payload is the ALLOWED_CHATS_TYPE_VALUE constant, so the caller cannot choose which
        // chat types are listed.
        bytesBody(EPacket(PacketCode.GET_CHATS, Chat.ChatType.ALLOWED_CHATS_TYPE_VALUE).encodeForHttp())
    }
        .map { it.payload as List<ChatsListItemTuple> }
        // A "Not found" error is treated as an empty chat list
        .onErrorResumeNext {
            // The message must match exactly; any other error, including a failed payload cast, is
            // rethrown, and failures in toChat come after this step and are never recovered.
            if (it.message == "Not found") Single.just(emptyList()) else Single.error(it)
        }
        .map { it.map { tuple -> tuple.toChat() } }

    /**
     * Requests at most 50 messages, using date.time (epoch milliseconds) as the stamp; unlike
     * getChatSettings there is no fallback, so errors reach the subscriber.
     */
    fun getHistory(chatId: Long, date: Date) = eHttp.post<Single<EPacket>> {
        bytesBody(
            EPacket(
                code = PacketCode.GET_HISTORY,
                payload = GetHistoryTuple(
                    chatId = chatId,
                    stamp = date.time,
                    limit = 50
                )
            ).encodeForHttp()
        )
    }
        .map { it.payload as List<MessageItemTuple> }
        .map { it.map { messageItemTuple -> messageItemTuple.toMessage() } }

    /**
     * The id list itself is the payload, with no wrapping tuple.
     */
    fun getUsers(innerUsersIds: List<Long>) = eHttp.post<Single<EPacket>> {
        bytesBody(EPacket(PacketCode.GET_USERS, innerUsersIds).encodeForHttp())
    }
        .map { it.payload as List<ChatUserTuple> }
        .map { it.map { user -> user.toChatUser() } }

    /**
     * limit and offset are passed through unchanged, so paging is entirely up to the caller.
     */
    fun searchMessages(query: String, limit: Int, offset: Int) = eHttp.post<Single<EPacket>> {
        bytesBody(
            EPacket(
                code = PacketCode.SEARCH_MESSAGES,
                payload = SearchMessages(
                    query = query,
                    limit = limit,
                    offset = offset
                )
            ).encodeForHttp()
        )
    }.map { it.payload as List<MessageItemTuple> }
        .map { it.map { messageItemTuple -> messageItemTuple.toMessage() } }

    /**
     * One tuple is built per requested user, in input order, from its source value and external
     * id.
     */
    internal fun getUserAvailable(users: List<GetUserAvailable>) = eHttp.post<Single<EPacket>> {
        bytesBody(
            EPacket(
                code = PacketCode.GET_USER_AVAILABLE,
                payload = users.map {
                    // On any error each requested id gets UserInfo.defaultUser, so a failed call
                    // still yields exactly one entry per input; a successful one has as many
                    // entries as the server returns.
                    GetUserAvailableTuple(
                        type = it.from.value,
                        externalId = it.id
                    )
                }
            ).encodeForHttp()
        )
    }
        .map { (it.payload as List<UserAvailableTuple>).map { user -> user.toUserInfo() } }
        .onErrorReturn { users.map { UserInfo.defaultUser(it.id) } }

    /**
     * Posted as Completable, so the caller learns only success or failure, never a reply payload.
     */
    fun setMessageState(chatId: Long, messagesIds: List<Long>, state: ChatMessage.MessageState) =
        eHttp.post<Completable> {
            bytesBody(
                EPacket(
                    code = PacketCode.SET_MESSAGE_STATE,
                    payload = SetMessageStateTuple(
                        chatId = chatId,
                        messagesId = messagesIds,
                        state = state.value
                    )
                ).encodeForHttp()
            )
        }

    /**
     * status is forwarded as a raw Int with no validation.
     */
    fun setUserActivityStatus(userId: Long, status: Int, chatId: Long) = eHttp.post<Completable> {
        bytesBody(
            EPacket(
                code = PacketCode.SENT_USER_STATUS,
                payload = SentUserStatusTuple(userId, status, chatId)
            ).encodeForHttp()
        )
    }

    fun sendMessage(
        chatId: Long,
        message: String,
        files: List<FileData>,
        iid: Long,
        linkedUsers: List<Long>?,
        messageRelation: ChatMessage.MessageRelation?,
        geolocationData: GeolocationData?,
        compilationData: ChatMessage.CompilationData?
    ): Single<Long> {
        // Branch order sets precedence: geolocation beats compilation, which beats files, so a
        // message with both geolocation and files is sent as GEO and its files are left out of the
        // payload; TEXT is chosen only when none of the three is present.
        val pair: Pair<Int, Any?> = when {
            geolocationData != null -> ChatMessage.MessageType.GEO.value to geolocationData.toTuple()
            compilationData != null -> ChatMessage.MessageType.COMPILATION.value to compilationData.toTuple()
            files.isEmpty() -> ChatMessage.MessageType.TEXT.value to null
            else -> ChatMessage.MessageType.MEDIA.value to files.map { it.toTuple() }
        }
        // SendMessageTuple takes positional arguments, so the order here must match its
        // constructor; if the reply payload is not a MessageSentTuple or has no messageId, orZero
        // makes the result 0.
        return eHttp.post<Single<EPacket>> {
            bytesBody(
                EPacket(
                    code = PacketCode.SEND_MESSAGE,
                    payload = SendMessageTuple(
                        iid,
                        pair.first,
                        chatId,
                        message,
                        pair.second,
                        linkedUsers,
                        messageRelation?.toTuple()
                    )
                ).encodeForHttp()
            )
        }.map { (it.payload as? MessageSentTuple)?.messageId.orZero() }
    }

    /**
     * The reply packet is dropped by ignoreElement, leaving only completion or error.
     */
    fun editMessage(id: Long, type: ChatMessage.MessageType, message: String, linkedUsers: List<Long>?) =
        eHttp.post<Single<EPacket>> {
            bytesBody(
                EPacket(
                    code = PacketCode.EDIT_MESSAGE,
                    payload = EditMessageTuple(
                        id = id,
                        type = type.value,
                        text = message,
                        linkedUsers = linkedUsers,
                    )
                ).encodeForHttp()
            )
        }.ignoreElement()

    /**
     * The request sends a fixed 0L as its first field and puts cityId into the coordinates tuple;
     * the reply is ignored, so the new chat is not returned.
     */
    fun createChat(
        members: List<ChatMember>,
        cityId: Long,
        type: Chat.ChatType,
        chatRelation: Chat.ChatRelation?
    ) = eHttp.post<Single<EPacket>> {
        bytesBody(
            EPacket(
                code = PacketCode.CREATE_CHAT,
                payload = CreateChatTuple(
                    0L,
                    type = type.value,
                    members = members.map { it.toTuple() },
                    coord = ChatCoordsTuple(1, cityId),
                    entity = chatRelation?.let {
                        // A subType key that is not numeric becomes null through toIntOrNull, and
                        // a missing relation type is sent as null.
                        ChatRelationTuple(
                            type = it.type?.value,
                            id = it.id,
                            subType = it.subType.key.toIntOrNull()
                        )
                    }
                )
            ).encodeForHttp()
        )
    }.ignoreElement()

    /**
     * Uses the plain http client with a GET on a path built from ticketId rather than a packet.
     */
    fun getTicketForChat(ticketId: Long) = http
        .get<Single<ChatTicketResponse>>("v1/echat/$ticketId/child-tickets")
        .map { it.toDomain() }

    /**
     * The safe cast yields null for an unexpected payload, and the following !! then fails the
     * Single with a NullPointerException.
     */
    fun getUserMoreInfo(userId: Long) = eHttp.post<Single<EPacket>> {
        bytesBody(EPacket(code = PacketCode.USER_MORE_INFO_GET, payload = userId).encodeForHttp())
    }
        .map { it.payload as? ChatUserMoreInfoTuple }
        .map { it!!.toUserMoreInfo() }

    /**
     * A null error message is treated as empty, so it never matches the substring check below and
     * is rethrown.
     */
    fun updateChatSettings(chatSettings: ChatSettings) = eHttp.post<Completable> {
        bytesBody(EPacket(PacketCode.USER_CHAT_SETTINGS_SET, chatSettings.toTuple()).encodeForHttp())
    }.onErrorResumeNext {
        // Setting a mute state that is already active is not treated as an error
        if (it.message.orEmpty().contains("Field mute already in status")) Completable.complete()
        else Completable.error(it)
    }

    /**
     * Single.defer builds the media type, arguments and request at each subscription, so every
     * subscriber starts its own upload.
     */
    fun uploadFile(file: FileData) = Single.defer {
        val type = "multipart/form-data".toMediaType()
        val args = arrayOf<Pair<String, Any>>("dir" to "Esoftchat")
        http.post<Single<UploadDocumentResponse>>("v1/upload/Esoftchat") {
            with(fileHelper) {
                // The file is sent as the multipart part named file, with dir passed as an extra
                // argument; on success a copy of the input is returned with remoteUrl set to the
                // returned link and stamp set to the time the response is mapped, while the
                // original FileData is left unchanged.
                multipartArgsBody(file.toUploadFile(), "file", type, *args)
            }
        }
    }
        .map { it.fileLink }
        .map { file.copy(stamp = Date().time, remoteUrl = it) }
}
