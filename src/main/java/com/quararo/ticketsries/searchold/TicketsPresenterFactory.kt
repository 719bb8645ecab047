/*
 * Builds TicketsPresenter for the Toothpick dependency injection library, taking every constructor
 * argument from the scope it is given, so the scope must already hold a binding for each of them.
 */
package com.quararo.ticketsries.searchold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

/**
 * Arguments are fetched in constructor order. The share list and the screen type are fetched by
 * the qualifier names of the TicketsShareDocuments and TicketsScreenType annotations, and the list
 * is cast to List<ShareDocumentParams>.
 */
class `TicketsPresenter$$Factory` : Factory<TicketsPresenter> {

	 /**
	  * Returns the scope it receives, so dependencies are resolved in the caller's scope.
	  */
	 override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	 override fun createInstance(scope: Scope): TicketsPresenter {
		val targetScope = getTargetScope(scope)
		return TicketsPresenter(
			targetScope.getInstance(SchedulersProvider::class.java),
			targetScope.getInstance(java.util.List::class.java, "com.quararo.ticketsries.TicketsShareDocuments") as List<ShareDocumentParams>,
			targetScope.getInstance(ScreenType::class.java, "com.quararo.ticketsries.TicketsScreenType"),
			targetScope.getInstance(EstatePhotosInteractor::class.java),
			targetScope.getInstance(EstateLayoutsInteractor::class.java),
			targetScope.getInstance(LoaderOverlayInteractor::class.java),
			targetScope.getInstance(SnackBarV2Interactor::class.java),
			targetScope.getInstance(TicketDocumentsInteractor::class.java),
			targetScope.getInstance(TicketNavigator::class.java),
			targetScope.getInstance(TicketInteractor::class.java),
			targetScope.getInstance(ResourceManager::class.java),
			targetScope.getInstance(FragmentRouter::class.java),
			targetScope.getInstance(TicketListHolder::class.java),
			targetScope.getInstance(IpAddressFacade::class.java),
			targetScope.getInstance(TicketsListNavigator::class.java),
			targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(KeyValueStorage::class.java)
        )
	}

	 /**
	  * Returning false here and below marks the presenter as unscoped and not a singleton, so each
	  * createInstance call builds a new presenter.
	  */
	 override fun hasScopeAnnotation(): Boolean {
		return false
	}

	 override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

}
