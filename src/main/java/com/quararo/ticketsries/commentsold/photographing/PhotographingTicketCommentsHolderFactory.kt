/*
 * Toothpick factory that creates PhotographingTicketCommentsHolder with its photographing
 * interactor, specialist interactor and resource manager taken from the supplied scope, and
 * reports no scope or singleton annotation.
 */
package com.quararo.ticketsries.commentsold.photographing

import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor

import toothpick.Factory
import toothpick.Scope

class `PhotographingTicketCommentsHolder$$Factory` : Factory<PhotographingTicketCommentsHolder> {

    override fun createInstance(scope: Scope): PhotographingTicketCommentsHolder {
        return PhotographingTicketCommentsHolder(
            photographingTicketInteractor = scope.getInstance(PhotographingTicketInteractor::class.java),
            specialistInteractor = scope.getInstance(SpecialistInteractor::class.java),
            resourceManager = scope.getInstance(ResourceManager::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The target scope is the caller's own scope, and the factory itself asks for no caching.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
