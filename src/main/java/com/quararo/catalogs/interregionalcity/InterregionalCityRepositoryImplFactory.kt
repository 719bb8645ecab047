/*
 * Toothpick factory for InterregionalCityRepositoryImpl. It resolves Http and the Box bound under
 * the InterregionalCityBox qualifier name from one target scope, then constructs a new repository
 * on each call. The Box cast is unchecked, because the scope returns a raw Box type.
 */
package com.quararo.catalogs.interregionalcity

import com.core.models.data.interregionalcity.InterregionalCityEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

public class `InterregionalCityRepositoryImpl$$Factory`(
    ) : Factory<InterregionalCityRepositoryImpl> {
  private val interregionalCityBoxName: String =
      "com.core.models.di.InterregionalCityBox"

  public override fun createInstance(scope: Scope): InterregionalCityRepositoryImpl {
    val param1 = getTargetScope(scope)
    return InterregionalCityRepositoryImpl(param1.getInstance(Http::class.java),
        param1.getInstance(Box::class.java, interregionalCityBoxName)  as
        Box<InterregionalCityEntity>)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
