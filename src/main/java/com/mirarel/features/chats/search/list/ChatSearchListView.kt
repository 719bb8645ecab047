package com.mirarel.features.chats.search.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ChatSearchListView : MvpView {
    /**
     * Each call replaces the previous one: the loader, the found messages, nothing found or an
     * error.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: ChatSearchListState)
}

sealed class ChatSearchListState {
    object Loading : ChatSearchListState()
    /** Items are message cards; an empty list for a blank query shows an empty screen. */
    class Content(val items: List<Any>) : ChatSearchListState()
    object NothingFound : ChatSearchListState()
    object Error : ChatSearchListState()
}
