/*
 * Builds EditLayoutsPresenter for Toothpick. createInstance looks up all fifteen constructor
 * arguments in the given scope and passes them by position in the presenter's parameter order. The
 * factory works in whatever scope it is handed, and both annotation checks report false.
 */
package com.mirarel.features.estate.layouts

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.features.estate.dragandddrop.PhotoUploadsItemHolder
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for [EditLayoutsPresenter]; the class name is resolved by Toothpick.
 */
public class `EditLayoutsPresenter$$Factory` : Factory<EditLayoutsPresenter> {
  /**
   * Returns the caller's scope as is, so every dependency is taken from the scope that asked for
   * the presenter.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  /**
   * The arguments are positional. Reordering these lookups or the constructor parameters would
   * silently swap values of the same type, such as param13 and param14, which are both
   * PrimitiveWrapper<Long>.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun createInstance(scope: Scope): EditLayoutsPresenter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(UpdateEstateHolder::class.java)
    val param3 = targetScope.getInstance(PhotoUploadsItemHolder::class.java)
    val param4 = targetScope.getInstance(FragmentRouter::class.java)
    val param5 = targetScope.getInstance(ResourceManager::class.java)
    val param6 = targetScope.getInstance(ActivityCommandExecutor::class.java)
    val param7 = targetScope.getInstance(DialogRouter::class.java)
    val param8 = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val param9 = targetScope.getInstance(EstateLayoutsInteractor::class.java)
    val param10 = targetScope.getInstance(DelineationLayoutInteractor::class.java)
    val param11 = targetScope.getInstance(ObjectInteractor::class.java)
    val param12 = targetScope.getInstance(StubFacade::class.java)
    // The string qualifiers choose which named PrimitiveWrapper binding is used. The cast is
    // unchecked because of generic erasure, so a binding that holds another type fails only when
    // its value is read.
    val param13 =
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
    val param14 =
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as PrimitiveWrapper<Long>
    val param15 =
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromRecommendations") as PrimitiveWrapper<Boolean>
    return EditLayoutsPresenter(param1, param2, param3, param4, param5, param6, param7, param8,
        param9, param10, param11, param12, param13, param14, param15)
  }
}
