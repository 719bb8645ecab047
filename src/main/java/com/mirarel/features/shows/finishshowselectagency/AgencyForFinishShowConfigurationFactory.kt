/*
 * Builds AgencyForFinishShowConfiguration for Toothpick. It takes each of the eight constructor
 * dependencies from the requesting scope and passes them in constructor order. Since neither a
 * scope nor a singleton annotation is reported, Toothpick does not cache the result, and every
 * injection gets a new configuration.
 */
package com.mirarel.features.shows.finishshowselectagency

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.selected.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves the factory by this class name.
class `AgencyForFinishShowConfiguration$$Factory` : Factory<AgencyForFinishShowConfiguration> {

    override fun createInstance(scope: Scope): AgencyForFinishShowConfiguration {
        // The target scope is the scope that was passed in, so every dependency, including the
        // params, must be bound there or in one of its parents.
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(AgencyForFinishShowParams::class.java)
        val overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val ticketAgencyInteractor = targetScope.getInstance(TicketAgencyInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        // The constructor is called directly here, so any change to its parameters must be
        // mirrored in this call.
        return AgencyForFinishShowConfiguration(
            params,
            overlayInteractor,
            selectObjectsInteractor,
            estateInteractor,
            searchFilterInteractor,
            schedulers,
            ticketAgencyInteractor,
            dialogRouter
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
