/*
 * Builds EditVideosPresenter from a Toothpick scope by looking up each constructor dependency in
 * that scope and passing them in order. The factory reports no scope annotation and no singleton
 * annotation, and it resolves from the scope it is given, so each call creates a new presenter
 * there.
 */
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

class `EditVideosPresenter$$Factory` : Factory<EditVideosPresenter> {

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): EditVideosPresenter {
    val targetScope = getTargetScope(scope)
    // The ticket id is found by its qualifier name, which must match the TicketId annotation's
    // full class name, and is cast to a wrapper of Long.
    val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<kotlin.Long>
    val videosInteractor = targetScope.getInstance(EstateVideosInteractor::class.java)
    val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
    val stubFacade = targetScope.getInstance(StubFacade::class.java)
    val updateEstateHolder = targetScope.getInstance(UpdateEstateHolder::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    // The arguments must follow the order of the presenter's constructor parameters.
    return EditVideosPresenter(ticketId, videosInteractor, fragmentRouter, dialogRouter, stubFacade, updateEstateHolder, resourceManager, loaderOverlayInteractor, snackBarInteractor, schedulers)
  }
}
