/*
 * Builds SearchHistoryRepositoryImpl for Toothpick by fetching its four dependencies from the
 * given scope and passing them to the constructor in declaration order.
 */
package com.mirarel.dataspace.searchhistory

import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileRepositoryImpl
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick finds the factory by the "$$Factory" class name suffix
class `SearchHistoryRepositoryImpl$$Factory` : Factory<SearchHistoryRepositoryImpl> {
  @Suppress("UNCHECKED_CAST") override fun createInstance(scope: Scope): SearchHistoryRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The name string is the qualifier's fully qualified name, so this resolves the Http bound
    // under @SpaceHttp.
    val param1 = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    val param2 = targetScope.getInstance(OfficeSpaceInteractor::class.java)
    val param3 = targetScope.getInstance(StreetInteractor::class.java)
    val param4 = targetScope.getInstance(ProfileRepositoryImpl::class.java)
    return SearchHistoryRepositoryImpl(param1, param2, param3, param4)
  }

  /**
   * Dependencies are taken from the scope passed in.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * Both flags false mean this factory binds the instance to no scope or singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
