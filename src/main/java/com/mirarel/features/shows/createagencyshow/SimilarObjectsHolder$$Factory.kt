/*
 * Lets Toothpick build SimilarObjectsHolder through its no-argument constructor. Both flags are
 * false, meaning no scope or singleton binding, and createInstance returns a new holder on every
 * call.
 */
package com.mirarel.features.shows.createagencyshow

import toothpick.Factory
import toothpick.Scope

class `SimilarObjectsHolder$$Factory` : Factory<SimilarObjectsHolder> {

    override fun createInstance(scope: Scope) = SimilarObjectsHolder()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
