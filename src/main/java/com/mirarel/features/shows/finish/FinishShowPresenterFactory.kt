/*
 * Builds FinishShowPresenter for Toothpick from a Scope. Each service is fetched by its class, and
 * each wrapped id or flag is fetched by PrimitiveWrapper plus the name of its qualifier
 * annotation, then cast to the typed wrapper. The scope is used as given and no scope or singleton
 * annotation is reported, so each call makes a new presenter.
 */
package com.mirarel.features.shows.finish

import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `FinishShowPresenter$$Factory` : Factory<FinishShowPresenter> {
    /**
     * Every argument is resolved from the same target scope, so all bindings, the qualified
     * wrappers included, must be reachable from it.
     */
    override fun createInstance(scope: Scope): FinishShowPresenter {
        val targetScope = getTargetScope(scope)
        // Named qualifiers must match the annotation class names used when the wrappers were
        // bound, or lookup fails for that argument.
        return com.mirarel.features.shows.finish.FinishShowPresenter(
            schedulers = targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
            showsInteractor = targetScope.getInstance(com.mirarel.businessspace.shows.ShowsInteractor::class.java),
            dialogRouter = targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
            loaderOverlayInteractor = targetScope.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java),
            snackBarInteractor = targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java),
            selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java),
            searchFilterInteractor = targetScope.getInstance(com.veltario.filter.space.SearchFilterInteractor::class.java),
            stubFacade = targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
            realtorId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.SpecialistId::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            ticketId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.TicketId::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            showId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.ShowId::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            isShowFromBuyer = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.ShowFromBuyer::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Boolean>,
            criteriaTypeId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.ShowDefaultCriteriaType::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Int>,
            isQuickFinish = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.IsQuickFinish::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Boolean>,
            isSingle = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.quararo.ticketsries.IsSingleEstate::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Boolean>,
            isFromList = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.IsFromList::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Boolean>,
            isFromCalendar = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, com.mirarel.di.IsFromCalendar::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Boolean>
        )
    }

    /**
     * Resolves in the caller's scope without climbing to a parent.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the injector neither binds the presenter to a scope nor reuses one
     * instance.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
