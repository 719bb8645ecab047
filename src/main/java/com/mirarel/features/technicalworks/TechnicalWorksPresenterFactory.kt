/*
 * Builds TechnicalWorksPresenter for Toothpick by fetching SchedulersProvider from the given
 * scope. Because no scope annotation is reported, getTargetScope returns that same scope, and each
 * createInstance call makes a new presenter.
 */
package com.mirarel.features.technicalworks

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `TechnicalWorksPresenter$$Factory` : Factory<TechnicalWorksPresenter> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): TechnicalWorksPresenter {
        val schedulersProvider = getTargetScope(scope)
            .getInstance(SchedulersProvider::class.java)

        return TechnicalWorksPresenter(schedulersProvider)
    }
}
