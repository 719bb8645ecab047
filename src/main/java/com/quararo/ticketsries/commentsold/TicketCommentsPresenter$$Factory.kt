/*
 * Builds a TicketCommentsPresenter for Toothpick by resolving each of its eleven constructor
 * arguments from the given scope and passing them in declaration order. Both annotation checks
 * return false, so the presenter is not tied to a scope or kept as a singleton, and each
 * createInstance call yields a new presenter.
 */
package com.quararo.ticketsries.commentsold

import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.commentsold.base.TicketCommentsHolder
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import toothpick.Factory
import toothpick.Scope

class `TicketCommentsPresenter$$Factory` : Factory<TicketCommentsPresenter> {
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): TicketCommentsPresenter {
    val targetScope = getTargetScope(scope)
    // The ticket id and the internal flag are both PrimitiveWrapper instances, told apart only by
    // the qualifier names passed here. The unchecked casts restore the Long and Boolean type
    // arguments that erasure drops.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as com.core.stuffs.di.PrimitiveWrapper<kotlin.Long>
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsInternalTicket") as com.core.stuffs.di.PrimitiveWrapper<kotlin.Boolean>
    val param3 = targetScope.getInstance(DialogRouter::class.java)
    val param4 = targetScope.getInstance(TicketCommentsInteractor::class.java)
    val param5 = targetScope.getInstance(ResourceManager::class.java)
    val param6 = targetScope.getInstance(TicketCommentsHolder::class.java)
    val param7 = targetScope.getInstance(EventSender::class.java)
    val param8 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param9 = targetScope.getInstance(SchedulersProvider::class.java)
    val param10 = targetScope.getInstance(StubFacade::class.java)
    val param11 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    // The argument order must match the presenter constructor, because position, not name, picks
    // the parameter.
    return TicketCommentsPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
  }
}
