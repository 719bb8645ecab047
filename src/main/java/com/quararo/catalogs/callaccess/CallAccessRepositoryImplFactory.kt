/*
 * Toothpick factory that builds CallAccessRepositoryImpl from the scope it receives. It resolves
 * the box bound under the CallAccessBox qualifier name and the Http client in constructor order,
 * and declares no scope or singleton annotation.
 */
package com.quararo.catalogs.callaccess

import com.core.models.data.callaccess.CallAccessEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CallAccessRepositoryImpl$$Factory` : Factory<CallAccessRepositoryImpl> {
  override fun createInstance(scope: Scope): CallAccessRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The class token has no type argument, so this cast to Box<CallAccessEntity> is unchecked.
    val param1 = targetScope.getInstance(Box::class.java, "com.core.models.di.CallAccessBox") as
        Box<CallAccessEntity>
    val param2 = targetScope.getInstance(Http::class.java)
    return CallAccessRepositoryImpl(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
