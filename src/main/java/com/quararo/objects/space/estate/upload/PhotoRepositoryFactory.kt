/*
 * Builds a PhotoRepository for Toothpick, taking its FileHelper and Http from the scope
 * getTargetScope returns, which is the requesting scope itself.
 */
package com.quararo.objects.space.estate.upload

import com.veltario.coreandroid.file.FileHelper
import network.Http
import toothpick.Factory
import toothpick.Scope

class `PhotoRepository$$Factory` : Factory<PhotoRepository> {
    override fun createInstance(scope: Scope): PhotoRepository {
        val targetScope = getTargetScope(scope)
		val fileHelper = targetScope.getInstance(FileHelper::class.java)
		val http = targetScope.getInstance(Http::class.java)
		return PhotoRepository(fileHelper, http)
	}

	override fun getTargetScope(scope: Scope) = scope

	/**
	 * Both false: the class reports no scope or singleton annotation for Toothpick to apply.
	 */
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean  = false
	override fun hasScopeAnnotation(): Boolean  = false
}
