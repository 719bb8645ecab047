/*
 * Builds a LawyerLoadDocumentsPresenter for Toothpick by fetching each of its seven constructor
 * dependencies from the given scope. They are fetched in the same order the constructor declares
 * them.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import toothpick.Factory
import toothpick.Scope

/**
 * getTargetScope returns the scope it is given, so dependencies resolve from whichever scope asks
 * for the presenter.
 */
class `LawyerLoadDocumentsPresenter$$Factory` : Factory<LawyerLoadDocumentsPresenter> {	override fun getTargetScope(scope: Scope): Scope = scope
	override fun hasScopeAnnotation() = false
	override fun createInstance(scope: Scope): LawyerLoadDocumentsPresenter {
		val targetScope = getTargetScope(scope)
		return LawyerLoadDocumentsPresenter(
			targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
			targetScope.getInstance(com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder::class.java),
			targetScope.getInstance(com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor::class.java),
			targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java),
			targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
			targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
			targetScope.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)
		)
	}
	/**
	 * Both annotation checks return false, and createInstance constructs a new presenter on every
	 * call rather than reusing one.
	 */
	override fun hasProvidesSingletonInScopeAnnotation() = false
}
