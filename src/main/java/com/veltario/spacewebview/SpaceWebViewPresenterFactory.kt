/*
 * Builds SpaceWebViewPresenter for a Toothpick scope by taking each constructor dependency from
 * that scope in parameter order. The path string is looked up by the name
 * "com.veltario.spacewebview.Path", which matches the presenter's Path qualifier. Both annotation
 * checks return false, so a new presenter is created on every request.
 */
package com.veltario.spacewebview

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.authorizationspace.data.SpaceAuthorizationRepository
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `SpaceWebViewPresenter$$Factory` : Factory<SpaceWebViewPresenter> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): SpaceWebViewPresenter {
        val targetScope = getTargetScope(scope)
        return SpaceWebViewPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.spacewebview.Path") as PrimitiveWrapper<String>,
                targetScope.getInstance(SpaceAuthorizationRepository::class.java),
                targetScope.getInstance(FragmentRouter::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(ActivityCommandExecutor::class.java)
        )
    }
}
