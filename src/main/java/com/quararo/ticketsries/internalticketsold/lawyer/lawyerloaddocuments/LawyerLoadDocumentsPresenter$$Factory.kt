/*
 * Creates a LawyerLoadDocumentsPresenter for Toothpick. createInstance resolves seven dependencies
 * from the given scope and passes them to the constructor in its declaration order. The scope is
 * used unchanged and neither scope flag is set, so every call builds a new presenter.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import toothpick.Factory
import toothpick.Scope

public class `LawyerLoadDocumentsPresenter$$Factory` : Factory<LawyerLoadDocumentsPresenter> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): LawyerLoadDocumentsPresenter {
    val targetScope = getTargetScope(scope)
    // The ticket id is found by this name, which is the fully qualified name of the
    // @LawyerTicketId qualifier on the constructor parameter. The cast to PrimitiveWrapper<Long>
    // is unchecked at runtime because of erasure.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java,
        "com.quararo.ticketsries.LawyerTicketId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(LawyerTicketInteractor::class.java)
    val param4 = targetScope.getInstance(StubFacade::class.java)
    val param5 = targetScope.getInstance(DialogRouter::class.java)
    val param6 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param7 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    // The argument order must match the constructor: id, schedulers, interactor, stub facade,
    // dialog router, snackbar, overlay.
    return LawyerLoadDocumentsPresenter(param1, param2, param3, param4, param5, param6, param7)
  }

  /**
   * With both flags false, the presenter is not tied to a particular scope and is not kept as a
   * singleton in it.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
