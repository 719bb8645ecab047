/*
 * Builds CreateObjectsShowPresenter for the Toothpick injector by pulling each constructor
 * argument from the given scope. The ticket id and the single-estate flag are both
 * PrimitiveWrapper bindings, told apart by the names of the TicketId and IsSingleEstate qualifier
 * annotations. The factory resolves in the scope it is handed and reports neither a scope nor a
 * singleton annotation. As a result, each createInstance call yields a new presenter.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.IsSingleEstate
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateObjectsShowPresenter$$Factory` : Factory<CreateObjectsShowPresenter> {
    /**
     * Type erasure means the casts to PrimitiveWrapper<Long> and PrimitiveWrapper<Boolean> cannot
     * be checked at run time. A binding with the wrong type argument under the same name would
     * only fail when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateObjectsShowPresenter =
        getTargetScope(scope).run {
            CreateObjectsShowPresenter(
                ticketId = getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
                isSingleEstate = getInstance(
                    PrimitiveWrapper::class.java,
                    IsSingleEstate::class.java.name
                ) as PrimitiveWrapper<Boolean>,
                snackBarInteractor = getInstance(SnackBarV2Interactor::class.java),
                loaderOverlayInteractor = getInstance(LoaderOverlayInteractor::class.java),
                showsInteractor = getInstance(ShowsInteractor::class.java),
                ticketInteractor = getInstance(TicketInteractor::class.java),
                selectObjectsInteractor = getInstance(SelectObjectsInteractor::class.java),
                profileInteractor = getInstance(ProfileInteractorRies::class.java),
                searchFilterInteractor = getInstance(SearchFilterInteractor::class.java),
                dialogRouter = getInstance(DialogRouter::class.java),
                fragmentRouter = getInstance(FragmentRouter::class.java),
                resource = getInstance(ResourceManager::class.java),
                stubFacade = getInstance(StubFacade::class.java),
                currencyInteractor = getInstance(CurrencyInteractor::class.java),
                schedulers = getInstance(SchedulersProvider::class.java)
            )
        }

    /**
     * Resolves in the caller's scope rather than looking for an annotated parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
