/*
 * A Toothpick factory builds AnalyticRiesProfileInteractor by resolving each of its eight
 * dependencies from the given scope. It returns an unscoped instance, so nothing is cached.
 */
package com.quararo.profile.ries.analytic

import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `AnalyticRiesProfileInteractor$$Factory` : Factory<com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor> {

  public override fun createInstance(scope: Scope): com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor {
    val targetScope = getTargetScope(scope)
    // The arguments must follow the constructor's parameter order. The two ProfileInteractorRies
    // types come from different packages and are easy to swap by mistake.
    return com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor(
      targetScope.getInstance(com.quararo.profile.ries.analytic.AnalyticRiesProfileRepository::class.java),
      targetScope.getInstance(AuthorizationInteractor::class.java),
      targetScope.getInstance(ProfileInteractorRies::class.java),
      targetScope.getInstance(com.quararo.profile.ries.space.ProfileInteractorRies::class.java),
      targetScope.getInstance(CitiesWithEnabledSpaceInteractor::class.java),
      targetScope.getInstance(RelatedCitiesInteractor::class.java),
      targetScope.getInstance(CityInteractor::class.java),
      targetScope.getInstance(KeyValueStorage::class.java)
      )
  }

  /**
   * Dependencies are resolved in whatever scope is passed in, not in a narrower annotated scope.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so Toothpick treats the class as unscoped and creates a new instance on
   * every request.
   */
  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
