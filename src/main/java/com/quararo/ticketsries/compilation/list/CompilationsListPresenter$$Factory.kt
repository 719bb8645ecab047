/*
 * Builds a CompilationsListPresenter for Toothpick by taking each of its eight constructor
 * arguments from the scope it is given. The ticket id comes from a PrimitiveWrapper bound under
 * the TicketId name.
 */
package com.quararo.ticketsries.compilation.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `CompilationsListPresenter$$Factory` : Factory<CompilationsListPresenter> {
    override fun createInstance(scope: Scope): CompilationsListPresenter {
        val targetScope: Scope = getTargetScope(scope)
        // Arguments are passed by position, so their order must match the presenter's constructor.
        // The wrapper lookup uses the "com.quararo.ticketsries.TicketId" name and is cast to
        // PrimitiveWrapper<Long> without a check.
        return CompilationsListPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(CompilationRepository::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(TicketNavigator::class.java),
            targetScope.getInstance(CompilationsHolder::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Dependencies are resolved from the requesting scope itself rather than from a parent.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no scope annotation and no singleton annotation, Toothpick does not keep this presenter
     * as a scoped singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
