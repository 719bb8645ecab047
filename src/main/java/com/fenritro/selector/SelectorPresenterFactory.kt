/*
 * Builds SelectorPresenter for the Toothpick DI library, pulling each constructor dependency from
 * the given scope. The factory declares no scope annotation and no singleton, and its target scope
 * is the scope it is called with.
 */
package com.fenritro.selector

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import toothpick.Factory
import toothpick.Scope

class `SelectorPresenter$$Factory` : Factory<SelectorPresenter> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SelectorPresenter {
        val targetScope = getTargetScope(scope)
        // Configuration::class.java carries no type argument, so the resolved instance is cast to
        // Configuration<ConfigurationParams>.
        return SelectorPresenter(
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            configuration = targetScope.getInstance(Configuration::class.java) as
                Configuration<ConfigurationParams>,
            resources = targetScope.getInstance(ResourceManager::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
