/*
 * Builds SortTypesImpl for Toothpick, which finds this factory by its "$$Factory" name suffix,
 * without reading anything from the scope.
 */
package com.veltario.filter.business

import toothpick.Factory
import toothpick.Scope

class `SortTypesImpl$$Factory`(

) : Factory<SortTypesImpl> {

    override fun createInstance(scope: Scope): SortTypesImpl {
        return SortTypesImpl(

        )
    }

    /**
     * The instance is built in whatever scope asks for it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
