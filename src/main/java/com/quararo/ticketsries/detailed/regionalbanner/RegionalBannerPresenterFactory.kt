/*
 * Builds RegionalBannerPresenter for the Toothpick injector by resolving its nine constructor
 * arguments from the given scope, in constructor order, and passing them straight to the
 * constructor.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `RegionalBannerPresenter$$Factory` : Factory<RegionalBannerPresenter> {

  override fun createInstance(scope: Scope): RegionalBannerPresenter {
    val targetScope = getTargetScope(scope)

    var param1: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    // The ticket id is looked up by the TicketId qualifier's class name, and the cast is unchecked
    // because the wrapper's type argument is erased at runtime.
    var param2: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>
    var param3: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
    var param4: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
    var param5: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    var param6: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
    var param7: SnackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
    var param8: LoaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    var param9: StubFacade = targetScope.getInstance(StubFacade::class.java)
    return RegionalBannerPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9)
  }

  /**
   * Resolves from the caller's scope itself, not from a parent or annotated scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With this flag and hasScopeAnnotation both false, each createInstance call yields a new
   * presenter that is neither cached nor tied to a particular scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
