/*
 * Builds the presenter from a Toothpick scope by resolving each constructor dependency in turn and
 * passing them in the same positions. The ticket id is looked up under the TicketId qualifier's
 * name and cast to a Long wrapper, and ResourceManager is resolved twice, once for each of the two
 * ResourceManager parameters. The given scope is used as is, and no scope or singleton annotation
 * is reported, so each call constructs a new presenter.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateShowSelectNewComplexPresenter$$Factory` : Factory<CreateShowSelectNewComplexPresenter> {
	override fun createInstance(scope: Scope): CreateShowSelectNewComplexPresenter {
		val targetScope = getTargetScope(scope)
		// Lookup by string name only matches a binding registered under this exact qualifier name.
		val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>
		val param2 = targetScope.getInstance(SelectObjectsInteractor::class.java)
		val param3 = targetScope.getInstance(SearchFilterInteractor::class.java)
		val param4 = targetScope.getInstance(ResourceManager::class.java)
		val param5 = targetScope.getInstance(DialogRouter::class.java)
		val param6 = targetScope.getInstance(ShowsInteractor::class.java)
		val param7 = targetScope.getInstance(ResourceManager::class.java)
		val param8 = targetScope.getInstance(SnackBarV2Interactor::class.java)
		val param9 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
		val param10 = targetScope.getInstance(SchedulersProvider::class.java)
		val param11 = targetScope.getInstance(StubFacade::class.java)
		return CreateShowSelectNewComplexPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
	}

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false
}
