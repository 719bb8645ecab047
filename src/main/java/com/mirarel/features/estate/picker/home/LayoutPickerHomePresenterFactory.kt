/*
 * Builds the presenter for Toothpick by pulling each constructor dependency from the scope it is
 * given. The object id comes from a named binding. The factory adds no scoping of its own: it
 * resolves from the scope passed in and reports neither a scope annotation nor a singleton
 * annotation.
 */
package com.mirarel.features.estate.picker.home

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor
import toothpick.Factory
import toothpick.Scope

class `LayoutPickerHomePresenter$$Factory` : Factory<LayoutPickerHomePresenter> {

    override fun createInstance(scope: Scope): LayoutPickerHomePresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        val stubFacade = targetScope.getInstance<StubFacade>(StubFacade::class.java)
        val fragmentRouter = targetScope.getInstance<FragmentRouter>(FragmentRouter::class.java)
        val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val estateLayoutsInteractor = targetScope.getInstance<EstateLayoutsInteractor>(EstateLayoutsInteractor::class.java)
        // The id is looked up by the qualifier's fully qualified name, so this string must match
        // the name the binding was registered under, and the Long type argument is restored by a
        // cast.
        val id = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
        return LayoutPickerHomePresenter(schedulers, stubFacade, fragmentRouter, dialogRouter, estateLayoutsInteractor, id)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
