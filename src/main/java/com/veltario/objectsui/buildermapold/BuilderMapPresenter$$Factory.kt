/*
 * Toothpick factory for the older map presenter. It pulls the seven constructor arguments from the
 * given scope in parameter order, taking the interactors from the catalogs.builder and
 * objects.newcomplex packages. Both annotation flags are false, so the presenter is not tied to a
 * scope.
 */
package com.veltario.objectsui.buildermapold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.objects.newcomplex.NewComplexInBuilderInteractor
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.IsSearchByFilter
import toothpick.Factory
import toothpick.Scope

/**
 * Suppresses the warning for the generic casts of the raw PrimitiveWrapper lookups.
 */
@Suppress("UNCHECKED_CAST")
class `BuilderMapPresenter$$Factory` : Factory<BuilderMapPresenter> {
    override fun createInstance(scope: Scope): BuilderMapPresenter {
        val targetScope = getTargetScope(scope)
        // The Long and Boolean wrappers differ only by qualifier name, so mixing up the names
        // would pass the wrong wrapper.
        return BuilderMapPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.BuilderId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ObjectsNavigator::class.java),
            targetScope.getInstance(BuilderInteractor::class.java),
            targetScope.getInstance(NewComplexInBuilderInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
