/*
 * Builds a CreateRealtorShowPresenter for the Toothpick injector. createInstance resolves each of
 * the eight constructor arguments from the given scope and passes them in constructor order. The
 * ticket id is looked up under the name "com.mirarel.di.TicketId" and cast to
 * PrimitiveWrapper<Long>, so that named binding must exist in the scope.
 */
package com.mirarel.features.shows.createrealtorshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateRealtorShowPresenter$$Factory` : Factory<CreateRealtorShowPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateRealtorShowPresenter {
        val targetScope = getTargetScope(scope)

        return CreateRealtorShowPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(ShowsInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(DialogRouter::class.java)
        )
    }

    /**
     * Dependencies come from the caller's scope itself, not from some other target scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Both flags return false, so Toothpick treats the presenter as having no scope or singleton
     * annotation.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
