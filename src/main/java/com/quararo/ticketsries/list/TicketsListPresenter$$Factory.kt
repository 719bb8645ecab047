/*
 * Builds a TicketsListPresenter for the Toothpick container. createInstance resolves all twenty
 * constructor dependencies from the scope it is given and passes them to the constructor in
 * declaration order. Two of them, the screen type and the shared documents list, are looked up by
 * a qualifier name; the rest are looked up by class alone. getTargetScope hands back the incoming
 * scope unchanged, so every lookup happens in the caller's scope. Both annotation checks return
 * false, so the factory reports neither a scope annotation nor a singleton-in-scope annotation for
 * the presenter.
 */
package com.quararo.ticketsries.list

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder
import toothpick.Factory
import toothpick.Scope

class `TicketsListPresenter$$Factory` : Factory<TicketsListPresenter> {

    /**
     * The suppression covers the cast of the shared documents list, which can only be looked up by
     * its raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TicketsListPresenter {
        val finalScope = getTargetScope(scope)
        // The qualifier string must match the name the ScreenType binding was registered under,
        // otherwise this lookup cannot resolve.
        val param1 = finalScope.getInstance(ScreenType::class.java, "com.quararo.ticketsries.TicketsScreenType")
        // Generics are erased, so the element type is not checked here; a list holding other
        // element types would fail only later, when its items are read as ShareDocumentParams.
        val param2 = finalScope.getInstance(java.util.List::class.java, "com.quararo.ticketsries.TicketsShareDocuments") as List<ShareDocumentParams>
        val param3 = finalScope.getInstance(SchedulersProvider::class.java)
        val param4 = finalScope.getInstance(TicketsListPresenterDelegate::class.java)
        val param5 = finalScope.getInstance(ResourceManager::class.java)
        val param6 = finalScope.getInstance(DialogRouter::class.java)
        val param7 = finalScope.getInstance(TicketsListNavigator::class.java)
        val param8 = finalScope.getInstance(EstatePhotosInteractor::class.java)
        val param9 = finalScope.getInstance(com.quararo.profile.ries.space.ProfileInteractorRies::class.java)
        val param10 = finalScope.getInstance(TicketNavigator::class.java)
        val param11 = finalScope.getInstance(LoaderOverlayInteractor::class.java)
        val param12 = finalScope.getInstance(TicketDocumentsInteractor::class.java)
        val param13 = finalScope.getInstance(SnackBarV2Interactor::class.java)
        val param14 = finalScope.getInstance(PhotoInteractor::class.java)
        val param15 = finalScope.getInstance(FragmentRouter::class.java)
        val param16 = finalScope.getInstance(TicketListHolder::class.java)
        val param17 = finalScope.getInstance(CreateTicketNavigator::class.java)
        val param18 = finalScope.getInstance(SearchTicketsFilterHolder::class.java)
        val param19 = finalScope.getInstance(AppBannerFacade::class.java)
        val param20 = finalScope.getInstance(StubFacade::class.java)
        // Arguments are positional and mirror the constructor's parameter order, so a constructor
        // change must be matched here.
        return TicketsListPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19, param20)
    }

    /**
     * Returning the given scope means no parent or named scope is searched first.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
