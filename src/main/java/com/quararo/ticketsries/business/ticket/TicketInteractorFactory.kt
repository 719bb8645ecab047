/*
 * Toothpick factory that builds TicketInteractor by looking up each of its five dependencies in
 * the scope it is given. getTargetScope returns that scope unchanged, and both annotation flags
 * are false, so the factory declares neither a scope nor a singleton binding.
 */
package com.quararo.ticketsries.business.ticket

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.tickets.CreateRiesTicketRepository
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.quararo.ticketsries.data.ticket.TicketRepository
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `TicketInteractor$$Factory` : Factory<TicketInteractor> {
    override fun createInstance(scope: Scope): TicketInteractor {
        val currentScope = getTargetScope(scope)
        // Arguments are passed by name, so they match the constructor parameters whatever their
        // order. ProfileRepository is looked up by its raw class, so casting it to
        // ProfileRepository<CommonProfile> does not check the type argument at runtime.
        return TicketInteractor(
            ticketCommentsInteractor =
                currentScope.getInstance(
                    TicketCommentsInteractor::class.java
                ),
            notificationBannerInteractor =
                currentScope.getInstance(
                    NotificationBannerInteractor::class.java
                ),
            ticketRepository = currentScope.getInstance(TicketRepository::class.java),
            profileRepository = currentScope.getInstance(ProfileRepository::class.java) as ProfileRepository<CommonProfile>,
            createTicketRiesRepository =
                currentScope.getInstance(
                    CreateRiesTicketRepository::class.java
                )
        )
    }

    /**
     * Dependencies are resolved from the caller's own scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Together with hasScopeAnnotation, this tells Toothpick that TicketInteractor has no scope or
     * singleton annotations to honour.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
