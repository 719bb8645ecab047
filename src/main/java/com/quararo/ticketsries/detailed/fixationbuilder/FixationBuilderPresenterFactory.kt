/*
 * Builds a FixationBuilderPresenter for the dependency injection container by reading each
 * constructor dependency from the given scope and passing them on in constructor order.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `FixationBuilderPresenter$$Factory` : Factory<FixationBuilderPresenter> {

    override fun createInstance(scope: Scope): FixationBuilderPresenter {
        val targetScope = getTargetScope(scope)
        // The ticket id is looked up by the TicketId qualifier name rather than by type alone. The
        // result is cast to PrimitiveWrapper<Long>, which is not checked at runtime because of
        // type erasure.
        val ticketId = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            com.quararo.ticketsries.TicketId::class.java.name
        ) as PrimitiveWrapper<Long>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackbarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)

        return FixationBuilderPresenter(
            ticketId,
            schedulers,
            dialogRouter,
            ticketInteractor,
            resourceManager,
            stubFacade,
            phoneNumberFormatter,
            loaderOverlayInteractor,
            snackbarInteractor
        )
    }

    /**
     * Dependencies are resolved from the scope passed in, with no narrower scope chosen.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags report false, so the factory declares no scope or singleton annotation and the
     * instance is not tied to a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
