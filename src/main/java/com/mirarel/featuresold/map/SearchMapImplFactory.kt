/*
 * Toothpick factory that builds SearchMapImpl by pulling its six dependencies from the given
 * scope. It reports no scope or singleton annotation.
 */
package com.mirarel.featuresold.map

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchMapImpl$$Factory` : Factory<SearchMapImpl> {

  override fun createInstance(scope: Scope): SearchMapImpl {
    // getTargetScope returns the scope unchanged, so every dependency is resolved from the
    // caller's scope.
    val scope: Scope = getTargetScope(scope)
    // Arguments must follow SearchMapImpl's constructor order; each is looked up by its class.
    return SearchMapImpl(scope.getInstance(FragmentRouter::class.java), scope.getInstance(DialogRouter::class.java), scope.getInstance(ResourceManager::class.java), scope.getInstance(CurrencyInteractor::class.java), scope.getInstance(SearchFilterInteractor::class.java), scope.getInstance(SelectObjectsInteractor::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
