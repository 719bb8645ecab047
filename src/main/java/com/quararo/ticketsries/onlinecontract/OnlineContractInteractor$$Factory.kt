/*
 * Creates OnlineContractInteractor for Toothpick by asking the given scope for an
 * OnlineContractRepository. It resolves in the caller's scope unchanged and reports no scope or
 * singleton annotation.
 */
package com.quararo.ticketsries.onlinecontract

import toothpick.Factory
import toothpick.Scope

class `OnlineContractInteractor$$Factory` : Factory<OnlineContractInteractor> {
	override fun createInstance(scope: Scope): OnlineContractInteractor {
		return OnlineContractInteractor(getTargetScope(scope).getInstance(OnlineContractRepository::class.java))
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}
}
