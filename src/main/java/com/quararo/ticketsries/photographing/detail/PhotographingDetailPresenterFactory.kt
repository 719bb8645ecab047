/*
 * Builds PhotographingDetailPresenter for the toothpick injector. createInstance takes each of the
 * twelve constructor arguments from the given scope, in constructor order, and passes them in. The
 * class declares no scope annotation and no singleton rule, so each call makes a new presenter.
 */
package com.quararo.ticketsries.photographing.detail

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.callaccess.CallOwnerInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `PhotographingDetailPresenter$$Factory` : Factory<PhotographingDetailPresenter> {

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * The requesting scope is returned unchanged, so dependencies are resolved from wherever the
   * presenter is asked for.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): PhotographingDetailPresenter {
    val targetScope = getTargetScope(scope)
    // The ticket id is looked up by PrimitiveWrapper plus the qualifier name, then cast to
    // PrimitiveWrapper<Long>. That cast is unchecked, which is why the suppression is needed.
    return PhotographingDetailPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.PhotographingTicketId") as PrimitiveWrapper<Long>, targetScope.getInstance(SpecialistInteractor::class.java), targetScope.getInstance(PhotographingTicketInteractor::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(PhoneNumberFormatter::class.java), targetScope.getInstance(CityInteractor::class.java), targetScope.getInstance(CallOwnerInteractor::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(TicketNavigator::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(SchedulersProvider::class.java))
  }
}
