/*
 * Tells Toothpick how to build a RemunerationPresenter. createInstance resolves the presenter's
 * ten constructor arguments from the scope it is given and passes them straight to the constructor
 * in order. The other overrides only tell Toothpick which scope to use and that no scope or
 * singleton annotation applies.
 */
package com.quararo.ticketsries.remuneration

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the presenter from a Toothpick scope. Both annotation checks return false, so every call
 * creates a new instance.
 */
class `RemunerationPresenter$$Factory` : Factory<RemunerationPresenter> {

    /**
     * Returns the given scope unchanged, so lookups start in the caller's scope and fall back to
     * its parents in the usual Toothpick way.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Arguments are passed by position. Both ids are PrimitiveWrapper, so swapping the first two
     * lines would still compile but would silently swap the ticket type id and the ticket id.
     */
    override fun createInstance(scope: Scope): RemunerationPresenter {
        // Because of erasure, the casts to PrimitiveWrapper<Long> below are not checked at run
        // time; a binding holding another type fails only when the presenter reads the value.
        val targetScope = getTargetScope(scope)
        // The two PrimitiveWrapper bindings differ only by qualifier name.
        @Suppress("UNCHECKED_CAST")
        return RemunerationPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(RemunerationInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
