/*
 * Builds OnlineContractPresenter for the Toothpick container. It fetches each of the nine
 * constructor arguments from the given scope and passes them in declaration order.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor
import com.dratatix.KeyValueCipherStorage
import toothpick.Factory
import toothpick.Scope

class `OnlineContractPresenter$$Factory` : Factory<OnlineContractPresenter> {

  /**
   * The scope is used exactly as given. The two checks below report that there is no scope
   * annotation and no singleton-in-scope annotation.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope:Scope): OnlineContractPresenter {
      val targetScope = getTargetScope(scope)
      // The two PrimitiveWrapper arguments are looked up under binding names equal to the
      // qualifier annotations' fully qualified names, which is what tells the Long ticket id apart
      // from the Int template id. The class literal has no type argument, so an unchecked cast is
      // needed, and the warning is suppressed.
      val param1 = targetScope.getInstance(PrimitiveWrapper::class.java as Class<PrimitiveWrapper<Long>>,
          "com.quararo.ticketsries.TicketId")
      val param2 = targetScope.getInstance(PrimitiveWrapper::class.java as Class<PrimitiveWrapper<Int>>,
          "com.quararo.ticketsries.OnlineContractTemplateId")
      val param3 = targetScope.getInstance(OnlineContractInteractor::class.java)
      val param4 = targetScope.getInstance(SnackBarV2Interactor::class.java)
      val param5 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
      val param6 = targetScope.getInstance(DialogRouter::class.java)
      val param7 = targetScope.getInstance(StubFacade::class.java)
      val param8 = targetScope.getInstance(KeyValueCipherStorage::class.java)
      val param9 = targetScope.getInstance(SchedulersProvider::class.java)
      return OnlineContractPresenter(param1 , param2 , param3 , param4 , param5 , param6 , param7 , param8 , param9 )
  }
}
