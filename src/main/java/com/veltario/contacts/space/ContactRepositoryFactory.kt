/*
 * Builds ContactRepository for Toothpick from the scope it receives, because getTargetScope
 * returns that scope unchanged; both annotation checks return false.
 */
package com.veltario.contacts.space

import com.core.models.data.common.SpaceHttp
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository

import network.Http

import toothpick.Factory
import toothpick.Scope

class `ContactRepository$$Factory` : Factory<ContactRepository> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ContactRepository {
    val targetScope = getTargetScope(scope)
    // The Http instance is looked up under the SpaceHttp qualified name, which matches the
    // qualifier on the constructor parameter.
    return ContactRepository(
        targetScope.getInstance<Http>(Http::class.java, SpaceHttp::class.qualifiedName),
        targetScope.getInstance<RelatedCitiesRepository>(RelatedCitiesRepository::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
