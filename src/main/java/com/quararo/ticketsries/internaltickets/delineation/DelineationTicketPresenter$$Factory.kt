/*
 * Creates a DelineationTicketPresenter for Toothpick by fetching each constructor argument from
 * the given scope, in constructor order. No scope or singleton annotation is reported, so the
 * given scope is used as is and each createInstance call builds a new presenter.
 */
package com.quararo.ticketsries.internaltickets.delineation

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.internal.delineation.DelineationTicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by its class name with the $$Factory suffix.
 */
class `DelineationTicketPresenter$$Factory` : Factory<DelineationTicketPresenter> {

  /**
   * False, so getTargetScope has no annotated scope to move to and hands back the caller's scope.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): DelineationTicketPresenter {
    val targetScope = getTargetScope(scope)
    // The task id is fetched under the TaskId name; the unchecked cast to PrimitiveWrapper<Long>
    // only checks the raw type.
    return DelineationTicketPresenter(
      targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TaskId") as PrimitiveWrapper<Long>,
      targetScope.getInstance(DelineationTicketInteractor::class.java),
      targetScope.getInstance(ResourceManager::class.java),
      targetScope.getInstance(FragmentRouter::class.java),
      targetScope.getInstance(DialogRouter::class.java),
      targetScope.getInstance(TicketNavigator::class.java),
      targetScope.getInstance(StubFacade::class.java),
      targetScope.getInstance(SchedulersProvider::class.java)
    )
  }
}
