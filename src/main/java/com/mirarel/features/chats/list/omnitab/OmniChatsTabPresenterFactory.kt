/*
 * Builds an OmniChatsTabPresenter for the Toothpick injector. createInstance looks up the
 * schedulers, the omni chat interactor, the resource manager and the fragment router in the scope
 * it is handed, and passes them to the constructor in that order.
 */
package com.mirarel.features.chats.list.omnitab

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chat.omnichat.OmniChatInteractor
import toothpick.Factory
import toothpick.Scope

class `OmniChatsTabPresenter$$Factory` : Factory<OmniChatsTabPresenter> {

    override fun createInstance(scope: Scope): OmniChatsTabPresenter {
        val targetScope = getTargetScope(scope)
        return OmniChatsTabPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(OmniChatInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Not a singleton: each request builds a fresh instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * With no scope annotation the factory is bound to no particular scope, and getTargetScope
     * returns the requesting scope unchanged.
     */
    override fun hasScopeAnnotation(): Boolean = false
}
