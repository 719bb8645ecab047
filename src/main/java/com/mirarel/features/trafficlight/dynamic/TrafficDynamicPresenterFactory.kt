/*
 * Builds a TrafficDynamicPresenter by pulling each constructor argument from a Toothpick scope and
 * passing them in declaration order. The traffic light type and month are looked up under
 * qualifier names, so only bindings registered with those names are found. A plain type lookup
 * would not reach them. Both annotation checks return false, and getTargetScope returns the scope
 * it is given. As a result, createInstance resolves every dependency from the caller's scope and
 * builds a new presenter each time it runs.
 */
package com.mirarel.features.trafficlight.dynamic

import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.trafficlight.TrafficLightInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Auto-generated factory to create [TrafficDynamicPresenter].
 */
class `TrafficDynamicPresenter$$Factory` : Factory<TrafficDynamicPresenter> {

    override fun createInstance(scope: Scope): TrafficDynamicPresenter {
        val targetScope = getTargetScope(scope)
        // The qualifier strings are the fully qualified names of the annotation classes on the
        // presenter's constructor, and they must match those names exactly for the lookup to find
        // the binding.
        val trafficDynamicType = targetScope.getInstance<TrafficLightType>(TrafficLightType::class.java, "com.mirarel.di.TrafficDynamicType")
        val trafficDynamicMonth = targetScope.getInstance<TrafficLightMonth>(TrafficLightMonth::class.java, "com.mirarel.di.TrafficDynamicMonth")
        val networkStatusReceiver = targetScope.getInstance<NetworkStatusReceiver>(NetworkStatusReceiver::class.java)
        val trafficLightInteractor = targetScope.getInstance<TrafficLightInteractor>(TrafficLightInteractor::class.java)
        val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val schedulersProvider = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        return TrafficDynamicPresenter(trafficDynamicType, trafficDynamicMonth, networkStatusReceiver, trafficLightInteractor, dialogRouter, schedulersProvider)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
