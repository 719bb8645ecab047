/*
 * Builds SelectManagerPresenter for the dependency-injection library by taking each of its six
 * constructor arguments from the given scope. The scope is used as given, and the presenter is
 * neither a singleton nor bound to a scope.
 */
package com.mirarel.features.trafficlight.selectmanager

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor

import toothpick.Factory
import toothpick.Scope

class `SelectManagerPresenter$$Factory` : Factory<SelectManagerPresenter> {

    override fun createInstance(scope: Scope): SelectManagerPresenter {
        // Returns the same scope, so every dependency must be available from the caller's scope or
        // its parents.
        val targetScope = getTargetScope(scope)
        return SelectManagerPresenter(
                targetScope.getInstance(FragmentRouter::class.java),
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(FavoriteSpecialistInteractor::class.java),
                targetScope.getInstance(ContactFilterInteractor::class.java),
                targetScope.getInstance(ApplicationCityInteractor::class.java),
                targetScope.getInstance(StubFacade::class.java)
        )
    }


    /**
     * Since this is the identity, createInstance looks up its dependencies in the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Returning false means each request builds a new presenter rather than reusing a cached one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
