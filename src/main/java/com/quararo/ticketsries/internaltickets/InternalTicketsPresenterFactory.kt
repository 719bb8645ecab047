/*
 * Builds InternalTicketsPresenter for the Toothpick DI library by resolving each constructor
 * argument from the scope it is given. The parent id is looked up through a named PrimitiveWrapper
 * binding, and every other argument by its class alone. The scope is used exactly as passed in.
 * Both annotation checks answer false, so the factory declares no scope binding and no
 * singleton-in-scope marker.
 */
package com.quararo.ticketsries.internaltickets

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

internal class `InternalTicketsPresenter$$Factory` : Factory<InternalTicketsPresenter> {

    override fun createInstance(scope: Scope): InternalTicketsPresenter {
        val targetScope = getTargetScope(scope)
        // The name string must match the TicketId qualifier on the constructor parameter; the cast
        // is unchecked because the wrapper's type argument is erased at runtime.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(SchedulersProvider::class.java)
        val param3 = targetScope.getInstance(FragmentRouter::class.java)
        val param4 = targetScope.getInstance(DialogRouter::class.java)
        val param5 = targetScope.getInstance(StubFacade::class.java)
        val param6 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val param7 = targetScope.getInstance(InternalTicketsInteractor::class.java)
        val param8 = targetScope.getInstance(TicketInteractor::class.java)
        val param9 = targetScope.getInstance(InternalTicketsHolder::class.java)
        // Named arguments tie each value to its parameter, so reordering the lookups above cannot
        // swap arguments.
        return InternalTicketsPresenter(
            parentIdWrapper = param1,
            schedulers = param2,
            fragmentRouter = param3,
            dialogRouter = param4,
            stubFacade = param5,
            snackBarInteractor = param6,
            internalTicketsInteractor = param7,
            ticketInteractor = param8,
            internalTicketsHolder = param9,
        )
    }

    /**
     * No parent or annotated scope is searched; lookups happen in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
