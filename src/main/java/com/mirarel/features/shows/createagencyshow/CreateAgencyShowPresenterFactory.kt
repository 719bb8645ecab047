/*
 * Builds CreateAgencyShowPresenter for Toothpick by pulling each constructor argument from the
 * scope it is given. The ticket and address ids are both PrimitiveWrapper bindings, told apart by
 * the TicketId and AddressId names and cast to PrimitiveWrapper<Long> without a check.
 */
package com.mirarel.features.shows.createagencyshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId
import toothpick.Factory
import toothpick.Scope

internal class `CreateAgencyShowPresenter$$Factory` : Factory<CreateAgencyShowPresenter> {

    /**
     * Both flags are false, so this factory neither ties the presenter to a scope nor keeps it as
     * a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * Returns the given scope unchanged, so dependencies resolve from the caller's scope and its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CreateAgencyShowPresenter {
        val targetScope = getTargetScope(scope)
        // The argument order must match the presenter constructor exactly, because the two wrapper
        // arguments share one type.
        return CreateAgencyShowPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, AddressId::class.java.name) as PrimitiveWrapper<Long>, targetScope.getInstance(TicketInteractor::class.java), targetScope.getInstance(ApplicationCityInteractor::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(AgencyInteractor::class.java), targetScope.getInstance(ShowsInteractor::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(PhoneNumberFormatter::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(SchedulersProvider::class.java))
    }

}
