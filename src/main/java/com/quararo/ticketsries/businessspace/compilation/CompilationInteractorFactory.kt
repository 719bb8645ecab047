/*
 * Builds CompilationInteractor for the Toothpick injector by resolving its single
 * CompilationRepository dependency from the scope. getTargetScope returns the caller's scope
 * unchanged, so the repository must be bound there or in a parent. Both annotation flags return
 * false, so the interactor is reported as neither scoped nor a singleton.
 */
package com.quararo.ticketsries.businessspace.compilation

import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import toothpick.Factory
import toothpick.Scope

class `CompilationInteractor$$Factory` : Factory<CompilationInteractor> {
    override fun createInstance(scope: Scope): CompilationInteractor {
        val targetScope = getTargetScope(scope)
        val compilationRepository: CompilationRepository = targetScope.getInstance(CompilationRepository::class.java)
        return CompilationInteractor(
            compilationRepository
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
