/*
 * Builds AllObjectsCompilationPresenter for Toothpick. It resolves each of the eleven constructor
 * arguments from the scope it is given and passes them in declaration order. The ticket id is
 * looked up by the qualifier's full name, matching the named binding in the fragment's injector.
 */
package com.mirarel.features.compilations.allObjects

import com.core.stuffs.di.PrimitiveWrapper

import toothpick.Factory
import toothpick.Scope

/**
 * Presenter factory for [AllObjectsCompilationPresenter].
 */
class `AllObjectsCompilationPresenter$$Factory` : Factory<AllObjectsCompilationPresenter> {

  /**
   * Returns the given scope unchanged, so dependencies are resolved in whatever scope requests the
   * presenter.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AllObjectsCompilationPresenter {
    val targetScope = getTargetScope(scope)
    // The unchecked cast assumes the wrapper bound under this name holds a Long, as the fragment
    // binds it.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as com.core.stuffs.di.PrimitiveWrapper<kotlin.Long>
    val param2 = targetScope.getInstance(com.quararo.ticketsries.dataspace.compilation.CompilationRepository::class.java)
    val param3 = targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)
    val param4 = targetScope.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java)
    val param5 = targetScope.getInstance(com.mirarel.business.selectobjects.SelectObjectsInteractor::class.java)
    val param6 = targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java)
    val param7 = targetScope.getInstance(com.core.stuffs.resources.ResourceManager::class.java)
    val param8 = targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java)
    val param9 = targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)
    val param10 = targetScope.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)
    val param11 = targetScope.getInstance(com.mirarel.businessspace.shows.ShowsInteractor::class.java)
    return com.mirarel.features.compilations.allObjects.AllObjectsCompilationPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
  }

  /**
   * With no scope or singleton annotation, each request gets a newly built presenter instead of a
   * cached one.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
