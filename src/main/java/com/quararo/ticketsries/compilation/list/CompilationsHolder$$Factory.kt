/*
 * Toothpick Factory for CompilationsHolder that has no scope annotations, keeps the requesting
 * scope and builds a new holder on each createInstance call.
 */
package com.quararo.ticketsries.compilation.list

import toothpick.Factory
import toothpick.Scope

internal class `CompilationsHolder$$Factory` : Factory<CompilationsHolder> {

    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope) = CompilationsHolder()
}
