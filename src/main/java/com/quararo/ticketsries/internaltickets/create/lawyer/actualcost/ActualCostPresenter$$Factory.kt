/*
 * Builds an ActualCostPresenter for Toothpick by taking every constructor argument from the given
 * scope. The four PrimitiveWrapper values are looked up by qualifier name and cast to Boolean or
 * Long wrappers. The rest are looked up by class alone. Both annotation checks return false, so
 * this factory does not tie the presenter to any scope.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.internaltickets.create.lawyer.ActualCostHolder

import toothpick.Factory
import toothpick.Scope

internal class `ActualCostPresenter$$Factory` : Factory<ActualCostPresenter> {

	/**
	 * Arguments are fetched in the presenter's constructor order, and that order must match. Each
	 * qualifier string is the full name of the annotation on the matching parameter.
	 */
	override fun createInstance(scope: Scope): ActualCostPresenter {
		val targetScope = getTargetScope(scope)
		return ActualCostPresenter(
			targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.PreliminaryDoc") as PrimitiveWrapper<Boolean>,
			targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.MainDoc") as PrimitiveWrapper<Boolean>,
			targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.JuristicCounterTicketId") as PrimitiveWrapper<Long>,
			targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
			targetScope.getInstance(TicketInteractor::class.java),
			targetScope.getInstance(LawyerTicketInteractor::class.java),
			targetScope.getInstance(ResourceManager::class.java),
			targetScope.getInstance(DialogRouter::class.java),
			targetScope.getInstance(SchedulersProvider::class.java),
			targetScope.getInstance(ActualCostHolder::class.java),
			targetScope.getInstance(CurrenciesInteractor::class.java)
		)
	}

	/**
	 * Returns the caller's scope unchanged, so every lookup above starts in that scope.
	 */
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
