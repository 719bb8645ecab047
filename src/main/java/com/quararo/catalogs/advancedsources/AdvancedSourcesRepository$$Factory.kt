/*
 * Builds an AdvancedSourcesRepository from a Toothpick scope by resolving Http and the Box named
 * by the AdvancedSourcesSelectorBox qualifier, then passing both to the constructor.
 */
package com.quararo.catalogs.advancedsources

import com.core.models.data.objectsAdvancedSources.AdvancedSourcesEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `AdvancedSourcesRepository$$Factory` : Factory<AdvancedSourcesRepository> {

	override fun getTargetScope(scope: Scope) = scope

	/**
	 * Returning false here and below tells Toothpick the class has no scope or singleton
	 * annotation.
	 */
	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonInScopeAnnotation() = false

	override fun createInstance(scope: Scope): AdvancedSourcesRepository {
		val targetScope = getTargetScope(scope)
		val param1: Http = targetScope.getInstance(Http::class.java)
		// The name string must equal the qualifier's full name; the cast is needed because Box is
		// looked up by raw class.
		var param2: Box<AdvancedSourcesEntity> = targetScope.getInstance(Box::class.java, "com.core.models.di.AdvancedSourcesSelectorBox") as Box<AdvancedSourcesEntity>
		return AdvancedSourcesRepository(param1, param2)
	}
}
