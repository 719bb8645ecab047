/*
 * Builds a SpecialProgramsInteractor for Toothpick by resolving its SpecialProgramsRepository from
 * the scope passed in, which serves unchanged as the target scope.
 */
package com.quararo.parsecatalogs.specialprograms

import toothpick.Factory
import toothpick.Scope

class `SpecialProgramsInteractor$$Factory` : Factory<SpecialProgramsInteractor> {

    override fun createInstance(scope: Scope): SpecialProgramsInteractor {
        return SpecialProgramsInteractor(
            getTargetScope(scope).getInstance(SpecialProgramsRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the class has no scope annotation and does not provide a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
