/*
 * Toothpick factory that resolves RealtorObjectsRepository from the scope it is given, which
 * getTargetScope returns unchanged, and builds a new RealtorObjectsInteractor around it. Both
 * annotation flags are false, so nothing is scoped or kept as a singleton.
 */
package com.mirarel.business.realtorobjects

import com.mirarel.data.realtorobjects.RealtorObjectsRepository
import toothpick.Factory
import toothpick.Scope

class `RealtorObjectsInteractor$$Factory` : Factory<RealtorObjectsInteractor> {
    override fun createInstance(scope: Scope): RealtorObjectsInteractor {
        val instance = getTargetScope(scope).getInstance(RealtorObjectsRepository::class.java)
        return RealtorObjectsInteractor(instance)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
