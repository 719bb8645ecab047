/*
 * Toothpick factory that builds the presenter from the scope it is given. The two PrimitiveWrapper
 * arguments are looked up by name and cast, because the generic type is not part of the lookup
 * key. The other six arguments are looked up by class. With no scope annotation and no singleton
 * flag, each createInstance call builds a new presenter. The arguments must stay in the
 * constructor's order.
 */
package com.quararo.ticketsries.documents.inform

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `AddCommentForNotificationPresenter$$Factory` : Factory<AddCommentForNotificationPresenter> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): AddCommentForNotificationPresenter {
    val targetScope = getTargetScope(scope)
    // The name strings are the fully qualified names of the TicketId and IsSendFromLawyerTicket
    // qualifiers, so renaming either annotation breaks this lookup.
    val param0 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsSendFromLawyerTicket") as PrimitiveWrapper<Boolean>
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(DialogRouter::class.java)
    val param4 = targetScope.getInstance(TicketDocumentsInteractor::class.java)
    val param5 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param6 = targetScope.getInstance(StatusNotificationHolder::class.java)
    val param7 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    return AddCommentForNotificationPresenter(param0, param1, param2, param3, param4, param5, param6, param7)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Returning false means no instance is cached in the scope, so each injection gets its own
   * presenter.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
