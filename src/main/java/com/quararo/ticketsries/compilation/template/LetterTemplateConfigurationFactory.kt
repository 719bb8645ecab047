/*
 * Builds LetterTemplateConfiguration for Toothpick by resolving the interactor and the params from
 * the given scope. The target scope is that same scope. With no scope or singleton annotation
 * reported, each createInstance call constructs a new configuration.
 */
package com.quararo.ticketsries.compilation.template

import com.quararo.ticketsries.businessspace.compilation.CompilationInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `LetterTemplateConfiguration$$Factory` : Factory<LetterTemplateConfiguration> {
	override fun createInstance(scope: Scope): LetterTemplateConfiguration {
		val module = getTargetScope(scope)
		return LetterTemplateConfiguration(
			module.getInstance(CompilationInteractor::class.java),
			module.getInstance(LetterTemplateParams::class.java)
			)
	}

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false
}
