/*
 * Builds a LayoutPickerPresenter for the Toothpick container by pulling each constructor argument
 * from the given scope. Two arguments are looked up by qualifier name, and those names must match
 * the annotations on the presenter's constructor parameters.
 */
package com.mirarel.featuresold.estate.picker

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import toothpick.Factory
import toothpick.Scope

class `LayoutPickerPresenter$$Factory` : Factory<LayoutPickerPresenter> {

    /**
     * With neither a scope nor a singleton annotation, each createInstance call returns a new
     * presenter in whatever scope asks.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): LayoutPickerPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val estateLayoutsInteractor = targetScope.getInstance(EstateLayoutsInteractor::class.java)
        val layoutClass = targetScope.getInstance(EstateLayoutClass::class.java, "com.mirarel.di.UploadType")
        // The generic type is erased at runtime, so the wrapper is fetched by its raw class and
        // cast to PrimitiveWrapper<Long>, which is why the unchecked warning is suppressed.
        val objectIdWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
        return LayoutPickerPresenter(schedulers, dialogRouter, stubFacade, estateLayoutsInteractor, layoutClass, objectIdWrapper)
    }
}
