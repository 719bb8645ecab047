/*
 * Toothpick factory that builds a NotificationHandler by fetching each of its six dependencies
 * from the scope it is given, in constructor order. The scope is used as it is, and the class
 * reports no scope or singleton annotation.
 */
package com.mirarel.featuresold.intenthandler

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.navigation.RootFragmentRouter
import toothpick.Factory
import toothpick.Scope

class `NotificationHandler$$Factory` : Factory<NotificationHandler> {
    override fun createInstance(scope: Scope): NotificationHandler {
        // The target scope is just the scope passed in, so dependencies resolve from the caller's
        // scope.
        val targetScope = getTargetScope(scope)

        return NotificationHandler(
            targetScope.getInstance(RootFragmentRouter::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(BottomTabHolder::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false: the class carries no singleton-in-scope or scope annotation, so the
     * factory does not ask Toothpick to keep its instance in a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
