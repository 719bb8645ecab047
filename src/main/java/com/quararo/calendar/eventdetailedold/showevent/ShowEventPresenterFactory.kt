/*
 * Builds ShowEventPresenter for Toothpick by resolving each constructor dependency from the
 * supplied scope, in constructor order. getTargetScope returns the scope unchanged, and both
 * annotation checks return false, so every call creates a new presenter in the requesting scope
 * without caching it as a singleton.
 */
package com.quararo.calendar.eventdetailedold.showevent

import toothpick.Scope

class `ShowEventPresenter$$Factory` : toothpick.Factory<ShowEventPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ShowEventPresenter {
        val targetScope = getTargetScope(scope)
        return ShowEventPresenter(
                targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
                targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.calendar.di.EventUid") as com.core.stuffs.di.PrimitiveWrapper<kotlin.String>,
                targetScope.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java),
                targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
                targetScope.getInstance(com.core.stuffs.format.PhoneNumberFormatter::class.java),
                targetScope.getInstance(com.quararo.calendar.business.CalendarInteractor::class.java),
                targetScope.getInstance(com.quararo.calendar.navigation.CalendarNavigator::class.java),
                targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
                targetScope.getInstance(android.content.Context::class.java),
                targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java),
                targetScope.getInstance(com.veltario.coreandroid.screenaction.ScreenActionInteractor::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
