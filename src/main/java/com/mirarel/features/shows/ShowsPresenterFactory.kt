/*
 * Creates a ShowsPresenter by looking up each of its five dependencies in the given scope and
 * passing them to the constructor in order.
 */
package com.mirarel.features.shows

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import toothpick.Factory
import toothpick.Scope

class `ShowsPresenter$$Factory` : Factory<ShowsPresenter> {

  override fun createInstance(scope: Scope): ShowsPresenter {
    val targetScope = getTargetScope(scope)

    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    val queueHolder = targetScope.getInstance(ShowsSearchHolder::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val topBarHolder = targetScope.getInstance(ShowsTopBarHolder::class.java)
    val tabHolder = targetScope.getInstance(ShowsTabHolder::class.java)

    return ShowsPresenter(schedulers, queueHolder, resourceManager, topBarHolder, tabHolder)
  }

  /**
   * Returns the given scope unchanged, so dependencies resolve wherever createInstance was called.
   */
  override fun getTargetScope(scope: Scope) = scope
  /**
   * Reports neither a scope annotation nor a singleton-in-scope annotation for the presenter.
   */
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonInScopeAnnotation() = false

}
