/*
 * Toothpick factory that builds BuilderRepositoryImpl from the scope it receives. It resolves the
 * Http client and the ObjectBox box bound under the BuilderSelectorBox qualifier name, and
 * declares no scope or singleton annotation.
 */
package com.quararo.catalogs.builder

import com.core.models.data.builderselector.BuilderSelectorEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BuilderRepositoryImpl$$Factory` : Factory<BuilderRepositoryImpl> {
  override fun createInstance(scope: Scope): BuilderRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    // Box::class.java carries no type argument, so this cast to Box<BuilderSelectorEntity> is
    // unchecked.
    val param2 = targetScope.getInstance(Box::class.java, "com.core.models.di.BuilderSelectorBox") as Box<BuilderSelectorEntity>
    return BuilderRepositoryImpl(param1, param2)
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
