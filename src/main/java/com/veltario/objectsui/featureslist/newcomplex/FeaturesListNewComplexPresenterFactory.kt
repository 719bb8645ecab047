/*
 * Creates the presenter for Toothpick. It takes each constructor dependency from the scope it is
 * given, looking up the id wrapper by the NewComplexId qualifier name. The scope and singleton
 * flags are false and the target scope is the passed one, so every call builds a new presenter.
 */
package com.veltario.objectsui.featureslist.newcomplex

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.space.newcomplex.NewComplexInteractor

import toothpick.Factory
import toothpick.Scope

class `FeaturesListNewComplexPresenter$$Factory` :
    Factory<FeaturesListNewComplexPresenter> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FeaturesListNewComplexPresenter {
        val targetScope = getTargetScope(scope)
        @Suppress("UNCHECKED_CAST")
        return FeaturesListNewComplexPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(NewComplexInteractor::class.java)
        )
    }
}
