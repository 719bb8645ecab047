/*
 * Builds a new ForwardingSelectorPresenter for Toothpick by resolving its four constructor
 * dependencies from the scope it is given. Both annotation checks return false, so the presenter
 * is unscoped and a fresh instance is made on each request.
 */
package com.quararo.ticketsries.forwardingselector

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

class `ForwardingSelectorPresenter$$Factory` : Factory<ForwardingSelectorPresenter> {

    override fun createInstance(scope: Scope): ForwardingSelectorPresenter {
        val scopeWithOptions = getTargetScope(scope)
        // The options binding is looked up under this qualifier name string, so it must be
        // registered under that same name.
        val options =
            scopeWithOptions.getInstance(ForwardingSelectorOptions::class.java, "com.quararo.ticketsries.ForwardingSelectorOption")
        val forwardingSelectorDelegate =
            scopeWithOptions.getInstance(ForwardingSelectorDelegate::class.java)
        val dialogRouter = scopeWithOptions.getInstance(DialogRouter::class.java)
        val schedulers = scopeWithOptions.getInstance(SchedulersProvider::class.java)
        return ForwardingSelectorPresenter(
            options,
            forwardingSelectorDelegate,
            dialogRouter,
            schedulers
        )
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope
}
