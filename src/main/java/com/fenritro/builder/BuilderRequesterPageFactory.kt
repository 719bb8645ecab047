/*
 * Toothpick factory that resolves BuilderInteractor from the given scope and passes it to the
 * BuilderRequesterPage constructor, so each createInstance call constructs a new page requester.
 */
package com.fenritro.builder

import com.quararo.catalogs.builder.BuilderInteractor

import toothpick.Factory
import toothpick.Scope

class `BuilderRequesterPage$$Factory` : Factory<BuilderRequesterPage> {

    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): BuilderRequesterPage {
        return BuilderRequesterPage(buildersInteractor = getTargetScope(scope).getInstance(BuilderInteractor::class.java))
    }
}
