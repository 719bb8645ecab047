/*
 * Creates the area-selection presenter for Toothpick: createInstance takes the schedulers, filter
 * holder, dialog router and city interactor from the scope returned by getTargetScope and passes
 * them to the constructor in that order.
 */
package com.veltario.selectareaold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.business.FilterHolder
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchSelectAreaFilterPresenter$$Factory` : Factory<SearchSelectAreaFilterPresenter> {
    override fun createInstance(scope: Scope): SearchSelectAreaFilterPresenter {
        // The caller's scope is used unchanged, so every dependency resolves from whichever scope
        // asked for the presenter.
        val targetScope = getTargetScope(scope)
        return SearchSelectAreaFilterPresenter(targetScope.getInstance(SchedulersProvider::class.java),
                                               targetScope.getInstance(FilterHolder::class.java),
                                               targetScope.getInstance(DialogRouter::class.java),
                                               targetScope.getInstance(CityInteractor::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags report that the presenter carries no scoping annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
