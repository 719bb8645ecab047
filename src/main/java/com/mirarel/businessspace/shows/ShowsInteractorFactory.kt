/*
 * Toothpick factory that builds ShowsInteractor with a ShowsRepository taken from the scope it is
 * given; it declares no scope or singleton annotation, so every createInstance call builds a new
 * interactor.
 */
package com.mirarel.businessspace.shows

import com.mirarel.dataspace.shows.ShowsRepository

import toothpick.Factory
import toothpick.Scope

class `ShowsInteractor$$Factory` : Factory<ShowsInteractor> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): ShowsInteractor {
        // getTargetScope returns the scope as given, so a null scope fails here with a
        // NullPointerException.
        return ShowsInteractor(
            (getTargetScope(scope)!!.getInstance(ShowsRepository::class.java))
        )
    }
}
