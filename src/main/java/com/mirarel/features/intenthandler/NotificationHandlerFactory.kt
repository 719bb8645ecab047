/*
 * Builds a NotificationHandler for Toothpick by resolving each of its seven constructor
 * dependencies by class from the scope it is given. createInstance constructs a new handler on
 * every call, and the factory reports neither a scope nor a singleton annotation.
 */
package com.mirarel.features.intenthandler

import android.content.Context
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.navigation.RootFragmentRouter
import toothpick.Factory
import toothpick.Scope

class `NotificationHandler$$Factory` : Factory<NotificationHandler> {
    /**
     * The target scope is the caller's own scope, so every lookup below goes to that scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Each dependency is resolved by its class and passed to the constructor by parameter name.
     */
    override fun createInstance(scope: Scope) = NotificationHandler(
        rootFragmentRouter = getTargetScope(scope).getInstance(RootFragmentRouter::class.java),
        dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
        fragmentRouter = getTargetScope(scope).getInstance(FragmentRouter::class.java),
        ticketInteractor = getTargetScope(scope).getInstance(TicketInteractor::class.java),
        schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java),
        context = getTargetScope(scope).getInstance(Context::class.java),
        bottomTabHolder = getTargetScope(scope).getInstance(BottomTabHolder::class.java)
    )

    /**
     * Reports that the handler type carries no scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
