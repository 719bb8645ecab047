/*
 * Toothpick factory that builds LawyerQueuePresenter by fetching each of its five constructor
 * dependencies from the scope it is given; with no scope annotations it makes a new presenter per
 * call.
 */
package com.mirarel.features.lawyerqueue

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.lawyerqueue.LawyerQueueInteractor

import toothpick.Factory
import toothpick.Scope

class `LawyerQueuePresenter$$Factory` : Factory<LawyerQueuePresenter> {

  override fun createInstance(scope: Scope): LawyerQueuePresenter {
    val targetScope = getTargetScope(scope)
    // Arguments must stay in the constructor's parameter order.
    return LawyerQueuePresenter(
        targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(FragmentRouter::class.java),
        targetScope.getInstance(LawyerQueueHolder::class.java),
        targetScope.getInstance(LawyerQueueInteractor::class.java),
        targetScope.getInstance(ResourceManager::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false

  /**
   * Resolves in the caller's scope unchanged.
   */
  override fun getTargetScope(scope: Scope) = scope
}
