/*
 * Builds a CottageVillageQueueObjectPresenter for the Toothpick injector by pulling each
 * constructor dependency from the scope it is given. The queue item id comes from a
 * PrimitiveWrapper bound under a string name, and every other dependency is looked up by class
 * alone. No scope annotation is reported, so each call creates a new presenter and does not reuse
 * one.
 */
package com.mirarel.features.cottagevillage.queueobject

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.cottagevillage.CottageVillageInteractor

import toothpick.Factory
import toothpick.Scope

class `CottageVillageQueueObjectPresenter$$Factory` : Factory<CottageVillageQueueObjectPresenter>  {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): CottageVillageQueueObjectPresenter {
      // The target scope is just the scope passed in, so all lookups below resolve against the
      // caller's scope and its parents.
      var targetScope = getTargetScope(scope)
      // The id binding is keyed by the qualifier's name, so renaming that qualifier without
      // updating this string makes the lookup fail; the cast is unchecked because the class
      // literal loses the Long type argument.
      return CottageVillageQueueObjectPresenter(
          cottageVillageQueueItemIdWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.CottageVillageQueueItemId") as PrimitiveWrapper<Long>,
          schedulers = targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
          cottageVillageInteractor = targetScope.getInstance(com.veltario.filter.space.cottagevillage.CottageVillageInteractor::class.java),
          resourceManager = targetScope.getInstance(com.core.stuffs.resources.ResourceManager::class.java),
          dialogRouter = targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
          fragmentRouter = targetScope.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java),
          stubFacade = targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
      )
  }
  override fun getTargetScope(scope: Scope): Scope {
      return scope
  }
  /**
   * Returning false on both flags leaves the presenter unscoped and not a singleton.
   */
  override fun hasScopeAnnotation(): Boolean {
      return false
  }
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
      return false
  }
}
