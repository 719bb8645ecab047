/*
 * Builds AdEditPresenter for Toothpick by fetching each constructor argument from the given scope.
 * The four PrimitiveWrapper values are looked up by the qualifier annotation's full class name,
 * and the other arguments by type alone. The unchecked casts restore each wrapper's generic type.
 * The scope passed in is used as-is, and the presenter is neither scope-bound nor a singleton, so
 * each call returns a new instance.
 */
package com.mirarel.featuresold.ads.addedit

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.estate.EstateInteractor
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.featuresold.ads.AdsHolder
import toothpick.Factory
import toothpick.Scope

class `AdEditPresenter$$Factory` : Factory<AdEditPresenter> {

	
	override fun createInstance(scope: Scope): AdEditPresenter {
		val targetScope = getTargetScope(scope)
		// Each name string must equal the qualifier annotation's full class name used when
		// binding, or the lookup misses that binding. The cast trusts the binding's element type.
		val primitiveWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsId") as PrimitiveWrapper<LongArray>
		val primitiveWrapper2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ObjectsIds") as PrimitiveWrapper<Long>
		val primitiveWrapper3 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.LockedIds") as PrimitiveWrapper<LongArray>
		val primitiveWrapper4 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsParams") as PrimitiveWrapper<Boolean>
		val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
		val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
		val resourceManager = targetScope.getInstance(ResourceManager::class.java)
		val adsInteractor = targetScope.getInstance(AdsInteractor::class.java)
		val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
		val adsHolder = targetScope.getInstance(AdsHolder::class.java)
		val stubFacade = targetScope.getInstance(StubFacade::class.java)
		val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
		// Argument order must follow the presenter constructor exactly. Both Long arrays share a
		// type, so swapping them would still compile.
		return AdEditPresenter(primitiveWrapper, primitiveWrapper2, primitiveWrapper3, primitiveWrapper4, schedulersProvider, dialogRouter, resourceManager, adsInteractor, estateInteractor, adsHolder, stubFacade, snackBarInteractor)
	}
	
	override fun hasScopeAnnotation(): Boolean {
		return false
	}
	
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}
	
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}
}
