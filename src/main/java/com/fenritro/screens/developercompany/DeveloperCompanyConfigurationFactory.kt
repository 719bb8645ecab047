/*
 * Builds DeveloperCompanyConfiguration for Toothpick from the params and builder interactor found
 * in the given scope.
 */
package com.fenritro.screens.developercompany

import com.quararo.catalogs.builder.BuilderInteractor
import toothpick.Factory
import toothpick.Scope

internal class `DeveloperCompanyConfiguration$$Factory` : Factory<DeveloperCompanyConfiguration> {
   override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

   override fun hasScopeAnnotation(): Boolean = false

   override fun getTargetScope(scope: Scope): Scope = scope

   override fun createInstance(scope: Scope): DeveloperCompanyConfiguration {
      // The target scope is the given scope itself and neither annotation check holds, so each
      // call makes a new instance.
      val targetScope = getTargetScope(scope)
      return DeveloperCompanyConfiguration(
            params = targetScope.getInstance(DeveloperCompanyParams::class.java),
            buildersInteractor = targetScope.getInstance(BuilderInteractor::class.java)
      )
   }
}
