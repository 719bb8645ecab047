package com.veltario.dadata.organizations

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the interactor takes no dependencies.
 */
class `OrganizationsInteractor$$Factory` : Factory<OrganizationsInteractor> {

    override fun createInstance(scope: Scope): OrganizationsInteractor = OrganizationsInteractor()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
