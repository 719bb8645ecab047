/*
 * Toothpick factory that builds TicketCommentsHolderImpl from three dependencies taken out of the
 * given scope, and reports no scope or singleton annotation of its own.
 */
package com.quararo.ticketsries.commentsold.base

import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor

import toothpick.Factory
import toothpick.Scope

class `TicketCommentsHolderImpl$$Factory` : Factory<TicketCommentsHolderImpl> {

    override fun createInstance(scope: Scope): TicketCommentsHolderImpl {
      return TicketCommentsHolderImpl(
          specialistInteractor = scope.getInstance(SpecialistInteractor::class.java),
          ticketCommentsInteractor = scope.getInstance(TicketCommentsInteractor::class.java),
          resourceManager = scope.getInstance(ResourceManager::class.java),
      )
    }

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Returns the scope it is given, so the instance is created in whichever scope requests it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
