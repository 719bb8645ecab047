/*
 * Builds FilterContactsListPresenter for Toothpick. createInstance takes the six constructor
 * dependencies from the scope it is given and passes them in constructor order.
 */
package com.mirarel.featuresold.phonebook.filtercontactslist

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import toothpick.Factory
import toothpick.Scope

class `FilterContactsListPresenter$$Factory` : Factory<FilterContactsListPresenter> {

	override fun createInstance(scope: Scope): FilterContactsListPresenter {
		// getTargetScope returns the scope unchanged, so each dependency resolves from the
		// caller's scope or from the parents it inherits.
		val targetScope = getTargetScope(scope)

		val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
		val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
		val favoriteSpecialistInteractor = targetScope.getInstance(FavoriteSpecialistInteractor::class.java)
		val contactFilterHolder = targetScope.getInstance(ContactFilterHolder::class.java)
		val contactFilterInteractor = targetScope.getInstance(ContactFilterInteractor::class.java)
		val stubFacade = targetScope.getInstance(StubFacade::class.java)

		// Argument order must match the presenter's constructor. The same schedulers value also
		// fills the overridden schedulers property the base presenter sees.
		return FilterContactsListPresenter(fragmentRouter, schedulers, favoriteSpecialistInteractor, contactFilterHolder, contactFilterInteractor, stubFacade)
	}

	override fun getTargetScope(scope: Scope): Scope = scope

	/**
	 * Both annotation flags are false, so the factory reports the presenter as bound to no scope
	 * and Toothpick does not keep the result in a scope.
	 */
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

}
