/*
 * Lets Toothpick build a plain SelectedDistrictsHolder; it reports no scope or singleton
 * annotation, so it targets whatever scope asks for it.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import toothpick.Factory
import toothpick.Scope

class `SelectedDistrictsHolder$$Factory` :
    Factory<SelectedDistrictsHolder> {

    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SelectedDistrictsHolder = SelectedDistrictsHolder()
}
