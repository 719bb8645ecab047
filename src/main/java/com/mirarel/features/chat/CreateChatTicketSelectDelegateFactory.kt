/*
 * Toothpick factory that builds a CreateChatTicketSelectDelegate. It pulls eight constructor
 * dependencies from the scope that asks: routers, interactors, resources, schedulers and the
 * CreateChatHolder. Nothing is cached, so every call returns a new delegate.
 */
package com.mirarel.features.chat

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.EChatInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.features.chat.createchat.CreateChatHolder
import toothpick.Factory
import toothpick.Scope

class `CreateChatTicketSelectDelegate$$Factory` : Factory<CreateChatTicketSelectDelegate> {

    override fun createInstance(scope: Scope): CreateChatTicketSelectDelegate {
        // getTargetScope returns the scope unchanged, so each dependency below is resolved from
        // the caller's scope, or from its parents by Toothpick's lookup.
        val targetScope = getTargetScope(scope)
        // The lookups are passed in constructor order. If the delegate's parameter list changes,
        // this argument order must change to match it.
        return CreateChatTicketSelectDelegate(
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(EChatInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(CreateChatHolder::class.java)
        )
    }

    /**
     * No scope annotation, so the scope that asks is the one used to build the instance.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Not a singleton: each request builds a fresh instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
