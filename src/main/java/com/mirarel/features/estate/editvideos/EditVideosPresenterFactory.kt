package com.mirarel.features.estate.editvideos

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the presenter from a Toothpick scope. It has no scope or singleton annotation, so every
 * request creates a new instance in the given scope.
 */
class `EditVideosPresenter$$Factory` : Factory<EditVideosPresenter> {

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): EditVideosPresenter {
    val targetScope = getTargetScope(scope)
    // The ticket id is looked up by the qualifier's full class name. Renaming or moving TicketId
    // breaks this lookup.
    val primitiveWrapper0 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<kotlin.Long>
    val estateVideosInteractor1 = targetScope.getInstance(EstateVideosInteractor::class.java) as EstateVideosInteractor
    val fragmentRouter2 = targetScope.getInstance(FragmentRouter::class.java) as FragmentRouter
    val dialogRouter3 = targetScope.getInstance(DialogRouter::class.java) as DialogRouter
    val stubFacade4 = targetScope.getInstance(StubFacade::class.java) as StubFacade
    val updateEstateHolder5 = targetScope.getInstance(UpdateEstateHolder::class.java) as UpdateEstateHolder
    val resourceManager6 = targetScope.getInstance(ResourceManager::class.java) as ResourceManager
    val loaderOverlayInteractor7 = targetScope.getInstance(LoaderOverlayInteractor::class.java) as LoaderOverlayInteractor
    val snackBarV2Interactor8 = targetScope.getInstance(SnackBarV2Interactor::class.java) as SnackBarV2Interactor
    val schedulersProvider9 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    // Arguments must stay in the constructor's parameter order.
    return EditVideosPresenter(primitiveWrapper0, estateVideosInteractor1, fragmentRouter2, dialogRouter3, stubFacade4, updateEstateHolder5, resourceManager6, loaderOverlayInteractor7, snackBarV2Interactor8, schedulersProvider9)
  }
}
