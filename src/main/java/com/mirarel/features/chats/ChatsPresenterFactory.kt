/*
 * Toothpick factory for ChatsPresenter. It resolves the schedulers, chats state holder,
 * create-chat holder, chat navigator and fragment router from the requesting scope, and passes
 * them to the constructor in that order.
 */
package com.mirarel.features.chats

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chatriesui.ChatNavigator
import com.mirarel.features.chat.createchat.CreateChatHolder
import toothpick.Factory
import toothpick.Scope

class `ChatsPresenter$$Factory` : Factory<ChatsPresenter> {
    /**
     * Every dependency comes from the same scope, so in the chats fragment's scope both holders
     * are that scope's singletons.
     */
    override fun createInstance(scope: Scope): ChatsPresenter {
        return ChatsPresenter(
            getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            getTargetScope(scope).getInstance(ClientChatsStateHolder::class.java),
            getTargetScope(scope).getInstance(CreateChatHolder::class.java),
            getTargetScope(scope).getInstance(ChatNavigator::class.java),
            getTargetScope(scope).getInstance(FragmentRouter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
