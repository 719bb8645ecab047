/*
 * Builds an InternalTicketsPresenter for Toothpick by taking its ten constructor dependencies from
 * the given scope and passing them in constructor order. The parent ticket id is looked up by
 * class plus a string name; every other dependency is looked up by class alone. The factory
 * reports no scope or singleton annotation, so each createInstance call builds a separate
 * presenter.
 */
package com.quararo.ticketsries.internalticketsold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `InternalTicketsPresenter$$Factory` : Factory<InternalTicketsPresenter> {

    /**
     * Dependencies are resolved in the scope that was passed in, without switching to any other
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): InternalTicketsPresenter {
        val targetScope = getTargetScope(scope)
        // The name must equal the one the wrapper is bound under, or the lookup fails; the cast to
        // PrimitiveWrapper<Long> is unchecked, which is why this method suppresses the warning.
        val parameter0 = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.TicketId"
        ) as PrimitiveWrapper<Long>
        val parameter1 = targetScope.getInstance<TicketInteractor>(TicketInteractor::class.java)
        val parameter2 = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
        val parameter3 = targetScope.getInstance<SpecialistInteractor>(SpecialistInteractor::class.java)
        val parameter4 = targetScope.getInstance<FragmentRouter>(FragmentRouter::class.java)
        val parameter5 = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val parameter6 = targetScope.getInstance<SnackBarV2Interactor>(SnackBarV2Interactor::class.java)
        val parameter7 = targetScope.getInstance<AppBannerFacade>(AppBannerFacade::class.java)
        val parameter8 = targetScope.getInstance<StubFacade>(StubFacade::class.java)
        val parameter9 = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        // Arguments are positional, so their order must match the presenter constructor's
        // parameter order.
        return InternalTicketsPresenter(parameter0, parameter1, parameter2, parameter3, parameter4, parameter5, parameter6, parameter7, parameter8, parameter9)
    }

    /**
     * With no scope annotation, the presenter is not tied to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
