/*
 * Builds a TicketDocumentsPresenter for Toothpick by resolving its twelve constructor arguments
 * from the scope it is given. Ticket id and change-documents flag are looked up by qualifier name
 * as PrimitiveWrapper instances, and every other dependency is looked up by class.
 */
package com.quararo.ticketsries.documents

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import com.quararo.ticketsries.documents.inform.StatusNotificationHolder
import toothpick.Factory
import toothpick.Scope

/**
 * Both annotation checks return false, so this factory does not tie the presenter to any scope,
 * and the scope it creates in is the caller's own.
 */
internal class `TicketDocumentsPresenter$$Factory` : Factory<com.quararo.ticketsries.documents.TicketDocumentsPresenter> {
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun createInstance(scope: Scope): com.quararo.ticketsries.documents.TicketDocumentsPresenter {
    val targetScope = getTargetScope(scope)
    // The casts to PrimitiveWrapper<Long> and PrimitiveWrapper<Boolean> are unchecked because of
    // generic erasure. A binding under these names that wraps another type is only caught later,
    // when the value is read. These name strings must match the qualifiers under which the
    // wrappers are bound.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsChangeDocuments") as PrimitiveWrapper<Boolean>
    val param3 = targetScope.getInstance(SchedulersProvider::class.java)
    val param4 = targetScope.getInstance(FragmentRouter::class.java)
    val param5 = targetScope.getInstance(ResourceManager::class.java)
    val param6 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param7 = targetScope.getInstance(DialogRouter::class.java)
    val param8 = targetScope.getInstance(StatusNotificationHolder::class.java)
    val param9 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val param10 = targetScope.getInstance(TicketDocumentsInteractor::class.java)
    val param11 = targetScope.getInstance(RealtorsSurveyInteractor::class.java)
    val param12 = targetScope.getInstance(TicketInteractor::class.java)
    // The arguments are passed by position, so they must follow the presenter's constructor order:
    // ticket id, flag, schedulers, routers, and then the interactors.
    return com.quararo.ticketsries.documents.TicketDocumentsPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12)
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
