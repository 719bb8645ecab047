/*
 * Turns the text typed on the search screen into states of the chat search list. The init pipeline
 * trims the query, drops a query equal to the previous one, waits for 300 ms without typing, shows
 * the loader on the main thread for a non-blank query, then hands the query to search and renders
 * its result. Because trimming comes before distinctUntilChanged, "a" and "a " count as the same
 * query and do not search twice. switchMapSingle drops a search still running once a newer query
 * arrives, so an older result is not shown over a newer one.
 */
package com.mirarel.features.chats.search.list

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.chatriesui.chats.adapter.elements.toMessageCardElements
import com.quararo.chatriesui.chats.chatslist.ChatSearchQueryHolder
import com.mirarel.navigation.Screens.OmniChatScreen
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit

/**
 * Searches the consultants' chats for the query of the search screen and shows the found
 * messages as chat cards; a card opens its chat.
 */
class ChatSearchListPresenter(
    override val schedulers: SchedulersProvider,
    private val chatSearchQueryHolder: ChatSearchQueryHolder,
    private val omniChatInteractor: OmniChatInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<ChatSearchListView>() {

    init {
        chatSearchQueryHolder.observeQuery()
            .map { it.trim() }
            .distinctUntilChanged()
            .debounce(300, TimeUnit.MILLISECONDS, schedulers.computation())
            .observeOn(schedulers.main())
            .doOnNext { query -> if (query.isNotEmpty()) viewState.render(ChatSearchListState.Loading) }
            .switchMapSingle(::search)
            .bindSubscriptionAsync { viewState.render(it) }
    }

    /**
     * A blank query shows nothing; a failed search shows the error state and the next query
     * searches again.
     */
    private fun search(query: String): Single<ChatSearchListState> {
        // A blank query never reaches the interactor; the empty Content clears cards left from an
        // earlier search.
        if (query.isEmpty()) return Single.just(ChatSearchListState.Content(emptyList()))

        // onErrorReturnItem keeps a failure of either request inside this Single, because an error
        // reaching switchMapSingle would end the whole query subscription.
        return Singles.zip(omniChatInteractor.searchMessages(query), omniChatInteractor.getConsultants())
            .map<ChatSearchListState> { (messages, consultants) ->
                val items: List<Any> = messages.toMessageCardElements(consultants, resourceManager)
                if (items.isEmpty()) ChatSearchListState.NothingFound else ChatSearchListState.Content(items)
            }
            .onErrorReturnItem(ChatSearchListState.Error)
            .subscribeOn(schedulers.io())
    }

    fun onMessageClick(id: Long) {
        fragmentRouter.forward(OmniChatScreen(id))
    }
}
