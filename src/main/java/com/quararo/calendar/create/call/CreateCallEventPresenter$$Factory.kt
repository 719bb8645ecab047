/*
 * Builds CreateCallEventPresenter for the dependency-injection library: createInstance pulls each
 * constructor dependency from the given scope and passes them in the constructor's parameter
 * order.
 */
package com.quararo.calendar.create.call

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import toothpick.Factory
import toothpick.Scope

class `CreateCallEventPresenter$$Factory` : Factory<CreateCallEventPresenter> {

    /**
     * Returns the caller's scope unchanged, since the class carries no scope annotation.
     */
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    /**
     * Without this flag the scope does not keep the presenter as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): CreateCallEventPresenter {
        // A null scope throws here.
        val targetScope = getTargetScope(scope)!!
        return CreateCallEventPresenter(targetScope.getInstance(SchedulersProvider::class.java)
                , targetScope.getInstance(SnackBarV2Interactor::class.java)
                , targetScope.getInstance(CalendarInteractor::class.java)
                , targetScope.getInstance(LoaderOverlayInteractor::class.java)
                , targetScope.getInstance(CalendarHolder::class.java)
                , targetScope.getInstance(DialogRouter::class.java))
    }
}
