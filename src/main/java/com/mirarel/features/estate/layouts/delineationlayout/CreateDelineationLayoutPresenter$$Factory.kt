/*
 * Builds a CreateDelineationLayoutPresenter for Toothpick. It pulls its seven constructor
 * arguments from the given scope and passes them in constructor order. The target scope is simply
 * the scope passed in. Both annotation checks return false, so the presenter is tied to no scope
 * and is not cached as a singleton; each createInstance call yields a new presenter.
 */
package com.mirarel.features.estate.layouts.delineationlayout

import toothpick.Factory
import toothpick.Scope

class `CreateDelineationLayoutPresenter$$Factory` : Factory<CreateDelineationLayoutPresenter> {
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}
	override fun createInstance(scope: Scope): CreateDelineationLayoutPresenter {
		val scopeRaw = getTargetScope(scope)
		// The ticket id is looked up by its qualifier name and cast unchecked to a Long wrapper;
		// the presenter unwraps it.
		val param1 = scopeRaw.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as com.core.stuffs.di.PrimitiveWrapper<Long>
		val param2 = scopeRaw.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)
		val param3 = scopeRaw.getInstance(com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutInteractor::class.java)
		val param4 = scopeRaw.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java)
		val param5 = scopeRaw.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)
		val param6 = scopeRaw.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)
		val param7 = scopeRaw.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java)

		return CreateDelineationLayoutPresenter(
			param1, param2, param3, param4, param5, param6, param7
		)
	}
	override fun hasScopeAnnotation(): Boolean {
		return false
	}
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}
}
