package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import toothpick.Factory
import toothpick.Scope

// Name is fixed: Toothpick locates the factory by the "$$Factory" suffix.
class `DistrictsHolder$$Factory` : Factory<DistrictsHolder> {

	override fun createInstance(scope: Scope): DistrictsHolder {
		return DistrictsHolder()
	}

	override fun getTargetScope(scope: Scope): Scope = scope

	/**
	 * Both false: this factory caches nothing, so every createInstance call returns a new holder.
	 */
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false
}
