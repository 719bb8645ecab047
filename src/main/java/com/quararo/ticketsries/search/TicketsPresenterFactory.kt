/*
 * Builds TicketsPresenter for the Toothpick DI library. createInstance resolves every constructor
 * dependency from the scope returned by getTargetScope, which is the scope it was given. The
 * dependencies are then passed to the constructor in its parameter order. The share document list
 * and the screen type are looked up by name, using the fully qualified names of their qualifier
 * annotations. Both annotation checks return false, so the factory declares no scope binding.
 */
package com.quararo.ticketsries.search

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `TicketsPresenter$$Factory` : Factory<TicketsPresenter> {

    override fun createInstance(scope: Scope): TicketsPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // Named lookup of a raw java.util.List. Generics are erased, so the cast to
        // List<ShareDocumentParams> does not check the elements, and a wrong element type would
        // only fail when the presenter reads it.
        val shareDocuments = targetScope.getInstance(java.util.List::class.java, "com.quararo.ticketsries.TicketsShareDocuments") as List<ShareDocumentParams>
        // The lookup name matches the @TicketsScreenType qualifier on the constructor parameter.
        val screenType = targetScope.getInstance(ScreenType::class.java, "com.quararo.ticketsries.TicketsScreenType")
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val estatePhotosInteractor = targetScope.getInstance(EstatePhotosInteractor::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val ticketNavigator = targetScope.getInstance(TicketNavigator::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val ticketDocumentsInteractor = targetScope.getInstance(TicketDocumentsInteractor::class.java)
        val photoInteractor = targetScope.getInstance(PhotoInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val ticketListHolder = targetScope.getInstance(TicketListHolder::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val ipAddressFacade = targetScope.getInstance(IpAddressFacade::class.java)
        val ticketsListNavigator = targetScope.getInstance(TicketsListNavigator::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        val searchTicketsFilterHolder = targetScope.getInstance(SearchTicketsFilterHolder::class.java)
        // Arguments are positional and must follow the constructor's parameter order; the two List
        // and ScreenType values depend on their named lookups above.
        return TicketsPresenter(
            schedulers,
            shareDocuments,
            screenType,
            ticketInteractor,
            estatePhotosInteractor,
            profileInteractor,
            ticketNavigator,
            loaderOverlayInteractor,
            snackBarInteractor,
            ticketDocumentsInteractor,
            photoInteractor,
            resourceManager,
            fragmentRouter,
            ticketListHolder,
            dialogRouter,
            ipAddressFacade,
            ticketsListNavigator,
            stubFacade,
            keyValueStorage,
            searchTicketsFilterHolder
        )
    }

    /**
     * Resolves in the caller's scope unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false declares no singleton-in-scope marker for this presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
