/*
 * Builds the presenter from a Toothpick scope. It first resolves the three wrapped primitives by
 * their qualifier names, then looks up each service by class and passes them all positionally to
 * the constructor.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.dorroro.profile.core.ProfileInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateMortgageTicketPresenter$$Factory` : Factory<CreateMortgageTicketPresenter> {

    override fun createInstance(scope: Scope): CreateMortgageTicketPresenter {
        val targetScope = getTargetScope(scope)
        // The qualifier strings must match the fully qualified names of the annotations on the
        // constructor parameters. The cast is unchecked because the scope returns a raw
        // PrimitiveWrapper.
        val ticketId = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.TicketId"
        ) as PrimitiveWrapper<Long>
        val isCreateFromInternal = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.IsCreateFromInternal"
        ) as PrimitiveWrapper<Boolean>
        val isMortgage = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.IsMortgage"
        ) as PrimitiveWrapper<Boolean>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        // This is an unchecked cast to the generic type the constructor expects.
        val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val commentInteractor = targetScope.getInstance(TicketCommentsInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)

        // Arguments are positional, so their order must follow the constructor's parameter list
        // exactly.
        return CreateMortgageTicketPresenter(
            ticketId,
            isCreateFromInternal,
            isMortgage,
            schedulers,
            overlayInteractor,
            ticketInteractor,
            resourceManager,
            profileInteractor,
            currencyInteractor,
            dialogRouter,
            commentInteractor,
            snackBarInteractor,
        )
    }

    /**
     * Dependencies are resolved in the scope that was passed in, unchanged.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Reporting no scope annotations means the created presenter is not tied to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
