package com.quararo.chatriesui.chat.echat

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.ChatUser
import com.core.stuffs.android.collections.putAll
import com.core.stuffs.date.equalWithoutTime
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chat.elements.DateItem
import com.quararo.chatriesui.chat.elements.MessageDividerElement
import com.quararo.chatriesui.chat.extensions.formatted
import com.quararo.chatriesui.chat.extensions.toChatElements
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class EChatPaginator constructor(
    private var requestPage: (Date) -> Single<List<ChatMessage>>,
    private val viewController: ViewController,
) {
    /**
     * Every method defaults to doing nothing, so a controller overrides only what it shows.
     */
    interface ViewController {
        fun showLoader() = Unit
        fun showData(data: List<ChatElement>, chat: Chat) = Unit
        fun scrollToBottom() = Unit
        fun scrollToMessage(messageId: Long?) = Unit
        fun showEmpty() = Unit
        fun showPageLoader() = Unit
        fun showPageLoadingError(error: Throwable) = Unit
    }

    private interface State {
        fun newData(data: List<ChatMessage>) = Unit
        fun error(error: Throwable) = Unit
        fun loadPage() = Unit
        fun restart() = Unit
    }

    // region Fields
    private var currentState: State = EMPTY()
    private var currentPage = 1
    private var currentDate = Date()
    private val messagesCache: MutableList<ChatMessage> = mutableListOf()
    private val currentData: MutableList<ChatMessage> = mutableListOf()
    private var isScrolledToFirstMessage: Boolean = false
    private var disposable: Disposable? = null
    private val chatUsers: MutableList<ChatUser> = mutableListOf()
    private var chat: Chat? = null
    private var ownerId: Long = 0L
    private var freshStamp: Long = 0
    private var firstUnreadMessageId: Long? = null
    // endregion

    // region Private Methods
    private inner class EMPTY : State {
        override fun restart() {
            currentData.clear()
            currentDate = Date()

            when {
                // With a fresh stamp, the first cached page is shown at once and the network
                // refresh follows.
                freshStamp >= 1 -> {
                    currentState = DATA()
                    currentData += messagesCache.take(CHAT_PAGE_SIZE)
                    showCurrentData()
                    loadPage(currentDate)
                }
                else -> {
                    currentState = LOADING()
                    viewController.showLoader()
                    loadPage(currentDate)
                }
            }
        }
    }

    private inner class LOADING : State {

        override fun newData(data: List<ChatMessage>) {
            // A full page means older messages may exist; a shorter one ends history, and ALL_DATA
            // ignores further requests.
            currentState = when (data.size) {
                CHAT_PAGE_SIZE -> DATA()
                else -> ALL_DATA()
            }

            putToCurrentData(data)
            showCurrentData()
        }

        override fun error(error: Throwable) {
            currentState = ERROR_DATA()

            // On failure, the newest cached page is shown instead.
            val list = messagesCache.takeLast(CHAT_PAGE_SIZE)
            putToCurrentData(list)
            showCurrentData()
        }
    }

    private inner class ALL_DATA : State

    private inner class PAGE_LOADING : State {
        override fun newData(data: List<ChatMessage>) {
            currentState = when (data.size) {
                CHAT_PAGE_SIZE -> DATA()
                else -> ALL_DATA()
            }

            putToCurrentData(data)
            showCurrentData()
        }

        override fun error(error: Throwable) {
            currentState = PAGE_LOADING_ERROR()
            viewController.showPageLoadingError(error)
        }
    }

    private inner class DATA : State {
        override fun loadPage() {
            // The next page is requested before the oldest loaded message's date. With no messages
            // or no date, the state does not change.
            currentData.firstOrNull()?.run {
                date?.let {
                    currentState = PAGE_LOADING()
                    viewController.showPageLoader()
                    loadPage(it)
                }
            }
        }
    }

    private inner class ERROR_DATA : State {
        override fun newData(data: List<ChatMessage>) {
            currentState = when (data.size) {
                CHAT_PAGE_SIZE -> DATA()
                else -> ALL_DATA()
            }
            putToCurrentData(data)
            showCurrentData()
        }

        override fun loadPage() {
            currentData.firstOrNull()?.run {
                date?.let {
                    currentState = PAGE_LOADING()
                    viewController.showPageLoader()
                    loadPage(it)
                }
            }
        }
    }

    private inner class PAGE_LOADING_ERROR : State {

        override fun loadPage() {
            currentData.firstOrNull()?.run {
                date?.let {
                    currentState = PAGE_LOADING()
                    viewController.showPageLoader()
                    loadPage(it)
                }
            }
        }
    }

    private fun loadPage(date: Date) {
        // Only one request is in flight; a disposed request never reaches the state machine.
        disposable?.dispose()

        disposable = requestPage(date)
            .unsubscribeOn(Schedulers.io())
            .subscribe(
                {
                    currentState.newData(it)
                },
                currentState::error
            )
    }

    private fun putToCurrentData(newData: List<ChatMessage>) {
        // Drops ids already shown, then prepends, keeping currentData oldest first.
        val list = newData.filter { it.id !in currentData.map(ChatMessage::id) }
        currentData.addAll(0, list)
    }

    private fun showCurrentData() {
        // setChat must be called before any data is shown, or this throws
        // IllegalArgumentException.
        val chat = requireNotNull(chat)
        val messagesWithDates = currentData.toChatElements(
            userId = ownerId,
            chatType = chat.type,
            users = chatUsers,
            state = chat.state
        ).toMutableList()

        // Walks backwards so an insert never shifts indices still to be visited. Example: days
        // [Mon, Mon, Tue] become [Mon, Mon, DateItem(Tue), Tue], then the line after adds
        // DateItem(Mon) at the front.
        for (i in messagesWithDates.lastIndex downTo 1) {
            val date = messagesWithDates[i].date
            val anotherDate = messagesWithDates[i - 1].date
            if (!date.equalWithoutTime(anotherDate)) {
                messagesWithDates.add(i, DateItem(date = date))
            }
        }

        messagesWithDates.firstOrNull()?.date?.let { date ->
            messagesWithDates.add(0, DateItem(date = date))
        }

        val firstUnreadMessage = currentData.firstOrNull {
            it.ownerId != ownerId && it.state == ChatMessage.MessageState.DELIVERED
        }

        val firstUnreadMessageId = firstUnreadMessage?.id

        // null means not chosen yet and -1 means no divider. Once the message is missing or at
        // position 0, it stays -1 and no divider is shown again.
        if (this.firstUnreadMessageId != -1L) {
            if (this.firstUnreadMessageId == null) {
                this.firstUnreadMessageId = firstUnreadMessageId
            }

            messagesWithDates.indexOfFirst { it.id == this.firstUnreadMessageId }
                .takeIf { it > 0 }
                ?.let {
                    messagesWithDates.add(it, MessageDividerElement())
                } ?: run {
                this.firstUnreadMessageId = -1L
            }
        }

        when {
            messagesWithDates.isEmpty() -> {
                viewController.showEmpty()
            }
            else -> {
                viewController.showData(messagesWithDates.formatted(), chat)

                if (!isScrolledToFirstMessage) {
                    isScrolledToFirstMessage = true
                    // Runs once per paginator and passes the id found on this render, which may be
                    // null.
                    viewController.scrollToMessage(firstUnreadMessageId)
                }
            }
        }
    }
    //endregion

    // region Public Methods
    fun setUsers(users: List<ChatUser>) {
        chatUsers.clear()
        chatUsers.addAll(users)
    }

    fun setChat(chat: Chat) {
        this.chat = chat
    }

    fun setOwnerId(id: Long) {
        this.ownerId = id
    }

    fun setFreshPage(stamp: Long) {
        freshStamp = stamp
    }

    fun setCache(cache: List<ChatMessage>) {
        messagesCache.clear()
        messagesCache.addAll(cache)

        // While loading or empty, the cache is only stored for restart and error fallback.
        when (currentState) {
            is LOADING,
            is EMPTY -> return
            is ERROR_DATA -> {
                val list = cache.takeLast(CHAT_PAGE_SIZE)
                currentData.clear()
                currentData.putAll(list)
                showCurrentData()
            }
            else -> {
                val first = currentData.firstOrNull()
                val currentIds = currentData.map(ChatMessage::id)

                // Keeps cached messages from the oldest shown date onward, or with the same iid,
                // so loaded history survives new arrivals. With nothing shown, the whole cache is
                // kept.
                val filter = cache.filter {
                    first?.run {
                        it.date >= date || it.iid == iid
                    } ?: true
                }

                filter.filter {
                    it.id !in currentIds
                }.takeIf { it.isNotEmpty() }
                    ?.firstOrNull { it.ownerId == ownerId }

                // Read before clearing: scroll only when the newest message date changed.
                val isScroll = cache.lastOrNull()?.date != currentData.lastOrNull()?.date
                currentData.clear()
                currentData.putAll(filter)
                showCurrentData()

                if (isScroll) {
                    viewController.scrollToBottom()
                }
            }
        }
    }

    fun restart() {
        currentState = EMPTY()
        currentState.restart()
    }

    fun onScroll(messageId: Long) {
        // Seeing one of the 25 oldest loaded messages triggers the older page. This only happens
        // in DATA or ERROR_DATA, so no request overlaps a load.
        val items = currentData.take(25).map(ChatMessage::id)

        when (currentState) {
            is DATA, is ERROR_DATA -> {
                if (messageId in items) currentState.loadPage()
            }
            else -> return
        }
    }

    fun loadNewPage() = currentState.loadPage()
    //endregion

    companion object {
        // Also the size that tells whether older pages remain.
        private const val CHAT_PAGE_SIZE = 50
    }
}
