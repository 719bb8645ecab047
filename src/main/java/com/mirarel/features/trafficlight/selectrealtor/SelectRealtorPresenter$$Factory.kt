/*
 * Builds a SelectRealtorPresenter for Toothpick by resolving each of its seven constructor
 * arguments from the given scope, in constructor order, and casting each one to its type. The
 * manager id is looked up by a name string, so it resolves only if a PrimitiveWrapper was bound
 * under that name, as SelectRealtorFragment's injector does.
 */
package com.mirarel.features.trafficlight.selectrealtor

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import toothpick.Factory
import toothpick.Scope

class `SelectRealtorPresenter$$Factory` : Factory<SelectRealtorPresenter> {
    override fun createInstance(scope: Scope): SelectRealtorPresenter {
        val targetScope = getTargetScope(scope) as Scope
            // The name string must equal the qualified name of the ManagerId annotation that the
            // fragment binds with. The unchecked cast to PrimitiveWrapper<Long> relies on the
            // bound value holding a Long.
            return SelectRealtorPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ManagerId") as PrimitiveWrapper<Long>, targetScope.getInstance(
                FragmentRouter::class.java
            ) as com.veltario.client.smartnavigation.android.fragment.FragmentRouter, targetScope.getInstance(
                SchedulersProvider::class.java
            ) as com.core.stuffs.io.reactivex.schedulers.SchedulersProvider, targetScope.getInstance(
                FavoriteSpecialistInteractor::class.java
            ) as com.mirarel.business.specialist.FavoriteSpecialistInteractor, targetScope.getInstance(
                ContactFilterInteractor::class.java
            ) as com.veltario.contacts.filter.ContactFilterInteractor, targetScope.getInstance(
                ApplicationCityInteractor::class.java
            ) as com.quararo.applicationcity.ApplicationCityInteractor, targetScope.getInstance(
                StubFacade::class.java
            ) as com.veltario.coreandroid.stub.StubFacade)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the scope does not cache the presenter and each lookup builds a new
     * one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
