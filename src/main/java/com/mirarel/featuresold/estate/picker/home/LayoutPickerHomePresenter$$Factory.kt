/*
 * Builds a LayoutPickerHomePresenter for Toothpick, taking each dependency by type and the object
 * id from a named binding. Both annotation checks return false, so every call creates a new
 * presenter instead of reusing one held by a scope.
 */
package com.mirarel.featuresold.estate.picker.home

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `LayoutPickerHomePresenter$$Factory` : Factory<LayoutPickerHomePresenter> {

    /**
     * The suppression covers the cast to PrimitiveWrapper<Long>, which erased generics cannot
     * check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): LayoutPickerHomePresenter {
        // The scope is returned unchanged, so every dependency is resolved from the scope the
        // caller passes in.
        val targetScope = getTargetScope(scope)
        return LayoutPickerHomePresenter(
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(StubFacade::class.java),
                targetScope.getInstance(FragmentRouter::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(EstateLayoutsInteractor::class.java),
                targetScope.getInstance(
                        PrimitiveWrapper::class.java,
                        "com.veltario.objectsui.di.EstateObjectId"
                ) as PrimitiveWrapper<Long>
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
