/*
 * Builds InternalPhotographingTicketPresenter for the Toothpick dependency injector.
 * createInstance resolves each of the twelve constructor dependencies from the scope and passes
 * them in the constructor's order. The three overrides above it report that the presenter has no
 * scope or singleton annotation, so it is built in the scope it was requested from.
 */
package com.quararo.ticketsries.internaltickets.photographing

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.internal.photographing.InternalPhotographingTicketInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator

import toothpick.Factory
import toothpick.Scope

@Suppress("RemoveRedundantQualifierName")
class `InternalPhotographingTicketPresenter$$Factory` :
    Factory<com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter> {

    /**
     * Returning the given scope unchanged means dependencies are looked up in the scope the
     * request came from, which must therefore bind all twelve types.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter {
        val targetScope: Scope = getTargetScope(scope)
        val param1: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // The ticket id is bound by name, using the qualifier annotation's fully qualified class
        // name, so this must match the @InternalPhotographingTicketId binding. The cast is
        // unchecked because generic arguments are erased at runtime, so a binding of another
        // element type fails only when its value is used.
        val param2: PrimitiveWrapper<Long> =
            targetScope.getInstance(PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.InternalPhotographingTicketId") as PrimitiveWrapper<Long>
        val param3: SpecialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
        val param4: CityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val param5: TicketNavigator = targetScope.getInstance(TicketNavigator::class.java)
        val param6: PhoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val param7: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val param8: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val param9: InternalPhotographingTicketInteractor =
            targetScope.getInstance(InternalPhotographingTicketInteractor::class.java)
        val param10: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val param11: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val param12: StubFacade = targetScope.getInstance(StubFacade::class.java)

        // Positional arguments must follow the constructor's parameter order; since all twelve
        // types differ, a mismatch after a constructor change fails to compile.
        return com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
            param9,
            param10,
            param11,
            param12
        )
    }
}
