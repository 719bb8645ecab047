/*
 * Builds a TicketRecommendationsPresenter for the Toothpick container by pulling each of its
 * sixteen constructor arguments out of the scope it is given. Every argument except the ticket id
 * is looked up by class alone, so one unnamed binding per type must be reachable from that scope.
 * The factory keeps no state, and each createInstance call constructs a new presenter.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigationold.RecommendationsNavigation
import com.dorroro.ads.business.AdsInteractor
import toothpick.Factory
import toothpick.Scope

class `TicketRecommendationsPresenter$$Factory` : Factory<TicketRecommendationsPresenter> {

	/**
	 * Arguments are resolved in the constructor's parameter order. The first one is looked up by
	 * the "com.quararo.ticketsries.TicketId" name, so a PrimitiveWrapper must be bound under
	 * exactly that name.
	 */
	override fun createInstance(scope: Scope): TicketRecommendationsPresenter {
		// getTargetScope returns its argument unchanged, so every lookup starts in the very scope
		// passed to createInstance; a dependency must be bound there or in a scope Toothpick
		// resolves through from it.
		val target = getTargetScope(scope)

		return TicketRecommendationsPresenter(
				target.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
				target.getInstance(SchedulersProvider::class.java),
				target.getInstance(ResourceManager::class.java),
				target.getInstance(ProfileInteractorRies::class.java),
				target.getInstance(TicketInteractor::class.java),
				target.getInstance(AdsInteractor::class.java),
				target.getInstance(EstateInteractor::class.java),
				target.getInstance(CountryInteractor::class.java),
				target.getInstance(CurrencyInteractor::class.java),
				target.getInstance(LoaderOverlayInteractor::class.java),
				target.getInstance(SnackBarV2Interactor::class.java),
				target.getInstance(PhoneNumberFormatter::class.java),
				target.getInstance(RecommendationsNavigation::class.java),
				target.getInstance(FragmentRouter::class.java),
				target.getInstance(DialogRouter::class.java),
				target.getInstance(StubFacade::class.java)
		)
	}

	override fun getTargetScope(scope: Scope) = scope

	/**
	 * Both this flag and hasScopeAnnotation are false, so the presenter counts as unscoped and not
	 * a singleton, and each injection request goes through createInstance again and yields a new
	 * presenter.
	 */
	override fun hasProvidesSingletonInScopeAnnotation() = false

	override fun hasScopeAnnotation() = false

}
