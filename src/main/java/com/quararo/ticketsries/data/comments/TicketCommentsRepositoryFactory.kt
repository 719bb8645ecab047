/*
 * Toothpick factory that assembles the comments repository from the HTTP client, ticket repository
 * and profile repository found in the given scope.
 */
package com.quararo.ticketsries.data.comments

import com.quararo.ticketsries.data.ticket.TicketRepository
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile

import network.Http

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `TicketCommentsRepository$$Factory` : Factory<TicketCommentsRepository> {
	override fun createInstance(scope: Scope): TicketCommentsRepository {
		val http: Http = scope.getInstance(Http::class.java)
		val ticketRepository: TicketRepository = scope.getInstance(TicketRepository::class.java)
		// Class literals carry no generic arguments, so the profile repository comes back raw and
		// is cast unchecked to its CommonProfile form.
		val profileRepository: ProfileRepository<CommonProfile> =
			scope.getInstance(ProfileRepository::class.java) as ProfileRepository<CommonProfile>
		return TicketCommentsRepository(http, ticketRepository, profileRepository)
	}

	override fun getTargetScope(scope: Scope): Scope? = scope

	/**
	 * Unscoped, so each lookup builds a new repository.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
