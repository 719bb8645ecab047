/*
 * Toothpick factory that builds a CompilationInteractor by pulling its repository and
 * SelectObjectsInteractor from the scope passed in.
 */
package com.quararo.ticketsries.business.compilation

import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.ticketsries.data.compilation.CompilationRepository

import toothpick.Factory
import toothpick.Scope

class `CompilationInteractor$$Factory` : Factory<CompilationInteractor> {

    override fun createInstance(scope: Scope): CompilationInteractor {
        val targetScope = getTargetScope(scope)
        return CompilationInteractor(
            targetScope.getInstance(CompilationRepository::class.java),
            targetScope.getInstance(SelectObjectsInteractor::class.java)
        )
    }

    /**
     * Dependencies resolve from the caller's scope itself, and both flags below report false, so
     * no scope annotation is declared for this class.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
