/*
 * Builds IntentHandlerPresenter for the Toothpick injector by fetching each constructor argument
 * from the scope it is given. The Bundle is looked up under the qualifier name of IntentBundle, so
 * a Bundle bound under that name must be present for the presenter to be created; every other
 * argument is looked up by type alone. The arguments are passed in the constructor's parameter
 * order, so adding or reordering a parameter there needs the same change here.
 */
package com.mirarel.featuresold.intenthandler

import android.os.Bundle
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.navigation.RootFragmentRouter
import toothpick.Factory
import toothpick.Scope

class `IntentHandlerPresenter$$Factory` : Factory<IntentHandlerPresenter> {
    override fun createInstance(scope: Scope): IntentHandlerPresenter {
        val targetScope = getTargetScope(scope)
        val primaryScope = targetScope
        return IntentHandlerPresenter(
                primaryScope.getInstance(Bundle::class.java, "com.mirarel.di.IntentBundle"),
                primaryScope.getInstance(StubFacade::class.java),
                primaryScope.getInstance(RootFragmentRouter::class.java),
                primaryScope.getInstance(NotificationHandler::class.java),
                primaryScope.getInstance(BottomTabHolder::class.java),
                primaryScope.getInstance(NewComplexInteractor::class.java),
                primaryScope.getInstance(FragmentRouter::class.java),
                primaryScope.getInstance(ResourceManager::class.java),
                primaryScope.getInstance(EstateInteractor::class.java),
                primaryScope.getInstance(NetworkStatusService::class.java),
                primaryScope.getInstance(EChatInteractor::class.java),
                primaryScope.getInstance(SchedulersProvider::class.java),
                primaryScope.getInstance(ActivityCommandExecutor::class.java)
        )
    }

    /**
     * The passed scope is used as it is, and both flags report that the presenter carries no scope
     * or singleton annotation.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
