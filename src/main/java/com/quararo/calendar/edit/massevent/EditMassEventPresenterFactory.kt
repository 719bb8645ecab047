/*
 * Builds EditMassEventPresenter for Toothpick. It pulls each constructor argument from the scope
 * it is asked on, in constructor order, and then calls the constructor. It declares no scope
 * annotation, so nothing here ties the instance to a particular scope.
 */
package com.quararo.calendar.edit.massevent

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder

import toothpick.Factory
import toothpick.Scope

class `EditMassEventPresenter$$Factory` : Factory<EditMassEventPresenter> {

    override fun createInstance(scope: Scope): EditMassEventPresenter {
        val targetScope = getTargetScope(scope)
        // The name string is the qualifier's class name, which matches the
        // withName(EventUid::class.java) binding installed by the fragment's injector.
        var param1 = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.calendar.di.EventUid"
        ) as PrimitiveWrapper<String>
        var param2 = targetScope.getInstance(SchedulersProvider::class.java)
        var param3 = targetScope.getInstance(DialogRouter::class.java)
        var param4 = targetScope.getInstance(StubFacade::class.java)
        var param5 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        var param6 = targetScope.getInstance(CalendarHolder::class.java)
        var param7 = targetScope.getInstance(CalendarInteractor::class.java)
        return EditMassEventPresenter(param1, param2, param3, param4, param5, param6, param7)
    }

    /**
     * Returns the scope unchanged, so every lookup happens in the scope that the fragment's
     * providePresenter used.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags are false, so this factory reports neither a singleton nor a scope
     * annotation to Toothpick.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
