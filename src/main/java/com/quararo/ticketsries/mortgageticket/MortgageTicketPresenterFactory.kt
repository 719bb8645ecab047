/*
 * A Toothpick factory that builds the presenter from a scope. It resolves the three primitive
 * wrappers by qualifier-name strings, then the other seven dependencies by class, and passes all
 * ten in constructor order. The given scope is used as the target unchanged. No scope or singleton
 * annotation is reported, and each createInstance call constructs a new presenter.
 */
package com.quararo.ticketsries.mortgageticket

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `MortgageTicketPresenter$$Factory` : Factory<MortgageTicketPresenter> {

    override fun getTargetScope(scope: Scope?): Scope? = scope

    /**
     * getInstance on the raw PrimitiveWrapper class cannot carry the Long or Boolean argument, so
     * those casts go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope?): MortgageTicketPresenter {
        // Requires a non-null scope.
        val targetScope = getTargetScope(scope)!!
        // Each name string must equal the fully qualified name of the matching qualifier
        // annotation on the constructor parameter, or the wrong binding is looked up.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TaskId") as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsFromTicket") as PrimitiveWrapper<Boolean>
        val param3 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.MortgageTicketId") as PrimitiveWrapper<Long>
        val param4 = targetScope.getInstance(MortgageTicketInteractor::class.java)
        val param5 = targetScope.getInstance(TicketNavigator::class.java)
        val param6 = targetScope.getInstance(ResourceManager::class.java)
        val param7 = targetScope.getInstance(SchedulersProvider::class.java)
        val param8 = targetScope.getInstance(FragmentRouter::class.java)
        val param9 = targetScope.getInstance(DialogRouter::class.java)
        val param10 = targetScope.getInstance(StubFacade::class.java)
        return MortgageTicketPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
