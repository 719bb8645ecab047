/*
 * Builds TicketsListPresenter for Toothpick: createInstance resolves every constructor argument
 * from the target scope, which is the scope passed in. The first three arguments are looked up by
 * qualifier name strings matching TicketsScreenType, TicketsShareDocuments and
 * IsFromRecommendations, and the rest by class alone. The two flags returning false report no
 * scope annotation and no singleton marking.
 */
package com.quararo.ticketsries.listold

import com.quararo.ticketsries.tabs.ScreenType
import toothpick.Factory
import toothpick.Scope

class `TicketsListPresenter$$Factory` : Factory<TicketsListPresenter> {
	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonInScopeAnnotation() = false

	/**
	 * Returns the given scope unchanged, so lookups happen in whatever scope the caller supplies.
	 */
	override fun getTargetScope(scope: Scope?): Scope? = scope

	override fun createInstance(scope: Scope?): com.quararo.ticketsries.listold.TicketsListPresenter? {
		val targetScope = getTargetScope(scope)
		// A null scope or a missing binding ends in an exception, because both the casts of null
		// to non-null types and the !! throw. The List and PrimitiveWrapper casts cannot check
		// their type arguments at runtime.
		return TicketsListPresenter(targetScope?.getInstance(ScreenType::class.java, "com.quararo.ticketsries.TicketsScreenType") as com.quararo.ticketsries.tabs.ScreenType,
				targetScope?.getInstance(List::class.java, "com.quararo.ticketsries.TicketsShareDocuments") as List<com.quararo.ticketsries.share.ShareDocumentParams>,
				targetScope?.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsFromRecommendations") as com.core.stuffs.di.PrimitiveWrapper<Boolean>,
				targetScope?.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)!!,
				targetScope?.getInstance(com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate::class.java)!!,
				targetScope?.getInstance(com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor::class.java)!!,
				targetScope?.getInstance(com.quararo.objects.estate.photos.EstatePhotosInteractor::class.java)!!,
				targetScope?.getInstance(com.quararo.objects.estate.layouts.EstateLayoutsInteractor::class.java)!!,
				targetScope?.getInstance(com.quararo.ticketsries.navigation.TicketNavigator::class.java)!!,
				targetScope?.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)!!,
				targetScope?.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)!!,
				targetScope?.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java)!!,
				targetScope?.getInstance(com.core.stuffs.resources.ResourceManager::class.java)!!,
				targetScope?.getInstance(com.quararo.ticketsries.navigation.TicketsListNavigator::class.java)!!,
				targetScope?.getInstance(com.quararo.ticketsries.business.ticket.TicketListHolder::class.java)!!,
				targetScope?.getInstance(com.quararo.ticketsries.navigation.CreateTicketNavigator::class.java)!!,
				targetScope?.getInstance(com.veltario.coreandroid.appbanner.AppBannerFacade::class.java)!!,
				targetScope?.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java)!!)
	}
}
