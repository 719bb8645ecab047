/*
 * Builds EstatePhotosRepository for the toothpick injector by pulling its three constructor
 * dependencies from the scope it is asked with.
 */
package com.quararo.objects.space.estate.photos

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstatePhotosRepository$$Factory` : Factory<EstatePhotosRepository> { 

	/**
	 * Arguments are resolved in constructor order, and the Http is looked up by the SpaceHttp
	 * qualifier name, so it must be bound under that name.
	 */
	override fun createInstance(scope: Scope): EstatePhotosRepository {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance<Http>(Http::class.java, "com.core.models.data.common.SpaceHttp")
		val param2 = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
		val param3 = targetScope.getInstance<NotificationBannerInteractor>(NotificationBannerInteractor::class.java)
		return EstatePhotosRepository(param1, param2, param3)
	}

	/**
	 * The scope is used as given, with no switch to a parent scope.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Together with hasScopeAnnotation below, this reports no scope or singleton annotation on the
	 * class.
	 */
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean { 
		return false
	}

	override fun hasScopeAnnotation(): Boolean { 
		return false
	}


}
