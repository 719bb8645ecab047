/*
 * Builds a CreateLawyerTicketPresenter for Toothpick by taking each constructor dependency from
 * the given scope.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateLawyerTicketPresenter$$Factory` : Factory<CreateLawyerTicketPresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope?): CreateLawyerTicketPresenter {
        // The target scope is the scope passed in; a null scope fails this cast.
        val targetScope = getTargetScope(scope) as Scope
        // Arguments follow the constructor order; the wrapped parent ticket id is found by its
        // TicketId qualifier name, and the generic casts are unchecked, hence the suppression.
        return CreateLawyerTicketPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>, targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(TicketAgencyInteractor::class.java), targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>, targetScope.getInstance(LawyerTicketInteractor::class.java),
                targetScope.getInstance(TicketInteractor::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(CurrencyInteractor::class.java), targetScope.getInstance(SearchFilterInteractor::class.java),
                targetScope.getInstance(ActualCostHolder::class.java), targetScope.getInstance(SchedulersProvider::class.java))
    }
    /**
     * With no scope annotation, an instance is created in whatever scope is passed and is not kept
     * as a singleton.
     */
    override fun getTargetScope(scope: Scope?): Scope? = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
