/*
 * Creates MyTrafficLightPresenter for Toothpick. createInstance resolves the interactor, dialog
 * router, resource manager and schedulers provider from the scope and passes them to the
 * constructor. The factory reports no scope or singleton annotation, and getTargetScope returns
 * the scope it is given, so all four are looked up in the caller's scope.
 */
package com.mirarel.features.trafficlight.my

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.trafficlight.TrafficLightInteractor
import toothpick.Factory
import toothpick.Scope

class `MyTrafficLightPresenter$$Factory`: Factory<MyTrafficLightPresenter> {
    override fun createInstance(scope: Scope): MyTrafficLightPresenter {
        val scope = getTargetScope(scope)!!
        return MyTrafficLightPresenter(
            scope.getInstance(TrafficLightInteractor::class.java),
            scope.getInstance(DialogRouter::class.java),
            scope.getInstance(ResourceManager::class.java),
            scope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope?): Scope? = scope
}
