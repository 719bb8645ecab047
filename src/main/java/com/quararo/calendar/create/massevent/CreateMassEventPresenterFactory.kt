/*
 * Lets Toothpick build a CreateMassEventPresenter: createInstance resolves each of the six
 * constructor dependencies from the scope it is given and calls the constructor, so every call
 * yields a new presenter. Both annotation flags return false, and getTargetScope hands back the
 * caller's own scope unchanged.
 */
package com.quararo.calendar.create.massevent

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import toothpick.Factory
import toothpick.Scope

class `CreateMassEventPresenter$$Factory` : Factory<CreateMassEventPresenter> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CreateMassEventPresenter {
        val targetScope: Scope = getTargetScope(scope)
        val param0: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val param1: SnackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val param2: CalendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        val param3: LoaderOverlayInteractor =
            targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val param4: CalendarHolder = targetScope.getInstance(CalendarHolder::class.java)
        val param5: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        // The arguments are positional and follow the constructor's parameter order, with
        // DialogRouter last, so a change to the constructor's signature must be made here too.
        return CreateMassEventPresenter(param0, param1, param2, param3, param4, param5)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
