/*
 * Builds CreateAgencyShowPresenter for the Toothpick injector by resolving each constructor
 * argument from the given scope and passing them in constructor order. Both PrimitiveWrapper
 * values have the same class, so they are told apart by the names of the TicketId and IsFromTicket
 * qualifiers. Unchecked casts then restore their generic types, which erasure drops. The factory
 * resolves dependencies from the scope it receives and declares no scope or singleton binding.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.IsFromTicket
import com.mirarel.di.TicketId

import toothpick.Factory
import toothpick.Scope

class `CreateAgencyShowPresenter$$Factory` : Factory<CreateAgencyShowPresenter>  {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateAgencyShowPresenter {
        val targetScope = getTargetScope(scope)
        // The qualifier name must match the name under which the ticket id wrapper was bound in
        // the scope.
        val ticketId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>
        val isFromTicket: PrimitiveWrapper<Boolean> = targetScope.getInstance(PrimitiveWrapper::class.java, IsFromTicket::class.java.name) as PrimitiveWrapper<Boolean>
        val ticketInteractor: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val applicationCityInteractor: ApplicationCityInteractor =
            targetScope.getInstance(ApplicationCityInteractor::class.java)
        val loaderOverlayInteractor: LoaderOverlayInteractor =
            targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarV2Interactor: SnackBarV2Interactor =
            targetScope.getInstance(SnackBarV2Interactor::class.java)
        val ticketAgencyInteractor: TicketAgencyInteractor =
            targetScope.getInstance(TicketAgencyInteractor::class.java)
        val showsInteractor: ShowsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        val resourceManager: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val profileInteractor: ProfileInteractorRies = 
            targetScope.getInstance(ProfileInteractorRies::class.java)
        val phoneNumberFormatter: PhoneNumberFormatter =
            targetScope.getInstance(PhoneNumberFormatter::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // Arguments are positional and must follow the constructor's parameter order.
        return CreateAgencyShowPresenter(
            ticketId,
            isFromTicket,
            ticketInteractor,
            applicationCityInteractor,
            loaderOverlayInteractor,
            snackBarV2Interactor,
            ticketAgencyInteractor,
            showsInteractor,
            resourceManager,
            profileInteractor,
            phoneNumberFormatter,
            dialogRouter,
            schedulersProvider
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With neither annotation reported, Toothpick keeps no cached presenter in a scope, so each
     * request builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
