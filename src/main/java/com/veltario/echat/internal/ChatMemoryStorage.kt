/*
 * Holds chat state in memory: user info, city chat settings, typing statuses and a fresh-page
 * stamp per chat id. Each list sits in a BehaviorRelay seeded with an empty list, which keeps
 * value!! non-null. Writers read the current list, change it, then accept it back, and observe
 * methods map each emitted list to a filtered view. The fresh-page map is a plain map with no
 * observers.
 */
package com.veltario.echat.internal

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.UserActivityStatus
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.numbers.orZero
import com.veltario.echat.chats.ChatCitySettings
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Single

internal class ChatMemoryStorage {
    private val usersInfoRelay = BehaviorRelay.createDefault<List<UserInfo>>(emptyList())

    private val chatCitySettingsRelay = BehaviorRelay.createDefault<List<ChatCitySettings>>(emptyList())

    private var usersTypingStatusesRelay = BehaviorRelay.createDefault<MutableList<UserActivityStatus>>(mutableListOf())

    private val freshPages = mutableMapOf<Long, Long>()

    /**
     * Returns the stamp previously stored for the chat, or null if there was none.
     */
    fun setFreshPage(chatId: Long, freshStamp: Long): Long? =
        freshPages.put(chatId, freshStamp)
    fun getFreshPage(chatId: Long) =
        freshPages[chatId].orZero()

    /**
     * Because this is a BehaviorRelay, a new subscriber gets the current filtered list at once and
     * then every later change.
     */
    fun observeUsersTypingStatusesByChatId(chatId: Long) =
        usersTypingStatusesRelay
            .map { list ->
                list.filter { it.chatId == chatId }
            }

    fun clearUsersTypingStatuses() {
        val statuses = usersTypingStatusesRelay.value!!.toMutableList()
        statuses.clear()
        usersTypingStatusesRelay.accept(statuses)
    }

    /**
     * Does nothing if userId is not in users. Otherwise it replaces the status of the existing
     * (userId, chatId) entry, or appends a new entry.
     */
    fun setUserTypingStatus(users: List<ChatUser>, userId: Long, status: Int, chatId: Long) {
        val user = users.firstOrNull { it.id == userId } ?: return
        // the current list is updated in place and emitted again
        val statuses = usersTypingStatusesRelay.value!!
        statuses.firstOrNull { it.userId == userId && it.chatId == chatId }?.let {
            statuses[statuses.indexOf(it)] = statuses[statuses.indexOf(it)].copy(userStatus = status)
        } ?: statuses.add(
            UserActivityStatus(chatId, user.id, user.name, status)
        )
        usersTypingStatusesRelay.accept(statuses)
    }

    /**
     * The id field compared depends on userFrom. If nothing matches, a plain Exception is thrown.
     */
    fun getUserInfo(userFrom: UserInfo.UserFrom, id: Long) =
        usersInfoRelay.value!!.firstOrNull {
            when (userFrom) {
                UserInfo.UserFrom.INNER_CHAT -> it.id == id
                UserInfo.UserFrom.CLIENT -> it.lkId == id
                UserInfo.UserFrom.REALTOR -> it.riesId == id
            }
        } ?: throw Exception("User not found")

    /**
     * Upserts by id. Replaced entries move to the end: with [1, 2] stored and [2', 3] given, the
     * result is [1, 2', 3].
     */
    fun putUsersInfo(info: List<UserInfo>) {
        val users = usersInfoRelay.value!!.toMutableList()
        val ids = info.map { it.id }
        users.removeAll { ids.contains(it.id) }
        users.addAll(info)
        usersInfoRelay.accept(users)
    }

    fun setSettings(settings: List<ChatCitySettings>) {
        val data = chatCitySettingsRelay.value!!.toMutableList()
        // An entry is replaced when both type and cityId match an incoming setting.
        data.removeAll { p -> settings.any { s -> s.type == p.type && s.cityId == p.cityId } }
        data.addAll(settings)
        chatCitySettingsRelay.accept(data)
    }

    /**
     * Reads the relay when the Single is subscribed, not when this method is called.
     */
    fun getSettings(cityId: Long, chatTypes: List<Chat.ChatType>): Single<List<ChatCitySettings>> =
        Single.fromCallable {
            chatCitySettingsRelay.value!!.filter { i ->
                i.cityId == cityId && chatTypes.contains(i.type)
            }
        }

    /**
     * Unlike getSettings, this keeps emitting a filtered list after every setSettings.
     */
    fun observeSettings(cityId: Long, chatTypes: List<Chat.ChatType>): Observable<List<ChatCitySettings>> =
        chatCitySettingsRelay.map { list ->
            list.filter { it.cityId == cityId && chatTypes.contains(it.type) }
        }
}
