/*
 * Builds SendOnlineContractPresenter for Toothpick by taking each constructor dependency from the
 * given scope, in the order of the constructor's parameters.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder
import toothpick.Factory
import toothpick.Scope

class `SendOnlineContractPresenter$$Factory` : Factory<SendOnlineContractPresenter> {
  override fun createInstance(scope: Scope): SendOnlineContractPresenter {
    val targetScope = getTargetScope(scope)
    // The document id is looked up by the qualifier name that matches the DocumentId annotation
    // and cast to PrimitiveWrapper<Long>. Because the cast is unchecked, a wrapper holding another
    // type fails only when the presenter reads its value during construction.
    return SendOnlineContractPresenter(
        targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentId")
            as PrimitiveWrapper<Long>,
        targetScope.getInstance(DialogRouter::class.java),
        targetScope.getInstance(LawyerTicketInteractor::class.java),
        targetScope.getInstance(ResourceManager::class.java),
        targetScope.getInstance(SnackBarV2Interactor::class.java),
        targetScope.getInstance(LoaderOverlayInteractor::class.java),
        targetScope.getInstance(StubFacade::class.java),
        targetScope.getInstance(OnlineContractHolder::class.java))
  }

  /**
   * Dependencies are resolved from the scope passed in. The two flags below tell the injector that
   * no singleton or scope annotation applies to this presenter.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
