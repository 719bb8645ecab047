/*
 * Toothpick factory that builds NewHouseFilterInteractorImpl by resolving its three collaborators
 * from the scope it is given. Both scope flags return false and getTargetScope returns its
 * argument unchanged, so this factory declares no scope binding or singleton caching.
 */
package com.veltario.filter.space.newhouses

import com.veltario.filter.space.SearchFilterInteractor
import com.quararo.objects.space.flat.NewHouseFlatRepository
import com.quararo.parsecatalogs.currency.CurrenciesInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "<Class>$$Factory" name
class `NewHouseFilterInteractorImpl$$Factory` : Factory<NewHouseFilterInteractorImpl> {

	/**
	 * Each dependency is looked up in the scope passed in, so each must be bound there or in a
	 * parent scope, or the lookup fails before construction.
	 */
	override fun createInstance(scope: Scope): NewHouseFilterInteractorImpl {
		val targetScope = getTargetScope(scope)
		val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
		val newHouseFlatRepository = targetScope.getInstance(NewHouseFlatRepository::class.java)
		val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
		return NewHouseFilterInteractorImpl(searchFilterInteractor, newHouseFlatRepository, currenciesInteractor)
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
