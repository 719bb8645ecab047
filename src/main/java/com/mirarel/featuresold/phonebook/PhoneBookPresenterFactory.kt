/*
 * Builds PhoneBookPresenter for Toothpick. It pulls each of the nine constructor dependencies from
 * the scope it is given. Because getTargetScope returns that same scope and both annotation checks
 * return false, each call creates a new presenter in the requesting scope rather than a scoped
 * singleton.
 */
package com.mirarel.featuresold.phonebook

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import toothpick.Factory
import toothpick.Scope

class `PhoneBookPresenter$$Factory` : Factory<PhoneBookPresenter> {
	override fun createInstance(scope: Scope): PhoneBookPresenter {
		// The arguments are positional, so their order must match the presenter's constructor
		// parameters exactly.
		return PhoneBookPresenter(
			scope.getInstance(SchedulersProvider::class.java),
			scope.getInstance(ProfileInteractorRies::class.java),
			scope.getInstance(CityInteractor::class.java),
			scope.getInstance(PhoneNumberFormatter::class.java),
			scope.getInstance(FragmentRouter::class.java),
			scope.getInstance(FavoriteSpecialistInteractor::class.java),
			scope.getInstance(ContactFilterHolder::class.java),
			scope.getInstance(SpecialistInteractor::class.java),
			scope.getInstance(StubFacade::class.java)
		)
	}

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false
}
