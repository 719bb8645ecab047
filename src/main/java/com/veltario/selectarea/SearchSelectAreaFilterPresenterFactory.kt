/*
 * Builds the presenter for Toothpick by taking each of its four constructor dependencies from the
 * scope, in constructor order. The factory reports no singleton or scope annotation, so every
 * request makes a new presenter from the scope it was given.
 */
package com.veltario.selectarea

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.business.SpaceFilterHolder
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchSelectAreaFilterPresenter$$Factory` : Factory<SearchSelectAreaFilterPresenter> {
    override fun createInstance(scope: Scope): SearchSelectAreaFilterPresenter {
        // The target scope is the passed scope itself, because getTargetScope returns it
        // unchanged.
        val targetScope = getTargetScope(scope)
        return SearchSelectAreaFilterPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SpaceFilterHolder::class.java),
            targetScope.getInstance(CitySpaceInteractor::class.java),
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
