/*
 * Builds a MediaContentPresenter for Toothpick. It resolves each constructor dependency from the
 * scope it is given and passes them to the constructor in declaration order. The complex id is
 * fetched by the qualifier's name string and cast without a check to PrimitiveWrapper<Long>.
 * getTargetScope returns the incoming scope unchanged. Both scope flags report false, so the
 * presenter is not held as a singleton in any scope.
 */
package com.mirarel.featuresold.mediacontent

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.mediacontent.MediaPhotoInteractor
import toothpick.Factory
import toothpick.Scope

class `MediaContentPresenter$$Factory` : Factory<MediaContentPresenter> {
  override fun createInstance(scope: Scope): MediaContentPresenter {
    val target = getTargetScope(scope)
    // The name string has to match the one the id was bound under, or no named binding is found.
    val newComplexId = target.getInstance(PrimitiveWrapper::class.java,  "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>
    val mediaPhotoInteractor = target.getInstance(MediaPhotoInteractor::class.java)
    val fragmentRouter = target.getInstance(FragmentRouter::class.java)
    val dialogRouter = target.getInstance(DialogRouter::class.java)
    val resourceManager = target.getInstance(ResourceManager::class.java)
    val stubFacade = target.getInstance(StubFacade::class.java)
    val schedulers = target.getInstance(SchedulersProvider::class.java)
    // The argument order must follow the constructor's parameter order, since the types alone do
    // not tell the positions apart.
    return MediaContentPresenter(newComplexId,mediaPhotoInteractor,fragmentRouter,dialogRouter,resourceManager,stubFacade,schedulers)
  }
  override fun getTargetScope(scope: Scope) : Scope {
      return scope
  }
  override fun hasProvidesSingletonInScopeAnnotation() : Boolean {
      return false
  }
  override fun hasScopeAnnotation() : Boolean {
      return false
  }
}
