/*
 * Builds TicketNavigatorImpl for a Toothpick scope by fetching DialogRouter and FragmentRouter
 * from that scope and passing them to the constructor.
 */
package com.mirarel.navigation

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

import toothpick.Factory
import toothpick.Scope

class `TicketNavigatorImpl$$Factory` : Factory<TicketNavigatorImpl> {

	/**
	 * Both flags are false, so the type is neither tied to a particular scope nor kept as a
	 * singleton.
	 */
	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonInScopeAnnotation() = false

	/**
	 * The scope passed in is returned unchanged, so both routers are resolved from the caller's
	 * scope.
	 */
	override fun getTargetScope(scope: Scope) = scope

	override fun createInstance(scope: Scope): TicketNavigatorImpl {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(DialogRouter::class.java)
		val param2 = targetScope.getInstance(FragmentRouter::class.java)
		return TicketNavigatorImpl(param1, param2)
	}
}
