/*
 * Builds ChoosingSidePresenter for the Toothpick DI library by looking up its two dependencies in
 * the scope it is given. Both annotation checks return false, so the presenter is neither tied to
 * a scope nor kept as a singleton.
 */
package com.mirarel.features.shows.finish.choosingside

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

class `ChoosingSidePresenter$$Factory` : Factory<ChoosingSidePresenter> {

    override fun createInstance(scope: Scope): ChoosingSidePresenter {
        // getTargetScope returns its argument, so both dependencies come straight from the
        // caller's scope.
        val targetScope = getTargetScope(scope)

        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)

        // The arguments follow the constructor's order, schedulers first and then dialogRouter.
        return ChoosingSidePresenter(
            schedulers,
            dialogRouter
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
