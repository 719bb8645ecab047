/*
 * Builds a BannerOrdersLayoutsPresenter for Toothpick by fetching each constructor dependency from
 * the scope it is given. The ticket id is looked up as a PrimitiveWrapper under the name
 * "com.quararo.ticketsries.TicketId" and cast unchecked to PrimitiveWrapper<Long>.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import toothpick.Factory
import toothpick.Scope

class `BannerOrdersLayoutsPresenter$$Factory` : Factory<BannerOrdersLayoutsPresenter> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BannerOrdersLayoutsPresenter {
    val targetScope = getTargetScope(scope)
    // Arguments are positional and must follow the presenter's constructor order: ticket id,
    // dialog router, stub facade, interactor, schedulers.
    return BannerOrdersLayoutsPresenter(targetScope.getInstance(
        PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>, targetScope.getInstance(
        DialogRouter::class.java), targetScope.getInstance(
        StubFacade::class.java), targetScope.getInstance(
        StickersAndBannersInteractor::class.java), targetScope.getInstance(
        SchedulersProvider::class.java)
    )
  }

  /**
   * With no scope annotation and no singleton annotation, Toothpick resolves from the caller's
   * scope and does not keep the presenter as a scope singleton.
   */
  override fun getTargetScope(scope: Scope) = scope
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonInScopeAnnotation() = false
}
