/*
 * Toothpick factory that builds the comments interactor by pulling its repository from the given
 * scope.
 */
package com.quararo.ticketsries.data.comments

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `TicketCommentsInteractor$$Factory` : Factory<TicketCommentsInteractor> {
	override fun createInstance(scope: Scope): TicketCommentsInteractor {
		val ticketCommentsRepository: TicketCommentsRepository =
			scope.getInstance(TicketCommentsRepository::class.java)
		return TicketCommentsInteractor(ticketCommentsRepository)
	}

	override fun getTargetScope(scope: Scope): Scope? = scope

	/**
	 * With no scope annotation and no singleton flag, Toothpick builds a fresh interactor on every
	 * lookup.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
