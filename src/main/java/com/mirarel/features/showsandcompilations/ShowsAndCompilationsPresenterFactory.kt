/*
 * Builds ShowsAndCompilationsPresenter for the Toothpick injector by pulling a SchedulersProvider
 * and a FragmentRouter from the scope it is called with. With no scope annotations, the target
 * scope is the caller's own and nothing is cached, so each createInstance call yields a new
 * presenter.
 */
package com.mirarel.features.showsandcompilations

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

import toothpick.Factory
import toothpick.Scope

class `ShowsAndCompilationsPresenter$$Factory` : Factory<ShowsAndCompilationsPresenter> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): ShowsAndCompilationsPresenter {
        val targetScope = getTargetScope(scope)
        // A null scope fails here with a NullPointerException.
        val schedulers = targetScope!!.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance<FragmentRouter>(FragmentRouter::class.java)
        val instance: ShowsAndCompilationsPresenter = ShowsAndCompilationsPresenter(schedulers, fragmentRouter)
        return instance
    }
}
