/*
 * Builds StoriesRepositoryImpl for Toothpick. It resolves the three constructor dependencies from
 * the given scope by their qualifier names and reports no scope or singleton annotation.
 */
package com.mirarel.dataspace.stories

import com.veltario.models.data.stories.StoryEntity
import com.veltario.models.data.stories.SubStoryEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class `StoriesRepositoryImpl$$Factory` : Factory<StoriesRepositoryImpl> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): StoriesRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The names match the qualifier annotations on the constructor parameters. The raw Box class
    // forces the unchecked casts below.
    val http = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    val box = targetScope.getInstance(Box::class.java, "com.veltario.models.di.StoriesBox") as Box<StoryEntity>
    val subBox = targetScope.getInstance(Box::class.java, "com.veltario.models.di.SubStoriesBox") as Box<SubStoryEntity>
    return StoriesRepositoryImpl(http, box, subBox)
  }

  /**
   * With both flags false, the instance is not tied to a particular scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
