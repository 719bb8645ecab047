/*
 * Builds a CreateRiesTicketInteractor around a CreateRiesTicketRepository taken from the given
 * scope. createInstance constructs a new interactor on each call, and the false annotation flags
 * and pass-through getTargetScope leave it unscoped.
 */
package com.veltario.tickets

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `CreateRiesTicketInteractor$$Factory` : Factory<CreateRiesTicketInteractor> {
    override fun createInstance(scope: Scope): CreateRiesTicketInteractor =
        getTargetScope(scope).getInstance(CreateRiesTicketRepository::class.java).let {
            CreateRiesTicketInteractor(it)
        }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
