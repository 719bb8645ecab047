/*
 * Toothpick factory for SimpleSelectorPresenter. It resolves the five constructor dependencies
 * from the scope it is given and builds the presenter. It reports neither a scope nor a singleton
 * annotation, so the instance is not tied to a scope.
 */
package com.fenritro.selector.simpleselector

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.simpleconfiguration.SimpleConfigurationParams
import toothpick.Factory
import toothpick.Scope

class `SimpleSelectorPresenter$$Factory` : Factory<SimpleSelectorPresenter> {
    override fun createInstance(scope: Scope): SimpleSelectorPresenter {
        val targetScope = getTargetScope(scope)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        // Unchecked cast: a configuration with another params type passes here and fails only when
        // params are used.
        val configuration = targetScope.getInstance(SimpleConfiguration::class.java) as SimpleConfiguration<SimpleConfigurationParams>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val networkStatusReceiver = targetScope.getInstance(NetworkStatusReceiver::class.java)
        return SimpleSelectorPresenter(dialogRouter, configuration, schedulers, stubFacade, networkStatusReceiver)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
