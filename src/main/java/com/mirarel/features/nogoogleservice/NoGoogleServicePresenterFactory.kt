/*
 * Builds NoGoogleServicePresenter for Toothpick: createInstance gets SchedulersProvider from the
 * target scope and passes it to the constructor.
 */
package com.mirarel.features.nogoogleservice

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `NoGoogleServicePresenter$$Factory` : Factory<NoGoogleServicePresenter> {
    override fun createInstance(scope: Scope): NoGoogleServicePresenter {
        val targetScopedInstance = getTargetScope(scope)
        val schedulersProvider = targetScopedInstance.getInstance(SchedulersProvider::class.java)
        return NoGoogleServicePresenter(schedulersProvider)
    }

    /**
     * Without a scope or singleton annotation, each createInstance call builds a new presenter
     * instead of a cached one.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Dependencies resolve from the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
