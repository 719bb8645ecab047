/*
 * Toothpick factory that builds AdditionalStatusPresenter from a scope, passing the constructor's
 * arguments in the same order. The three PrimitiveWrapper arguments are looked up by the qualified
 * names of their qualifier annotations, which tells the three Long ids apart.
 */
package com.mirarel.featuresold.ads.additionalstatus

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.featuresold.ads.AdsHolder
import toothpick.Factory
import toothpick.Scope

class `AdditionalStatusPresenter$$Factory` : Factory<AdditionalStatusPresenter> {
	/**
	 * The casts to PrimitiveWrapper<Long> cannot be checked at runtime because the type argument
	 * is erased.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createInstance(scope: Scope): AdditionalStatusPresenter {
		val targetScope = getTargetScope(scope)
		return com.mirarel.featuresold.ads.additionalstatus.AdditionalStatusPresenter(
				targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsId") as PrimitiveWrapper<Long>,
				targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
				targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.UploadedId") as PrimitiveWrapper<Long>,
				targetScope.getInstance(SchedulersProvider::class.java),
				targetScope.getInstance(AdsInteractor::class.java),
				targetScope.getInstance(CurrencyInteractor::class.java),
				targetScope.getInstance(SearchFilterInteractor::class.java),
				targetScope.getInstance(ResourceManager::class.java),
				targetScope.getInstance(DialogRouter::class.java),
				targetScope.getInstance(LoaderOverlayInteractor::class.java),
				targetScope.getInstance(SnackBarV2Interactor::class.java),
				targetScope.getInstance(AdsHolder::class.java),
				targetScope.getInstance(StubFacade::class.java)
		)
	}

	/**
	 * Dependencies are resolved in the scope that is passed in.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

	/**
	 * Both false: the presenter class carries no scope annotation and no singleton marker, so no
	 * particular scope is required.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}
}
