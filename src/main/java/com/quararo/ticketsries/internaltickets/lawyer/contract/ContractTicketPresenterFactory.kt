/*
 * Builds ContractTicketPresenter for the Toothpick injector by taking every constructor argument
 * from the given scope. The ticket id is looked up as a PrimitiveWrapper bound under the qualifier
 * name com.quararo.ticketsries.JuristicTicketId. It is then cast without a check to
 * PrimitiveWrapper<Long>.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `ContractTicketPresenter$$Factory` : Factory<ContractTicketPresenter> {
    override fun createInstance(scope: Scope): ContractTicketPresenter {
        val targetScope = getTargetScope(scope)
        // The arguments are positional and follow the order of the presenter's constructor, so
        // adding or reordering a dependency there needs the same change here.
        return ContractTicketPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.JuristicTicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(JuristicTicketInteractor::class.java),
            targetScope.getInstance(LawyerLoadedDocumentsHolder::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(TicketNavigator::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Resolves dependencies in the scope it was called with, not in a parent scope.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so no singleton or scope annotation is present and Toothpick does not
     * tie the instance to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
