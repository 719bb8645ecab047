/*
 * Toothpick factory that builds a new ChatSearchListPresenter on each call. It makes five lookups
 * in the caller's scope: schedulers, the search query holder, the omni chat interactor, resources
 * and the fragment router.
 */
package com.mirarel.features.chats.search.list

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.chatriesui.chats.chatslist.ChatSearchQueryHolder

import toothpick.Factory
import toothpick.Scope

class `ChatSearchListPresenter$$Factory` : Factory<ChatSearchListPresenter> {

    override fun createInstance(scope: Scope): ChatSearchListPresenter {
        val targetScope = getTargetScope(scope)
        // The query holder is looked up like any other dependency. So the list reads the search
        // screen's query only when its scope reaches the scope where ChatSearchFragment binds that
        // holder.
        return ChatSearchListPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ChatSearchQueryHolder::class.java),
            targetScope.getInstance(OmniChatInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
