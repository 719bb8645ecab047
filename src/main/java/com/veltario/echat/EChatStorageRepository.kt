/*
 * Stores and reads chats, chat messages and chat users in three ObjectBox boxes, converting
 * entities to domain objects and back. Reads come back as RxJava Single or Observable streams
 * built with RxQuery. Many writes instead run directly on the calling thread or through
 * subscriptions made inside the method. A ChatArg is turned into a chat query: an ExternalUserId
 * is first resolved to an internal user id through the users box. Chats are then joined with their
 * users by filtering on chatMembersInnerIds, and the unread counter on a chat follows message
 * state changes through changeUnreadMessagesCount.
 */
package com.veltario.echat

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.Chat.ChatType
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatMessage.MessageState
import com.core.models.data.chat.echat.ChatMessage.MessageType
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.chat.echat.db.ChatEntity
import com.core.models.data.chat.echat.db.ChatEntity_
import com.core.models.data.chat.echat.db.ChatMessageEntity
import com.core.models.data.chat.echat.db.ChatMessageEntity_
import com.core.models.data.chat.echat.db.ChatUserEntity
import com.core.models.data.chat.echat.db.ChatUserEntity_
import com.core.models.di.EChatHistoryBox
import com.core.models.di.EChatUsersBox
import com.core.models.di.EChatsBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.numbers.orZero
import com.veltario.echat.chats.ChatArg
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date

class EChatStorageRepository(
	@param:EChatsBox private val chatsBox: Box<ChatEntity>,
	@param:EChatHistoryBox private val historyBox: Box<ChatMessageEntity>,
	@param:EChatUsersBox private val usersBox: Box<ChatUserEntity>
) {


	/**
	 * Получаем чат вместе с данными его участников
	 * @param chatArg - параметры поиска чата
	 * @return Single<Chat>, в которую передается указанный в chatArg чат
	 * или onError, если чат не был найден
	 */
	fun getChat(chatArg: ChatArg): Single<Chat> {
		// All users are loaded and then filtered by withUsers. If getOnlyChat finds no chat it
		// fails, and zip passes that error on instead of emitting.
		return Single.zip(
			getOnlyChat(chatArg),
			RxQuery.single(usersBox.query()).map { it.map(ChatUserEntity::toDomain) },
			BiFunction { chat: Chat, users: List<ChatUser> -> chat.withUsers(users) }
		)
	}

	fun getOnlyChat(chatArg: ChatArg): Single<Chat> {
		// defer builds the queries at subscription time, not when the method is called.
		return Single.defer {
			when (chatArg) {
				is ChatArg.ExternalUserId -> {
					// An ExternalUserId becomes an InternalUserId using the first matching user.
					// With no match, first() throws and the Single fails; every other ChatArg goes
					// straight to chatQueryByChatArg.
					return@defer RxQuery
						.single(
							usersQueryByExternalId(chatArg)
						).map { ChatArg.InternalUserId(it.first().id, chatArg.type) }
				}
				else                      -> return@defer Single.just(chatArg)
			}
		}
			.flatMap { RxQuery.single(chatQueryByChatArg(it)) }
			.map { it.first().toDomain() }
	}


	/**
	 * Both boxes are read in full at subscription, and every chat gets its members attached from
	 * the same user list.
	 */
	fun getChats(): Single<List<Chat>> {
		return Single.fromCallable { chatsBox.all }
			.map { it.map(ChatEntity::toDomain) }
			.zipWith(Single.fromCallable { usersBox.all }.map { it.map(ChatUserEntity::toDomain) },
					 BiFunction { chats: List<Chat>, users: List<ChatUser> -> chats.map { it.withUsers(users) } }
			)
	}

	/**
	 * Получаем id всех непрочтенных сообщений, отправленных от второго пользователя (не от userId)
	 */
	fun getUnreadMessages(chatId: Long, userId: Long): Single<List<Long>> {
		// Counts only DELIVERED messages in the chat whose ownerId differs from userId, and
		// returns just their ids.
		return RxQuery.single(
			historyBox.query()
				.equal(ChatMessageEntity_.chatId, chatId).and()
				.equal(ChatMessageEntity_.state, ChatMessage.MessageState.DELIVERED.value.toLong()).and()
				.notEqual(ChatMessageEntity_.ownerId, userId)
		)
			.map { it.map(ChatMessageEntity::id) }
	}

	/**
	 * Fails through first() when no message has this id.
	 */
	fun getMessageById(messageId: Long): Single<ChatMessage> {
		return RxQuery.single(
			historyBox.query().equal(ChatMessageEntity_.id, messageId)
		).map { it.first().toDomain() }
	}

	/**
	 * Each lookup turns its error into an empty list, so a missing chat simply drops out. The
	 * personal chat comes first, then the ticket chat; with only the ticket chat present the
	 * result is a single-element list.
	 */
	fun getChatsForCompilation(userId: Long, clientLkId: Long, ticketId: Long): Single<List<Chat>> {
		return Single.zip(
			getChat(ChatArg.TicketChat(UserInfo.UserFrom.REALTOR, userId, ticketId)).map { listOf(it) }.onErrorReturn { listOf() },
			getChat(ChatArg.ExternalUserId(UserInfo.UserFrom.CLIENT, clientLkId, ChatType.CLIENT_REALTOR)).map { listOf(it) }.onErrorReturn { listOf() },
			BiFunction { group: List<Chat>, personal: List<Chat> -> listOf(personal, group).flatten() }
		).onErrorReturn { listOf() }
	}

	/**
	 * Any error from getOnlyChat, including chat not found, becomes false.
	 */
	fun haveChat(chatArg: ChatArg): Single<Boolean> {
		return getOnlyChat(chatArg)
			.map { true }
			.onErrorResumeNext { Single.just(false) }
	}

	/**
	 * Emits again whenever the chat or any user changes. distinctUntilChanged drops combined
	 * values equal to the previous one.
	 */
	fun observeChat(chatArg: ChatArg): Observable<Chat> {
		return Observable.combineLatest(
			observeOnlyChat(chatArg),
			RxQuery
				.observable(
					usersBox.query()
				).map { it.map(ChatUserEntity::toDomain) },
			BiFunction { chat: Chat, users: List<ChatUser> -> chat.withUsers(users) }
		).distinctUntilChanged()
	}

	/**
	 * Emits the list of ACTIVE messages again each time the query result changes.
	 */
	fun observeActiveMessages(): Observable<List<ChatMessage>> {
		return RxQuery
			.observable(
				historyBox.query()
					.equal(ChatMessageEntity_.state, ChatMessage.MessageState.ACTIVE.value.toLong())
			)
			.map { it.map { msg -> msg.toDomain() } }
	}

	/**
	 * Получаем отслеживаемый объект, который следит за изменением истории чата. Если БД изменяется, в поток также будет
	 * передано обновление
	 * @param chatArg - параметры поиска чата
	 * @return Observable<Chat> в который передается найденный по chatArg чат с историей и участниками;
	 * если чат не найден, ничего не передается
	 */
	fun observeHistory(chatArg: ChatArg): Observable<Chat> {
		// switchMap drops the history stream of the previous chat value as soon as a new,
		// different chat value arrives.
		return observeOnlyChat(chatArg)
			.distinctUntilChanged()
			.switchMap(this::observeHistoryForChat)
			.distinctUntilChanged()
	}

	/**
	 * Устанавливаем сообщениям с переданными id состояние state. Если сообщения помечаются как прочитанные, то
	 * уменьшаем счетчик непрочитанных сообщений в чате на число доставленных сообщений не от userId
	 * @param messageIds - id сообщений, состояние которых меняется
	 * @param state - новое состояние сообщение
	 */
	fun setMessageStateById(messageIds: List<Long>, state: Int, userId: Long) {
		// Runs on its own subscription and returns nothing. Only the first message's chatId is
		// adjusted, so all ids are expected to belong to one chat.
		RxQuery.single(
			historyBox.query()
				.`in`(ChatMessageEntity_.id, messageIds.toLongArray())
		)
			.doOnSuccess { list ->
				val changeMessages = list.count {
					// Counts only DELIVERED to READ transitions of messages from others. Example:
					// three ids, two delivered from the companion and one own, lower the counter
					// by 2.
					it.state == MessageState.DELIVERED.value &&
							state == MessageState.READ.value && it.ownerId != userId
				}
				// With an empty result the count is 0, so first() is never reached.
				if (changeMessages > 0) {
					changeUnreadMessagesCount(list.first().chatId, -changeMessages)
				}
			}
			.map { it.map { item -> item.copy(state = state) } }
			.flatMapCompletable { Completable.fromAction { historyBox.put(it) } }
			.subscribeBy()
	}

	/**
	 * Only the first message with this iid is updated. A missing message makes first() fail, and
	 * the empty onError discards that failure.
	 */
	fun setMessageStateByIid(messageIid: Long, state: Int) {
		RxQuery.single(
			historyBox.query().equal(ChatMessageEntity_.iid, messageIid)
		)
			.map { it.first() }
			.map { it.copy(state = state) }
			.flatMapCompletable { Completable.fromAction { historyBox.put(it) } }
			.subscribeBy(onError = {})
	}

	/**
	 * Очищаем все чаты, сообщения и пользователей в хранилище
	 */
	fun clearCache(): Completable {
		return Completable.fromAction {
			chatsBox.removeAll()
			historyBox.removeAll()
			usersBox.removeAll()
		}
	}

	/**
	 * Returns silently for an unknown user. A null lastActivity keeps the stored date, and online
	 * is true only for the ONLINE status value.
	 */
	fun changeUserActivityStatus(userId: Long, status: Int, lastActivity: Long?) {
		val current = usersBox.get(userId) ?: return
		val last: Date? =
			if (lastActivity != null) Date(lastActivity) else current.lastActivity
		val newUserState = current.copy(
			online = status == UserInfo.ActivityStatus.ONLINE.value,
			lastActivity = last
		)
		usersBox.put(newUserState)
	}

	/**
	 * Изменяем счетчик непрочитанных сообщений чата на change, не опуская его ниже нуля
	 * @param chatId - id чата, счетчик которого меняется
	 */
	fun changeUnreadMessagesCount(chatId: Long, change: Int) {
		// fromCallable with no scheduler runs synchronously on subscribe, so the read, change and
		// put all happen while the lock is held. Example: a count of 1 with change -3 becomes 0. A
		// missing chat makes the Single fail, and the empty error handler discards it.
		synchronized(this) {
			Single.fromCallable { chatsBox.get(chatId) }
				.map { it.copy(unreadMessagesCount = (it.unreadMessagesCount + change).coerceAtLeast(0)) }
				.doOnSuccess { chatsBox.put(it) }
				.subscribe({}, {})
		}
	}


	/**
	 * Returns the id from put, or null when the chat does not exist. The state argument is written
	 * to the type field.
	 */
	fun changeChat(chatId: Long, name: String, image: String, state: Int): Long? {
		val old = chatsBox.get(chatId)
		return old?.let {
			chatsBox.put(
				old.copy(
					type = state,
					name = name,
					imageUrl = image
				)
			)
		}
	}

	/**
	 * If the chat is missing, members stays null and nothing is stored. userId is appended without
	 * checking whether it is already present.
	 */
	fun memberNew(userId: Long, chatId: Long) {
		val members = chatsBox.get(chatId)
			?.chatMembersInnerIds?.toMutableList()
		members?.add(userId)
		val old = chatsBox.get(chatId)
		old?.let {
			chatsBox.put(
				old.copy(
					chatMembersInnerIds = members
				)
			)
		}
	}

	/**
	 * MutableList.remove deletes only the first occurrence of userId.
	 */
	fun memberRemove(userId: Long, chatId: Long) {
		val members = chatsBox.get(chatId)
			?.chatMembersInnerIds?.toMutableList()
		members?.remove(userId)
		val old = chatsBox.get(chatId)
		old?.let {
			chatsBox.put(
				old.copy(
					chatMembersInnerIds = members
				)
			)
		}
	}

	fun removeChat(chatId: Long): Boolean {
		return chatsBox.remove(chatId)
	}

	fun getAllUsers(): List<ChatUser> {
		return usersBox.all.map { it.toDomain() }.filterNotNull()
	}

	/*
	  Возвращает список уникальных идентификаторов связанных пользователей из всех сообщений
	 */
	fun getLinkedUsersIds(): List<Long> {
		// Each message contributes its linkedUsers, or an empty list when that is null. Example:
		// [1,2], [2,3] and null give [1,2,3].
		val list = mutableListOf<List<Long>>()
		historyBox.all.forEach {
			val ids: MutableList<Long>? = it.linkedUsers?.toMutableList()
			if (ids != null) {
				list.add(ids)
			} else {
				list.add(mutableListOf<Long>())
			}
		}
		// The size check is needed because reduce throws on an empty list.
		return if (list.size > 0) {
			list.reduce { acc, item -> (acc + item).toList() }.distinct()
		} else {
			listOf()
		}
	}

	fun saveSendMessage(message: ChatMessage): Long {
		return historyBox.put(message.toDb())
	}

	fun saveSendMessage(messages: List<ChatMessage>) {
		val list = messages.map { it.toDb() }.toMutableList()
		historyBox.put(list)
	}

	fun saveEditedMessage(id: Long, type: MessageType, message: String, linkedUsers: List<Long>?) {
		// Finds the message by id and replaces its type, text and linkedUsers, storing null
		// linkedUsers as given. With no match an empty list is put.
		historyBox.query().equal(ChatMessageEntity_.id, id).build().use { it.find() }.map {
			it.copy(type = type.value, text = message, linkedUsers = linkedUsers)
		}.apply { historyBox.put(this) }
	}

	/**
	 * Преобразуем чат в чат с данными пользователей (а не только с id)
	 */
	private fun Chat.withUsers(users: List<ChatUser>) =
		this.copy(
			chatUsers = users.filter { this.chatMembersInnerIds?.contains(it.id) ?: false }
		)


	/**
	 * Возвращает Observable, который передает найденный по chatArg чат
	 */
	private fun observeOnlyChat(chatArg: ChatArg): Observable<Chat> {
		// Unlike getOnlyChat, empty results are filtered out, so nothing is emitted until the user
		// and chat exist. switchMap rebuilds the chat query whenever user resolution changes.
		return Observable.defer {
			when (chatArg) {
				is ChatArg.ExternalUserId -> {
					val query = usersQueryByExternalId(chatArg)
					return@defer RxQuery
						.observable(
							query
						)
						.filter { it.isNotEmpty() }
						.map { ChatArg.InternalUserId(it.first().id, chatArg.type) }
				}
				else                      -> return@defer Observable.just(chatArg)
			}
		}
			.switchMap { RxQuery.observable(chatQueryByChatArg(it)) }
			.filter { it.isNotEmpty() }
			.map { it.first().toDomain() }
	}


	/**
	 * Создаем запрос для offline хранилища, который нам вернет чат для нужного нам существующего пользователя
	 * @return - Query
	 */
	private fun chatQueryByChatArg(chatArg: ChatArg): QueryBuilder<ChatEntity> {
		// InternalUserId matches on companion and chat type. TicketChat matches on the TICKET type
		// and relationId and ignores its user fields. An ExternalUserId must be resolved before
		// reaching here, otherwise this throws.
		val query = chatsBox.query()
		when (chatArg) {
			is ChatArg.InternalUserId -> query.equal(ChatEntity_.companionInnerId, chatArg.innerUserId).and()
				.equal(ChatEntity_.type, chatArg.type.value.toLong())
			is ChatArg.TicketChat     -> query.equal(ChatEntity_.type, ChatType.TICKET.value.toLong()).and()
				.equal(ChatEntity_.relationId, chatArg.ticketId)
			is ChatArg.ChatId         -> query.equal(ChatEntity_.id, chatArg.id)
			else                      -> throw IllegalArgumentException("Invalid chatArg $chatArg")
		}
		return query
	}

	private fun usersQueryByExternalId(chatArg: ChatArg.ExternalUserId): QueryBuilder<ChatUserEntity> {
		val query = usersBox.query()
		// For any other userFrom no condition is added, so the query matches every user.
		when (chatArg.userFrom) {
			UserInfo.UserFrom.INNER_CHAT -> query.equal(ChatUserEntity_.id, chatArg.userId)
			UserInfo.UserFrom.CLIENT     -> query.equal(ChatUserEntity_.lkId, chatArg.userId)
			UserInfo.UserFrom.REALTOR    -> query.equal(ChatUserEntity_.riesId, chatArg.userId)
			else                         -> {}
		}
		return query
	}

	/**
	 * Закидываем в базу чаты вместе со всеми сообщениями из их истории
	 * @param chats - список чатов, которые нужно записать в базу
	 */
	fun putChats(userId: Long, chats: List<Chat>) {
		// Merges all chat histories and removes duplicates by equality; messages are saved before
		// the chats.
		val history = chats.map { it.history }.let {
			if (it.size > 0) {
				it.reduce { acc, item -> (acc + item).toList() }.distinct()
			} else {
				listOf()
			}
		}
		putMessages(history)
		chatsBox.put(chats.map { it.toDb(userId) })
	}

	fun putUsers(users: List<ChatUser>) {
		usersBox.put(users.map { it.toDb() })
	}

	fun clearUsers(): Completable = Completable.fromAction {
		usersBox.removeAll()
	}

	fun existsUser(innerId: Long): Boolean = usersBox.get(innerId)
		?.run {
			// True only for a stored user with a positive lkId or riesId; orZero treats null as 0.
			lkId.orZero() > 0 || riesId.orZero() > 0
		} ?: false

	/**
	 * Находим все активные сообщения и отмечаем их как сообщения с ошибкой
	 */
	fun markActiveTextMessagesAsError(): Completable {
		// Turns every ACTIVE message into ERROR, whatever its message type.
		return RxQuery.single(
			historyBox.query()
				.equal(
					ChatMessageEntity_.state,
					ChatMessage.MessageState.ACTIVE.value.toLong()
				)
		).map { messages ->
			messages.map { item -> item.copy(state = MessageState.ERROR.value) }
		}.flatMapCompletable {
			Completable.fromAction {
				historyBox.put(it)
			}
		}
	}

	/**
	 * Удаляем из чата все сообщения, отправленные с ошибкой
	 */
	fun removeErrorMessages(chatId: Long): Completable {
		// Deletes by the ids found, so only ERROR messages of this chat are removed.
		return RxQuery.single(
			historyBox.query()
				.equal(ChatMessageEntity_.chatId, chatId).and()
				.equal(ChatMessageEntity_.state, ChatMessage.MessageState.ERROR.value.toLong())
		)
			.map { it.map(ChatMessageEntity::id) }
			.doOnSuccess { historyBox.removeByIds(it) }
			.ignoreElement()
	}

	/**
	 * The query orders by date, and the sort then puts other states first, ERROR second and ACTIVE
	 * last, each group by date. Example: delivered at 10, active at 5 and error at 7 come out as
	 * delivered, error, active. Users are limited to the chat's members.
	 */
	private fun observeHistoryForChat(chat: Chat): Observable<Chat> {
		val history = historyBox.query()
			.equal(ChatMessageEntity_.chatId, chat.id)
			.order(ChatMessageEntity_.date)
		return Observable.combineLatest(
			RxQuery.observable(
				history
			),
			RxQuery.observable(
				usersBox.query().`in`(ChatUserEntity_.id, chat.chatMembersInnerIds.orEmpty().toLongArray())
			),
			BiFunction { it: List<ChatMessageEntity>, users: List<ChatUserEntity> ->
				return@BiFunction chat
					.copy(
						chatUsers = users.map { user -> user.toDomain() },
						history = it.map { chatMessage -> chatMessage.toDomain() }.sortedWith(
							compareBy<ChatMessage> {
								when (it.state) {
									MessageState.ERROR  -> 1
									MessageState.ACTIVE -> 2
									else                -> 0
								}
							}.thenBy { it.date })
					)
			}
		)
	}

	/**
	 * Every stored message goes through MarkFilesUploadedToTicket and the whole box is written
	 * back.
	 */
	fun putFilesTicketStatuses(loadedFiles: List<String>): Completable {
		return Single
			.fromCallable {
				historyBox.all
			}
			.map { items ->
				items.map(MarkFilesUploadedToTicket(loadedFiles))
			}
			.flatMapCompletable { items ->
				Completable
					.fromAction {
						historyBox.put(items)
					}
			}
	}

	/**
	 * Сохраняем сообщения в хранилище, оставляя уже сохраненным сообщениям их внутренний id (iid)
	 * @param messages - сообщения которые нужно сохранить
	 * @return id переданных сообщений, которые больше нуля
	 */
	fun putMessages(messages: List<ChatMessage>): List<Long> {
		// Messages with a null or non-positive id are left out of the lookup and of the returned
		// ids, but they are still saved.
		val ids = messages.filter { it.id.orZero() > 0 }.map { it.id.orZero() }
		val list = historyBox.query()
			.`in`(ChatMessageEntity_.id, ids.toLongArray())
			.build().use { it.find() }
			.let { old ->
				messages.map {
					// A message already stored under the same id keeps its stored iid. Example:
					// incoming id 42 stored with iid 7 is saved with iid 7.
					val inner = old.firstOrNull { old -> old.id == it.id }?.iid
					it.copy(iid = inner ?: it.iid)
				}
			}
		historyBox.put(list.map { it.toDb() })
		return ids
	}

	fun putSettings(chatSettings: ChatSettings): Completable {
		return Single
			.fromCallable {
				// When the chat is missing, the callable returns null and the Completable fails.
				chatsBox[chatSettings.chatId]
			}
			.flatMapCompletable { chat ->
				Completable.fromAction { chatsBox.put(chat.copy(settings = chatSettings)) }
			}
	}
}
