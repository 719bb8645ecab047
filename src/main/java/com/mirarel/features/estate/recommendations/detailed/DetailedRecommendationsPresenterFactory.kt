/*
 * Builds DetailedRecommendationsPresenter for Toothpick from the given scope. The two
 * PrimitiveWrapper<Long> ids are looked up by their qualifier annotation names and every other
 * dependency by class, in the order of the presenter's constructor parameters. Each call creates a
 * new presenter, and the flags below tell Toothpick that it is neither bound to a scope annotation
 * nor kept as a singleton.
 */
package com.mirarel.features.estate.recommendations.detailed

import com.core.stuffs.di.PrimitiveWrapper
import toothpick.Factory
import toothpick.Scope

class `DetailedRecommendationsPresenter$$Factory` : Factory<DetailedRecommendationsPresenter>{

    /**
     * The lookup by the raw PrimitiveWrapper class cannot carry the Long type argument, so the
     * result is cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DetailedRecommendationsPresenter =
        with(getTargetScope(scope)) {
        	// Arguments are positional, so reordering the constructor parameters means reordering
        	// these lookups.
        	DetailedRecommendationsPresenter(
        		getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
        		getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as PrimitiveWrapper<Long>,
        		getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
        		getInstance(com.core.stuffs.resources.ResourceManager::class.java),
        		getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java),
        		getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
        		getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
        		getInstance(com.core.stuffs.format.PhoneNumberFormatter::class.java),
        		getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java),
        		getInstance(com.quararo.catalogs.country.CountryInteractor::class.java),
        		getInstance(com.quararo.ticketsries.business.ticket.TicketInteractor::class.java),
        		getInstance(com.quararo.objects.estate.EstateInteractor::class.java),
        		getInstance(com.dorroro.ads.business.AdsInteractor::class.java),
        		getInstance(com.quararo.catalogs.currency.CurrencyInteractor::class.java),
        		getInstance(com.veltario.filter.SearchFilterInteractor::class.java),
        		getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)
        	)
        }

    /**
     * Dependencies are resolved in the scope passed in, with no lookup of a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
