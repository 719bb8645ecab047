/*
 * Toothpick factory that builds TrafficLightPresenter by taking its FragmentRouter and
 * SchedulersProvider from the given scope. It reports no scope or singleton annotation, and each
 * createInstance call constructs a new presenter.
 */
package com.mirarel.features.trafficlight

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `TrafficLightPresenter$$Factory` : Factory<TrafficLightPresenter> {

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun createInstance(scope: Scope?): TrafficLightPresenter {
        // The scope is used as passed and must not be null, because the !! throws on null.
        val targetScope = getTargetScope(scope)!!
        val _fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val _schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        return TrafficLightPresenter(
            _fragmentRouter,
            _schedulers
        )
    }

    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
