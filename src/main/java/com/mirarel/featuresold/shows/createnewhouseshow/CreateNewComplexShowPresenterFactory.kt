/*
 * Builds CreateNewComplexShowPresenter for Toothpick by taking each constructor dependency from
 * the given scope, in constructor order. The two PrimitiveWrapper values are looked up by name,
 * using the qualifier annotations' full class names. They are then cast to their generic types,
 * because the lookup only knows the raw class.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateNewComplexShowPresenter$$Factory` : Factory<CreateNewComplexShowPresenter> {
    override fun createInstance(scope: Scope): CreateNewComplexShowPresenter {
        // The target scope is the scope passed in, so every dependency resolves from the scope
        // where the presenter was requested.
        val targetScope = getTargetScope(scope)
        return CreateNewComplexShowPresenter(
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromTicket") as PrimitiveWrapper<Boolean>,
                targetScope.getInstance(ProfileInteractorRies::class.java),
                targetScope.getInstance(ShowsInteractor::class.java),
                targetScope.getInstance(LoaderOverlayInteractor::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java),
                targetScope.getInstance(NewComplexInteractor::class.java),
                targetScope.getInstance(NewHouseInNewComplexInteractor::class.java),
                targetScope.getInstance(TicketInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope
    /**
     * With no scope or singleton annotation, the presenter is not bound to a scope, so each
     * request builds a new instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
