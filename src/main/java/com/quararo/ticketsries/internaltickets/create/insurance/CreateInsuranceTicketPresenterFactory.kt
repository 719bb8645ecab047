/*
 * Builds a CreateInsuranceTicketPresenter by taking each of its twelve constructor dependencies
 * from the given toothpick Scope, in constructor order. The ticket id wrapper is looked up under
 * the "com.quararo.ticketsries.TicketId" name and cast to PrimitiveWrapper<Long>.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.beneficiary.BeneficiaryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateInsuranceTicketPresenter$$Factory` : Factory<CreateInsuranceTicketPresenter> {
    override fun createInstance(scope: Scope): CreateInsuranceTicketPresenter {
        // getTargetScope returns the scope it is given, so every dependency resolves from the
        // caller's scope.
        val targetScope = getTargetScope(scope)
        return CreateInsuranceTicketPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(TicketCommentsInteractor::class.java),
            targetScope.getInstance(BankInteractor::class.java),
            targetScope.getInstance(BeneficiaryInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ResourceManager::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so toothpick neither keeps a singleton nor binds the presenter to a
     * particular scope, and each call creates a fresh instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
