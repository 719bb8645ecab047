/*
 * Creates an AdsPresenter by fetching its five constructor arguments from the given scope, in the
 * order the constructor takes them, and fetches the object id by a named binding.
 */
package com.mirarel.featuresold.ads.generalads

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `AdsPresenter$$Factory` : Factory<AdsPresenter> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): AdsPresenter = getTargetScope(
      scope).let { targetScope ->
    AdsPresenter(
        targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
        targetScope.getInstance(AdsSelectHolder::class.java),
        targetScope.getInstance(FragmentRouter::class.java),
        targetScope.getInstance(DialogRouter::class.java)
    )
  }
}
