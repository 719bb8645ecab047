/*
 * Builds NewComplexMapPresenter from a Toothpick scope, resolving each constructor argument from
 * that scope by type. The two PrimitiveWrapper arguments are resolved by the fully qualified names
 * of the NewComplexId and IsSearchByFilter qualifiers. Neither annotation check reports a scope,
 * so each call builds a new presenter from the scope passed in.
 */
package com.veltario.objectsui.newcomplexmap

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import toothpick.Factory
import toothpick.Scope

/**
 * The named lookups return a raw PrimitiveWrapper that is cast to a typed one. The type argument
 * is not checked at runtime, so a wrong value type fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
class `NewComplexMapPresenter$$Factory` : Factory<NewComplexMapPresenter> {
    override fun createInstance(scope: Scope): NewComplexMapPresenter {
        val targetScope = getTargetScope(scope)
        return NewComplexMapPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ObjectsNavigator::class.java),
            targetScope.getInstance(NewComplexInteractor::class.java),
            targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
        )
    }

    /**
     * Resolves from the given scope itself, not from a parent or root scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
