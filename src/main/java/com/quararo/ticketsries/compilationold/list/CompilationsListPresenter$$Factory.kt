/*
 * Builds a CompilationsListPresenter for Toothpick by taking its seven dependencies from the given
 * scope, with the ticket id looked up as a PrimitiveWrapper<Long> bound under the name
 * "com.quararo.ticketsries.TicketId". No scope annotation is declared, so the target scope is the
 * scope passed in, and each createInstance call constructs a new presenter.
 */
package com.quararo.ticketsries.compilationold.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.data.compilation.CompilationRepository
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `CompilationsListPresenter$$Factory` : Factory<CompilationsListPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): CompilationsListPresenter {
        val targetScope: Scope = getTargetScope(scope)
        // The cast is unchecked: the scope returns a plain PrimitiveWrapper, and the Long type
        // argument is only assumed here.
        val param1: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val param2: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val param3: CompilationRepository = targetScope.getInstance(CompilationRepository::class.java)
        val param4: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val param5: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val param6: TicketNavigator = targetScope.getInstance(TicketNavigator::class.java)
        val param7: StubFacade = targetScope.getInstance(StubFacade::class.java)
        // The argument order must match the presenter constructor's parameter order, since several
        // parameters could be swapped only if their types matched.
        return CompilationsListPresenter(param1, param2, param3, param4, param5, param6, param7)
    }
}
