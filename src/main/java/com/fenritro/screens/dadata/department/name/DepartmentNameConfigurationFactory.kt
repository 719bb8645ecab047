package com.fenritro.screens.dadata.department.name

import com.veltario.dadata.passportdepartment.PassportDepartmentInteractor

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that reports neither a scope nor a singleton annotation.
 */
class `DepartmentNameConfiguration$$Factory`: Factory<DepartmentNameConfiguration> {

    /**
     * Resolves both constructor arguments from the given scope and builds a new configuration on
     * every call, so each caller gets its own values list.
     */
    override fun createInstance(scope: Scope): DepartmentNameConfiguration {
        val passportDepartmentInteractor = getTargetScope(scope).getInstance(PassportDepartmentInteractor::class.java)
        val params = getTargetScope(scope).getInstance(DepartmentNameParams::class.java)
        return DepartmentNameConfiguration(
                passportDepartmentInteractor,
                params)
    }

    /**
     * Use this method to specify to which scope this factory should be bound.
     *
     * @return the scope that defines the factory scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * @return true if a scope annotation is present on the factory class.
     */
    override fun hasScopeAnnotation() = false

    /**
     * @return true if a `@ProvidesSingletonInScope` annotation is present on the factory class.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
