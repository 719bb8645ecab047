/*
 * Toothpick factory that builds a new ChangingResponsibleObjectPresenter from the scope it is
 * given. Each dependency is looked up by class. The duplicate data is looked up by the name
 * "com.mirarel.di.DoubleTicketInfo", so a binding under that name must be reachable from the
 * scope.
 */
package com.mirarel.features.changeobjectduplicate.changeresponsibleobject

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import toothpick.Factory
import toothpick.Scope

class `ChangingResponsibleObjectPresenter$$Factory` : Factory<ChangingResponsibleObjectPresenter> {

  override fun createInstance(scope: Scope): ChangingResponsibleObjectPresenter {
    val targetScope = getTargetScope(scope)
    return ChangingResponsibleObjectPresenter(
        targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(DialogRouter::class.java),
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.DoubleTicketInfo") as PrimitiveWrapper<FullDoubleObject>,
        targetScope.getInstance(ObjectInteractor::class.java),
        targetScope.getInstance(ResourceManager::class.java),
        targetScope.getInstance(PhoneNumberFormatter::class.java),
        targetScope.getInstance(StubFacade::class.java),
        targetScope.getInstance(LoaderOverlayInteractor::class.java),
        targetScope.getInstance(SnackBarV2Interactor::class.java)
    )
  }

  /**
   * Resolves dependencies from the caller's scope itself rather than from a named one.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * Both flags are false, so every createInstance call yields a new, uncached presenter.
   */
  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
