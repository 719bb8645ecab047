/*
 * Builds an `EstateEditingPresenter` by pulling each dependency from the given Toothpick scope and
 * passing them to its constructor. Both ids are the raw `PrimitiveWrapper` type, so they are told
 * apart by name, using the qualifier annotation's fully qualified class name. The unchecked casts
 * assume the scope bound `PrimitiveWrapper<Long>` under those names. The scope passed in is used
 * as is, and the factory declares neither a scope nor a singleton-in-scope annotation for the
 * presenter.
 */
package com.mirarel.features.estate.estateedit

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import toothpick.Factory
import toothpick.Scope

class `EstateEditingPresenter$$Factory` : Factory<EstateEditingPresenter> {
  override fun createInstance(scope: Scope): EstateEditingPresenter {
    val targetScope = getTargetScope(scope)
    val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
    val updateEstateHolder = targetScope.getInstance(UpdateEstateHolder::class.java)
    val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    val estatePhotosInteractor = targetScope.getInstance(EstatePhotosInteractor::class.java)
    val estateLayoutsInteractor = targetScope.getInstance(EstateLayoutsInteractor::class.java)
    val estateVideosInteractor = targetScope.getInstance(EstateVideosInteractor::class.java)
    val stubFacade = targetScope.getInstance(StubFacade::class.java)
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    @Suppress("UNCHECKED_CAST") val objectId = targetScope.getInstance(
      PrimitiveWrapper::class.java,
      "com.veltario.objectsui.di.EstateObjectId"
    ) as PrimitiveWrapper<Long>
    @Suppress("UNCHECKED_CAST") val ticketId = targetScope.getInstance(
      PrimitiveWrapper::class.java,
      "com.veltario.objectsui.di.EstateTicketId"
    ) as PrimitiveWrapper<Long>
    // `objectId` and `ticketId` share a type, so swapping their order here would still compile but
    // would silently exchange the two ids.
    return EstateEditingPresenter(
      dialogRouter,
      updateEstateHolder,
      fragmentRouter,
      estatePhotosInteractor,
      estateLayoutsInteractor,
      estateVideosInteractor,
      stubFacade,
      schedulers,
      objectId,
      ticketId
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
