/*
 * Builds EditPhoneTicketPresenter for the Toothpick injector, taking each of its six constructor
 * arguments from the scope given by getTargetScope.
 */
package com.quararo.ticketsries.edit.phones

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.parsecatalogs.country.CountriesInteractor
import toothpick.Factory
import toothpick.Scope

internal class `EditPhoneTicketPresenter$$Factory` : Factory<EditPhoneTicketPresenter> {

    /**
     * The screen's EditPhoneTicketParams comes from the scope just like the services, so the scope
     * must hold a binding for it before the presenter is requested.
     */
    override fun createInstance(scope: Scope): EditPhoneTicketPresenter = getTargetScope(scope).run {
        EditPhoneTicketPresenter(
            getInstance(EditPhoneTicketParams::class.java),
            getInstance(DialogRouter::class.java),
            getInstance(CountriesInteractor::class.java),
            getInstance(PhoneNumberFormatter::class.java),
            getInstance(SchedulersProvider::class.java),
            getInstance(ResourceManager::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no singleton or scope annotation, the presenter is not cached in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
