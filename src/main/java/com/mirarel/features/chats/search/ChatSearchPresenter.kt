package com.mirarel.features.chats.search

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chatriesui.chats.chatslist.ChatSearchQueryHolder

/**
 * Search over the chats: the typed query goes to the holder that the result lists observe.
 */
class ChatSearchPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val chatSearchQueryHolder: ChatSearchQueryHolder
) : RxMvpPresenter<ChatSearchView>() {

    fun onQueryChanged(query: String) {
        chatSearchQueryHolder.acceptQuery(query)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }
}
