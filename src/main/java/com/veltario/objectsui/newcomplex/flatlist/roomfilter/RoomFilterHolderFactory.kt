/*
 * Lets Toothpick build RoomFilterHolder with its no-argument constructor. It makes a new instance
 * on each call and keeps the requesting scope, since it reports no scope or singleton annotation.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import toothpick.Factory
import toothpick.Scope

class `RoomFilterHolder$$Factory` : Factory<RoomFilterHolder> {
    override fun createInstance(scope: Scope) = RoomFilterHolder()

    override fun getTargetScope(scope: Scope?) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
