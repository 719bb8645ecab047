/*
 * Builds a CreateRiesTicketRepository from the Http and Gson instances resolved in the scope it is
 * given. createInstance constructs a new repository on each call, and the false annotation flags
 * leave it unscoped.
 */
package com.veltario.tickets

import com.google.gson.Gson
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `CreateRiesTicketRepository$$Factory` : Factory<CreateRiesTicketRepository> {
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        CreateRiesTicketRepository(
            getInstance(Http::class.java),
            getInstance(Gson::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
