/*
 * Toothpick factory that builds CompaniesRepository in the given scope. It looks up Http by the
 * SpaceHttp qualifier's fully qualified name.
 */
package com.quararo.catalogs.space.companies

import network.Http
import toothpick.Factory
import toothpick.Scope

class `CompaniesRepository$$Factory` : Factory<CompaniesRepository> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): CompaniesRepository =
      CompaniesRepository(
          getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
      )
}
