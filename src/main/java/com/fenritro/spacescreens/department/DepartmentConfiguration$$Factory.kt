/*
 * Lets the toothpick injector build a DepartmentConfiguration by resolving the catalogs interactor
 * and DepartmentParams from the scope it is given, with no singleton or scope annotation.
 */
package com.fenritro.spacescreens.department

import com.quararo.catalogs.space.CatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `DepartmentConfiguration$$Factory` : Factory<DepartmentConfiguration> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope) = with(getTargetScope(scope)) {
        DepartmentConfiguration(
            getInstance(CatalogsInteractor::class.java),
            getInstance(DepartmentParams::class.java)
        )
    }
}
