/*
 * Builds a BaseNewComplexRepositoryImpl for Toothpick from the scope it is given. It resolves the
 * Http client and both ObjectBox boxes by their qualifier names and takes the currency catalog
 * repository by type. Both annotation checks return false, so this factory declares no scope
 * binding and no singleton caching.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.core.models.di.HousingComplexesBox
import com.core.models.space.data.newcomplex.HousingComplexesEntity
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity
import com.veltario.models.di.GeneralPlanBox
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BaseNewComplexRepositoryImpl$$Factory` : Factory<BaseNewComplexRepositoryImpl> {

  /**
   * The casts cannot be checked because Box is requested by its raw class and its generic type is
   * erased at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BaseNewComplexRepositoryImpl {
    // getTargetScope returns the scope unchanged, so every dependency is resolved from the
    // caller's scope.
    val param1 = getTargetScope(scope)
    return BaseNewComplexRepositoryImpl(
        param1.getInstance(Http::class.java, SpaceHttp::class.java.name),
        param1.getInstance(Box::class.java, HousingComplexesBox::class.java.name) as Box<HousingComplexesEntity>,
        param1.getInstance(Box::class.java, GeneralPlanBox::class.java.name) as Box<GeneralPlanEntity>,
        param1.getInstance(ParseCurrenciesCatalogRepository::class.java))
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override  fun getTargetScope(scope: Scope): Scope = scope
}
