/*
 * Builds a SelectedDistrictsPresenter for the Toothpick injector by pulling its five dependencies
 * from the scope it is given and passing them to the constructor by name. Since getTargetScope
 * returns the scope unchanged, every lookup happens in the caller's scope, and a missing binding
 * fails at getInstance before the presenter exists. Building the presenter starts its district
 * load at once.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.SelectedDistrictsHolder
import toothpick.Factory
import toothpick.Scope

class `SelectedDistrictsPresenter$$Factory` : Factory<SelectedDistrictsPresenter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SelectedDistrictsPresenter {
        val targetScope = getTargetScope(scope)
        val selectedDistrictsHolder = targetScope.getInstance(SelectedDistrictsHolder::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)

        return SelectedDistrictsPresenter(
            selectedDistrictsHolder = selectedDistrictsHolder,
            stubFacade = stubFacade,
            dialogRouter = dialogRouter,
            schedulers = schedulersProvider,
            resourceManager = resourceManager,
        )
    }

    /**
     * Both report false: the presenter class carries neither a scope annotation nor a
     * singleton-in-scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
