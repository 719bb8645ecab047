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

/**
 * Resolves each constructor argument from the scope in constructor order.
 */
class `MediaContentPresenter$$Factory` : Factory<MediaContentPresenter> {
  override fun createInstance(scope: Scope): MediaContentPresenter {
    val target = getTargetScope(scope)
    // The named binding is looked up by the qualifier's full class name as a string, so renaming
    // NewComplexId breaks this lookup; the Long type argument is an unchecked cast.
    val p0 = target.getInstance(PrimitiveWrapper::class.java,  "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>
    val p1 = target.getInstance(MediaPhotoInteractor::class.java) as MediaPhotoInteractor
    val p2 = target.getInstance(FragmentRouter::class.java) as FragmentRouter
    val p3 = target.getInstance(DialogRouter::class.java) as DialogRouter
    val p4 = target.getInstance(ResourceManager::class.java) as ResourceManager
    val p5 = target.getInstance(StubFacade::class.java) as StubFacade
    val p6 = target.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return MediaContentPresenter(p0,p1,p2,p3,p4,p5,p6)
  }
  /**
   * Dependencies come from the scope that asked for the presenter.
   */
  override fun getTargetScope(scope: Scope) : Scope {
      return scope
  }
  /**
   * Both return false, so the factory ties no instance to a scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation() : Boolean {
      return false
  }
  override fun hasScopeAnnotation() : Boolean {
      return false
  }
}
