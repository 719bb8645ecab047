/*
 * Toothpick factory that builds InterregionalCityInteractorImpl from the
 * InterregionalCityRepository resolved in the given scope. It marks no scope or singleton, so each
 * call yields a new interactor.
 */
package com.quararo.catalogs.interregionalcity

import toothpick.Factory
import toothpick.Scope

public class `InterregionalCityInteractorImpl$$Factory`(
    ) : Factory<InterregionalCityInteractorImpl> {
  public override fun createInstance(scope: Scope): InterregionalCityInteractorImpl =
      InterregionalCityInteractorImpl(getTargetScope(scope).getInstance(InterregionalCityRepository::class.java)
      )

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
