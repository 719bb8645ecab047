/*
 * Toothpick factory that builds a new ShowsByIdPresenter from the scope it is asked in. It
 * resolves fourteen constructor dependencies from that scope. Two of them are primitive wrappers
 * found by qualifier name, not by class alone: the id as a Long and its type as a String. The rest
 * come by class.
 */
package com.mirarel.features.shows.showsbyid

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.bottomtabs.BottomTabHolder
import toothpick.Factory
import toothpick.Scope

/**
 * The class name follows the Class$$Factory pattern that Toothpick uses to find a factory by
 * reflection, so it must not be renamed.
 */
class `ShowsByIdPresenter$$Factory` : Factory<ShowsByIdPresenter> {

    /**
     * The two wrappers share one type, so they are told apart by their qualifier names, which the
     * fragment's module binds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ShowsByIdPresenter {
        // getTargetScope returns the same scope, so every lookup below uses the scope passed in.
        val targetScope = getTargetScope(scope)
        // The casts to PrimitiveWrapper<Long> and PrimitiveWrapper<String> cannot check the type
        // argument at run time because of erasure. A wrapper bound under a name with the wrong
        // element type would fail only later, when its value is read, not here.
        return ShowsByIdPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsById") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsByIdType") as PrimitiveWrapper<String>,
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(ObjectInteractor::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(BottomTabHolder::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(ShowsInteractor::class.java)
        )
    }

    /**
     * No scope annotation, so the scope that asks is the one used to build the instance.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Not a singleton: each request builds a fresh instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * This stays false, which matches getTargetScope returning the scope it is given.
     */
    override fun hasScopeAnnotation(): Boolean = false
}
