package com.veltario.dadata.passportdepartment

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the interactor takes no dependencies.
 */
class `PassportDepartmentInteractor$$Factory` : Factory<PassportDepartmentInteractor> {

    override fun createInstance(scope: Scope): PassportDepartmentInteractor = PassportDepartmentInteractor()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
