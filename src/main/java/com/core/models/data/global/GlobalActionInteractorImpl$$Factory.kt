/*
 * Creates GlobalActionInteractorImpl for Toothpick, resolving its SchedulersProvider from the
 * scope passed to createInstance.
 */
package com.core.models.data.global

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `GlobalActionInteractorImpl$$Factory` : Factory<GlobalActionInteractorImpl> {
    override fun createInstance(scope: Scope): GlobalActionInteractorImpl =
        GlobalActionInteractorImpl(scope.getInstance(SchedulersProvider::class.java))

    /**
     * Both false: no scope or singleton annotation applies, so getTargetScope returns the given
     * scope unchanged.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
}
