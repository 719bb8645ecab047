/*
 * Builds the presenter from a Toothpick scope by fetching each constructor dependency by its type,
 * in the constructor's order. The ticket id is fetched as a PrimitiveWrapper under the name of the
 * TicketId qualifier. The scope is used as given, and the factory reports no scope or singleton
 * annotation.
 */
package com.mirarel.features.shows.createnewhouseshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import toothpick.Factory
import toothpick.Scope

class `CreateNewComplexShowPresenter$$Factory` : Factory<CreateNewComplexShowPresenter> {
    override fun createInstance(scope: Scope): CreateNewComplexShowPresenter {
        // Every dependency is resolved from the scope passed in, since getTargetScope returns it
        // unchanged.
        val parentScope = getTargetScope(scope)
        return CreateNewComplexShowPresenter(
            parentScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java),
            parentScope.getInstance<DialogRouter>(DialogRouter::class.java),
            parentScope.getInstance(
                PrimitiveWrapper::class.java,
                TicketId::class.java.getName()
            ) as PrimitiveWrapper<Long>,
            parentScope.getInstance<ProfileInteractorRies>(ProfileInteractorRies::class.java),
            parentScope.getInstance<ShowsInteractor>(ShowsInteractor::class.java),
            parentScope.getInstance<LoaderOverlayInteractor>(LoaderOverlayInteractor::class.java),
            parentScope.getInstance<SnackBarV2Interactor>(SnackBarV2Interactor::class.java),
            parentScope.getInstance<TicketInteractor>(TicketInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * False means each call to createInstance builds a new presenter rather than a shared one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
