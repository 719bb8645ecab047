/*
 * Toothpick factory that builds a new FinishShowSelectTypePresenter on each call. It takes the
 * schedulers, dialog router and city interactor from the requesting scope, since getTargetScope
 * returns that scope unchanged.
 */
package com.mirarel.features.shows.finishshowselecttype

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.applicationcity.ApplicationCityInteractor

import toothpick.Factory
import toothpick.Scope

class `FinishShowSelectTypePresenter$$Factory` : Factory<FinishShowSelectTypePresenter> {

    override fun createInstance(scope: Scope): FinishShowSelectTypePresenter {
        val targetScope = getTargetScope(scope)
        // The arguments must stay in the constructor's order: schedulers, dialog router, then city
        // interactor.
        return FinishShowSelectTypePresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ApplicationCityInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
