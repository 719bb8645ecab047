/*
 * A Toothpick factory that builds a new RoomFilterHolder on each createInstance call. With no
 * scope annotations, the holder is not tied to a particular scope.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import toothpick.Factory
import toothpick.Scope

class `RoomFilterHolder$$Factory` : Factory<RoomFilterHolder> {

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): RoomFilterHolder = RoomFilterHolder()
}
