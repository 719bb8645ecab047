/*
 * Builds LetterTemplateConfiguration for Toothpick by reading a CompilationInteractor and
 * LetterTemplateParams from the given scope. Each call creates a new instance, because both
 * annotation checks below return false.
 */
package com.quararo.ticketsries.compilationold.template

import com.quararo.ticketsries.business.compilation.CompilationInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick looks this factory up by its class name
class `LetterTemplateConfiguration$$Factory` : Factory<LetterTemplateConfiguration> {

  override fun createInstance(scope: Scope): LetterTemplateConfiguration {

    val targetScope = getTargetScope(scope)
    val compilationInteractor = targetScope.getInstance(CompilationInteractor::class.java)
    val params = targetScope.getInstance(LetterTemplateParams::class.java)

    return LetterTemplateConfiguration(compilationInteractor, params)
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {

    return false
  }

  override fun hasScopeAnnotation(): Boolean {

    return false
  }

  /**
   * The scope passed in is used as is, so both dependencies must be resolvable from it or its
   * parent scopes.
   */
  override fun getTargetScope(scope: Scope): Scope {

    return scope
  }
}
