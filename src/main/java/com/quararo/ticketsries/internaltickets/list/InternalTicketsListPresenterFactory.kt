/*
 * Builds InternalTicketsListPresenter for Toothpick by pulling each constructor dependency from
 * the given scope in constructor order. The two PrimitiveWrapper<Long> values are told apart by
 * names equal to the fully qualified TicketId and TabId qualifiers, then cast to the parameterized
 * type. The factory reports no scope and no singleton annotation and resolves everything from the
 * scope it receives.
 */
package com.quararo.ticketsries.internaltickets.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.internaltickets.InternalTicketsHolder
import toothpick.Factory
import toothpick.Scope

internal class `InternalTicketsListPresenter$$Factory` : Factory<InternalTicketsListPresenter> {

    override fun createInstance(scope: Scope): InternalTicketsListPresenter {
        val targetScope = getTargetScope(scope)
        // These name strings must match the names under which the wrappers were bound, or the
        // ticket and tab ids will not resolve to the intended values.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TabId") as PrimitiveWrapper<Long>
        val param3 = targetScope.getInstance(TicketInteractor::class.java)
        val param4 = targetScope.getInstance(InternalTicketsInteractor::class.java)
        val param5 = targetScope.getInstance(InternalTicketsHolder::class.java)
        val param6 = targetScope.getInstance(ResourceManager::class.java)
        val param7 = targetScope.getInstance(FragmentRouter::class.java)
        val param8 = targetScope.getInstance(DialogRouter::class.java)
        val param9 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val param10 = targetScope.getInstance(AppBannerFacade::class.java)
        val param11 = targetScope.getInstance(StubFacade::class.java)
        val param12 = targetScope.getInstance(SchedulersProvider::class.java)
        // Arguments are positional, so param1 must stay the ticket id and param2 the tab id to
        // match the constructor.
        return InternalTicketsListPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12)
    }

    /**
     * Returns the scope it was given, so every lookup above happens in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With this and the next flag false, the presenter is not marked as a scoped or singleton
     * binding.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
