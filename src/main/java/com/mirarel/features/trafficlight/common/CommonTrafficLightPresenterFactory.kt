/*
 * Builds CommonTrafficLightPresenter for Toothpick. It looks up each of the presenter's seven
 * constructor dependencies in the scope passed in and constructs a new presenter on every
 * createInstance call.
 */
package com.mirarel.features.trafficlight.common

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.quararo.trafficlight.TrafficLightInteractor
import toothpick.Factory
import toothpick.Scope

class `CommonTrafficLightPresenter$$Factory` : Factory<CommonTrafficLightPresenter> {


    /**
     * Dependencies are resolved from the exact scope the caller passes.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags return false, so the factory declares neither a scope binding nor a
     * singleton-per-scope instance.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): CommonTrafficLightPresenter {
        var currentScope = getTargetScope(scope)
        // Each dependency is looked up by class. The arguments must stay in the presenter's
        // constructor order.
        return CommonTrafficLightPresenter(currentScope.getInstance<ProfileInteractorRies>(ProfileInteractorRies::class.java),currentScope.getInstance<SpecialistInteractor>(SpecialistInteractor::class.java),currentScope.getInstance<TrafficLightInteractor>(TrafficLightInteractor::class.java),currentScope.getInstance<ResourceManager>(ResourceManager::class.java),currentScope.getInstance<FragmentRouter>(FragmentRouter::class.java),currentScope.getInstance<DialogRouter>(DialogRouter::class.java),currentScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java))
    }
}
