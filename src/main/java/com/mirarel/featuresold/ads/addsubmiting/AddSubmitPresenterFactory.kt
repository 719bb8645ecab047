/*
 * Creates AddSubmitPresenter for Toothpick by resolving each constructor dependency from the given
 * scope. The object id and the recommendations flag are both PrimitiveWrapper, so they are looked
 * up by the class names of the EstateObjectId and IsFromRecommendations qualifiers and must be
 * bound under those names. They are then cast to their generic types, which the scope cannot
 * check. Every other dependency is resolved by its class alone.
 */
package com.mirarel.featuresold.ads.addsubmiting

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.di.IsFromRecommendations
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.adslist.PlatformsHolder
import toothpick.Factory
import toothpick.Scope

class `AddSubmitPresenter$$Factory` : Factory<AddSubmitPresenter> {
	/**
	 * The casts to PrimitiveWrapper<Long> and PrimitiveWrapper<Boolean> are unchecked because
	 * generic types are erased at runtime.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createInstance(scope: Scope): AddSubmitPresenter {
		val targetScope = getTargetScope(scope)
		return AddSubmitPresenter(
			objectId = targetScope.getInstance(PrimitiveWrapper::class.java, EstateObjectId::class.java.name) as PrimitiveWrapper<Long>,
			isFromRecommendations = targetScope.getInstance(PrimitiveWrapper::class.java, IsFromRecommendations::class.java.name) as PrimitiveWrapper<Boolean>,
			schedulers = targetScope.getInstance(SchedulersProvider::class.java),
			loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
			dialogRouter = targetScope.getInstance(DialogRouter::class.java),
			resourceManager = targetScope.getInstance(ResourceManager::class.java),
			adsInteractor = targetScope.getInstance(AdsInteractor::class.java),
			estateInteractor = targetScope.getInstance(EstateInteractor::class.java),
			searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
			currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java),
			snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
			stubFacade = targetScope.getInstance(StubFacade::class.java),
			profileInteractorRies = targetScope.getInstance(ProfileInteractorRies::class.java),
			specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java),
			platformsHolder = targetScope.getInstance(PlatformsHolder::class.java),
			adsHolder = targetScope.getInstance(AdsHolder::class.java),
		)
	}

	/**
	 * With no scope annotation and no singleton annotation, the presenter is not tied to a scope,
	 * and each createInstance call builds a new one.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

	/**
	 * Dependencies are resolved from the scope passed in, unchanged.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}
}
