/*
 * Toothpick factory that builds BuilderRepositoryImpl in the given scope. It looks up each
 * dependency by class plus the fully qualified name of its qualifier annotation.
 */
package com.quararo.catalogs.space.builder

import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope
import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity

class `BuilderRepositoryImpl$$Factory` : Factory<BuilderRepositoryImpl> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Because of type erasure the lookup can only ask for a raw Box, so the cast to
   * Box<DeveloperEntity> is unchecked. The element type is not verified here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BuilderRepositoryImpl {
      val targetScope = getTargetScope(scope)
      return BuilderRepositoryImpl(
          targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
          targetScope.getInstance(Box::class.java, "com.veltario.models.di.DeveloperBox") as
              Box<DeveloperEntity>)
  }
}
