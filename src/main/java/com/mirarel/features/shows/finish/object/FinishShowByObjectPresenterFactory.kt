/*
 * Builds FinishShowByObjectPresenter for Toothpick, pulling each dependency from the given scope.
 * Each primitive wrapper is looked up by a qualifier-name string that matches the annotation on
 * the matching constructor parameter, so renaming a qualifier means updating its string here too.
 * Neither a scope nor a singleton annotation is reported, so Toothpick treats the presenter as
 * unscoped.
 */
package com.mirarel.features.shows.finish.`object`

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `FinishShowByObjectPresenter$$Factory`: Factory<FinishShowByObjectPresenter> {

    /**
     * A null scope throws at scope!!; the wrapper and profile casts are unchecked because the
     * class objects carry no type arguments.
     */
    override fun createInstance(scope: Scope?): FinishShowByObjectPresenter {
        return getTargetScope(scope!!).run {
            FinishShowByObjectPresenter(
                getInstance(SchedulersProvider::class.java),
    getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SpecialistId") as PrimitiveWrapper<Long>,
        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowId") as PrimitiveWrapper<Long>,
        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowFromBuyer") as PrimitiveWrapper<Boolean>,
        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowDefaultCriteriaType") as PrimitiveWrapper<Int>,
        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsQuickFinish") as PrimitiveWrapper<Boolean>,
        getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsSingleEstate") as PrimitiveWrapper<Boolean>,
        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromList") as PrimitiveWrapper<Boolean>,
        getInstance(LoaderOverlayInteractor::class.java),
    getInstance(SearchFilterInteractor::class.java),
    getInstance(DialogRouter::class.java),
        getInstance(SelectObjectsInteractor::class.java),
    getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
    getInstance(SnackBarV2Interactor::class.java),
    getInstance(StubFacade::class.java),
    getInstance(ShowsInteractor::class.java),
    getInstance(ResourceManager::class.java)
    )
}
}

    /**
     * Lookups run in the scope passed in, with no move to a parent scope.
     */
    override fun getTargetScope(scope: Scope?): Scope {
        return scope!!
    }

    /**
     * Both flags are false, so Toothpick is told of no scope or singleton annotation on the
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
