/*
 * Builds OffersPresenter by resolving SchedulersProvider and DialogRouter from the scope it is
 * given. createInstance constructs a new presenter on each call. The false annotation flags mark
 * the presenter as neither scoped nor a singleton.
 */
package com.veltario.objectsui.newcomplex.offers

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

// Looked up by Toothpick through its generated class name
class `OffersPresenter$$Factory` : Factory<OffersPresenter> {

    override fun createInstance(scope: Scope): OffersPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        return OffersPresenter(schedulers, dialogRouter)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
