/*
 * Builds CreateObjectShowPresenter for Toothpick: createInstance resolves every constructor
 * argument from the scope and passes them by name. The two ticket ids are both PrimitiveWrapper
 * bindings told apart only by their qualifier name string, while the other dependencies are looked
 * up by class alone. The annotation flags and getTargetScope tell Toothpick how to treat the
 * result.
 */
package com.mirarel.features.shows.createobjectshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateObjectShowPresenter$$Factory` : Factory<CreateObjectShowPresenter> {
    override fun createInstance(scope: Scope): CreateObjectShowPresenter {
        val targetScope = getTargetScope(scope)

        // The qualifier strings must match the fully qualified names of the TicketId and
        // ShowTicketId annotations; the cast to PrimitiveWrapper<Long> is unchecked, so a wrapper
        // of another type fails only when its value is read as Long.
        var ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>;
        var showTicketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.ShowTicketId") as PrimitiveWrapper<Long>;
        var showsInteractor = targetScope.getInstance(ShowsInteractor::class.java);
        var loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java);
        var snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java);
        var dialogRouter = targetScope.getInstance(DialogRouter::class.java);
        var resourceManager = targetScope.getInstance(ResourceManager::class.java);
        var schedulers = targetScope.getInstance(SchedulersProvider::class.java);

        var presenter = CreateObjectShowPresenter(
            ticketId = ticketId,
            showTicketId = showTicketId,
            showsInteractor = showsInteractor,
            loaderOverlayInteractor = loaderOverlayInteractor,
            snackBarInteractor = snackBarInteractor,
            dialogRouter = dialogRouter,
            resourceManager = resourceManager,
            schedulers = schedulers
        )

        return presenter;
    }

    /**
     * Both flags return false, so the factory asks for no scoped or singleton instance, and each
     * createInstance call builds a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The scope passed in is used unchanged as the scope to resolve dependencies from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
