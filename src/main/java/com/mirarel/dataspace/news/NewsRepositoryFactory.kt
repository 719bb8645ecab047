/*
 * Builds a NewsRepository for Toothpick by resolving its five dependencies from the given scope.
 * The three boxes and the Http client are looked up by their qualifier annotation's name, while
 * the key-value storage is looked up by type alone. The boxes come back untyped and are cast to
 * their entity types, which is why unchecked-cast warnings are suppressed. createInstance
 * constructs a new repository on every call.
 */
package com.mirarel.dataspace.news

import com.veltario.models.data.news.NewsAuthorSpaceEntity
import com.veltario.models.data.news.NewsSpaceEntity
import com.veltario.models.data.news.NewsTagSpaceEntity
import com.dratatix.KeyValueStorage

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

/**
 * Factory class for NewsRepository
 */
@Suppress("UNCHECKED_CAST")
class `NewsRepository$$Factory` : Factory<NewsRepository> {

  override fun createInstance(scope: Scope): NewsRepository {
    val factoryTargetScope = getTargetScope(scope)
    val newsSpaceBox = factoryTargetScope.getInstance(Box::class.java, "com.veltario.models.di.NewsSpaceBox") as Box<NewsSpaceEntity>
    val newsTagSpaceBox = factoryTargetScope.getInstance(Box::class.java, "com.veltario.models.di.NewsTagSpaceBox") as Box<NewsTagSpaceEntity>
    val newsAuthorSpaceBox = factoryTargetScope.getInstance(Box::class.java, "com.veltario.models.di.NewsAuthorSpaceBox") as Box<NewsAuthorSpaceEntity>
    val spaceHttp = factoryTargetScope.getInstance<Http>(Http::class.java, "com.core.models.data.common.SpaceHttp")
    val keyValueStorage = factoryTargetScope.getInstance<KeyValueStorage>(KeyValueStorage::class.java)
    return NewsRepository(newsSpaceBox, newsTagSpaceBox, newsAuthorSpaceBox, spaceHttp, keyValueStorage)
  }

  /**
   * Dependencies are resolved from the scope passed in, because no scope annotation applies.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

}
