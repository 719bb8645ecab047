/*
 * Toothpick factory that builds a new ChatSearchPresenter on each call from three lookups:
 * schedulers, the fragment router and the ChatSearchQueryHolder. When the factory is asked through
 * ChatSearchFragment's scope, the holder is the one that fragment binds.
 */
package com.mirarel.features.chats.search

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chatriesui.chats.chatslist.ChatSearchQueryHolder

import toothpick.Factory
import toothpick.Scope

class `ChatSearchPresenter$$Factory` : Factory<ChatSearchPresenter> {

    override fun createInstance(scope: Scope): ChatSearchPresenter {
        val targetScope = getTargetScope(scope)
        return ChatSearchPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ChatSearchQueryHolder::class.java)
        )
    }

    /**
     * The caller's scope is used as is, so lookups follow that scope's chain of parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
