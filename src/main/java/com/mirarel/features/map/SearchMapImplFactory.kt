/*
 * Builds SearchMapImpl for the Toothpick dependency injector, taking each of its six constructor
 * dependencies from the scope it is given.
 */
package com.mirarel.features.map

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchMapImpl$$Factory` : Factory<SearchMapImpl> {
  override fun createInstance(scope: Scope): SearchMapImpl {
    // getTargetScope returns the given scope unchanged, so every lookup uses the caller's scope.
    val target = getTargetScope(scope)
    return SearchMapImpl(target.getInstance(FragmentRouter::class.java), target.getInstance(DialogRouter::class.java), target.getInstance(ResourceManager::class.java), target.getInstance(CurrencyInteractor::class.java), target.getInstance(SearchFilterInteractor::class.java), target.getInstance(SelectObjectsInteractor::class.java))
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * Both flags are false: the factory declares no scope annotation and no singleton-in-scope
   * provision.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
