package com.mirarel.features.selectedobjects.compareobjects.holder

import toothpick.Factory
import toothpick.Scope

/**
 * CompareHolder has no dependencies and no scope annotation: each call builds a new holder, and the
 * module that binds it as a singleton in its scope keeps the one instance.
 */
class `CompareHolder$$Factory` : Factory<CompareHolder> {

    override fun createInstance(scope: Scope) = CompareHolder()

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
