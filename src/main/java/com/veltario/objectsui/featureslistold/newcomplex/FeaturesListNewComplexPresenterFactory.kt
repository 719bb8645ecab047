/*
 * Acts as a Toothpick factory that builds FeaturesListNewComplexPresenter from four dependencies
 * pulled out of the given scope. The id wrapper is fetched by the fully qualified NewComplexId
 * name, which is the name the fragment's module binds it under. The passed scope is used as is,
 * and no scope or singleton annotation is declared, so every createInstance call constructs a new
 * presenter.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.objects.newcomplex.NewComplexRepository
import toothpick.Factory
import toothpick.Scope

class `FeaturesListNewComplexPresenter$$Factory` : Factory<FeaturesListNewComplexPresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): FeaturesListNewComplexPresenter {
        val targetScope = getTargetScope(scope)
        return FeaturesListNewComplexPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.NewComplexId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(NewComplexRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
