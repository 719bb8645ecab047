/*
 * Builds a CreateObjectPresenter for the Toothpick injector by pulling each of its thirteen
 * constructor arguments out of the scope it is handed. The target scope is the requested scope
 * itself, and the factory reports no scope or singleton annotation. Arguments are passed by
 * position, so adding, removing or reordering a presenter constructor parameter needs the same
 * change in the argument list here.
 */
package com.quararo.ticketsries.createobject

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.create.CreateObjectsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import com.dorroro.address.business.AddressInteractor

import toothpick.Factory
import toothpick.Scope

class `CreateObjectPresenter$$Factory` : Factory<CreateObjectPresenter> {

	/**
	 * Returns the given scope unchanged, so every dependency is resolved from whichever scope
	 * asked for the presenter.
	 */
	override fun getTargetScope(scope: Scope): Scope = scope

	/**
	 * Both annotation checks return false, so nothing binds the presenter to one particular scope.
	 */
	override fun hasScopeAnnotation(): Boolean = false
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

	/**
	 * Each call constructs a new presenter, and nothing here caches it.
	 */
	override fun createInstance(scope: Scope): CreateObjectPresenter {
		val targetScope = getTargetScope(scope)
		// The ticket id is looked up by the name "com.quararo.ticketsries.TicketId". The cast to
		// PrimitiveWrapper<Int> is unchecked, so a wrapper of another element type only fails when
		// its value is read.
		return CreateObjectPresenter(
			targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
			targetScope.getInstance(SchedulersProvider::class.java),
			targetScope.getInstance(DialogRouter::class.java),
			targetScope.getInstance(ResourceManager::class.java),
			targetScope.getInstance(CreateObjectsInteractor::class.java),
			targetScope.getInstance(TicketInteractor::class.java),
			targetScope.getInstance(ProfileInteractorRies::class.java),
			targetScope.getInstance(LoaderOverlayInteractor::class.java),
			targetScope.getInstance(AddressInteractor::class.java),
			targetScope.getInstance(StubFacade::class.java),
			targetScope.getInstance(SnackBarV2Interactor::class.java),
			targetScope.getInstance(CurrenciesInteractor::class.java),
			targetScope.getInstance(TicketNavigator::class.java)
		)
	}
}
