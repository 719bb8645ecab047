/*
 * Builds FeatureFlagsPresenter for Toothpick by pulling its router, key-value storage and
 * schedulers from the given scope.
 */
package com.veltario.featureflagsui

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `FeatureFlagsPresenter$$Factory` : Factory<FeatureFlagsPresenter> {
    override fun createInstance(scope: Scope): FeatureFlagsPresenter {
        // Resolves from the caller's scope itself, because getTargetScope returns that scope
        // unchanged.
        val targetScope: Scope = getTargetScope(scope)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val keyValueStorage: KeyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)

        return FeatureFlagsPresenter(dialogRouter, keyValueStorage, schedulersProvider)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation checks return false, so there is no scope binding and no singleton, and each
     * createInstance call yields a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
